package com.obvoro.cl.lawyer.chat.chat

import com.google.gson.annotations.SerializedName

/**
 * Body of a location message; the receiving side reads "address", "latitude" and "longitude".
 */
data class LocationBean(
    @SerializedName("address") val title: String?,
    val latitude: Double,
    val longitude: Double
)
