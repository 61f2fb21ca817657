/*
 * Author details carried by each DynamicPost; only id and nickname are required.
 */
package com.model.dynamic.data

data class DynamicAuthor(
    val id: String,
    val nickname: String,
    val avatar: String = "",
    val gender: String = "",
    val medals: List<String> = emptyList(),
)
