/*
 * Holds filter values as strings, each starting out empty.
 */
package com.obvoro.cl.lawyer.ui.home

class ScreenOfferBean {
    var time : String = ""
    var minPrice : String = ""
    var maxPrice : String = ""
    var type : String = ""
    var strSearch : String = ""
}
