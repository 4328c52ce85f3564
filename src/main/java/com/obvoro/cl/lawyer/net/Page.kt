/*
 * Gson-mapped page of results: a nullable list of possibly-null Record entries plus a total count.
 */
package com.obvoro.cl.lawyer.net

import com.google.gson.annotations.SerializedName

data class Page(@SerializedName("records")
                var records: List<Record?>?,
                @SerializedName("total")
                var total: Int?)
