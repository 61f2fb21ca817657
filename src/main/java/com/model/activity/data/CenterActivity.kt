/*
 * Describes one activity with its start, end and registration-close times as Long values, seat
 * counts, a cancellation flag, and optional room, image, agenda and rules.
 */
package com.model.activity.data

data class CenterActivity(
    val id: String,
    val title: String,
    val description: String,
    val category: ActivityCategory,
    val startsAt: Long,
    val endsAt: Long,
    val registrationClosesAt: Long,
    val capacity: Int,
    val participants: Int,
    val cancelled: Boolean = false,
    val roomId: String? = null,
    val imageUrl: String? = null,
    val agenda: List<String> = emptyList(),
    val rules: List<String> = emptyList(),
    val rulesVersion: String = "v1"
)
