package entities

import java.util.Date

/**
 * One row of the notifications table: when a push of notificationCase from userId was last
 * shown, so that repeats within a minute can be skipped.
 */
data class NotificationLog(
    val id: Int,
    val userId: Int,
    val notificationCase: Int?,
    val message: String?,
    var date: Date?
)
