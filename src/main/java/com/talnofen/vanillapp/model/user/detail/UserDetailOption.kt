/*
 * Pairs a stored integer value with its string resource, and prints as that localized text through
 * the app's global Resources.
 */
package com.talnofen.vanillapp.model.user.detail

import androidx.annotation.StringRes
import com.talnofen.vanillapp.MyApp
import com.talnofen.vanillapp.R

data class UserDetailOption(
    val value: Int,
    @StringRes val descriptionResId: Int
) {

    companion object {
        val NONE = UserDetailOption(0, R.string.none)
    }

    override fun toString() =
        MyApp.appResources.getString(descriptionResId)

}
