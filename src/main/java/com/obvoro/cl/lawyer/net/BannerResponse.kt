/*
 * Gson maps the code, msg and page JSON keys onto these fields; every field is nullable, so an
 * absent key leaves null.
 */
package com.obvoro.cl.lawyer.net

import com.google.gson.annotations.SerializedName

data class BannerResponse(@SerializedName("code")
                          var code: Int?,
                          @SerializedName("msg")
                          var msg: String?,
                          @SerializedName("page")
                          var page: Page?)
