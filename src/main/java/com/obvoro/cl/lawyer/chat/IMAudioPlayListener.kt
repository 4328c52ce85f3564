package com.obvoro.cl.lawyer.chat

/**
 * Describe:聊天音频播放控制器
 */

interface IMAudioPlayListener {

    /**
     * 开始播放音频
     */
    fun startPlay(path: String)

    /**
     * 结束播放音频
     */
    fun stopPlay(path: String)
}
