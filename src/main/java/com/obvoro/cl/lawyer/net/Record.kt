/*
 * Gson model of one record, where each of its five JSON keys maps to a nullable string, so a key
 * that is absent stays null.
 */
package com.obvoro.cl.lawyer.net

import com.google.gson.annotations.SerializedName

data class Record(
	@SerializedName("content")
	var content: String?,
	@SerializedName("createTime")
	var createTime: String?,
	@SerializedName("id")
	var id: String?,
	@SerializedName("img")
	var img: String?,
	@SerializedName("updateTime")
	var updateTime: String?
)
