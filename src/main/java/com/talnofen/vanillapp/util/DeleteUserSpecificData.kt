/*
 * Calls clearTable on the notification DAO and then on the user conversation DAO, both taken from
 * AppDatabase.getInstance(context).
 */
package com.talnofen.vanillapp.util

import android.content.Context
import com.talnofen.vanillapp.db.AppDatabase

suspend fun deleteUserSpecificData(context: Context) {
    AppDatabase.getInstance(context).notificationDao().clearTable()
    AppDatabase.getInstance(context).userConversationDao().clearTable()
}
