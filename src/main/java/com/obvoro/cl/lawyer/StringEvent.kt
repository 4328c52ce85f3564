/*
 * Kotlin object holding one string constant, reachable without an instance.
 */
package com.obvoro.cl.lawyer

object StringEvent {
    //选择报价成功
    val BAO_JIA_CHOICE_SUCCESS="选择报价成功"
}
