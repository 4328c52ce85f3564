/*
 * Video display modes, none, large or small, with codes 0, 1 and 2 respectively.
 */
package io.abot.talking.bean;

/*
 * - 主要功能描述:  视频播放状态
 */

public enum VideoState implements CodeEnum{

    NONE_VIDEO( 0), //没有视频
    BIG_VIDEO( 1), //播放大视频
    SMALL_VIDEO( 2); //播放小视频

    private int code;
    VideoState(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
