/*
 * Plain data holder with four string fields, each starting as an empty string.
 */
package com.obvoro.cl.lawyer.ui.home

class ConditionBean {
    var type: String = ""
    var scopePrice: String = ""
    var time: String = ""
    var address: String = ""
}
