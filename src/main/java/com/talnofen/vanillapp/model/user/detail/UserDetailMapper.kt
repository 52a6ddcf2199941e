/*
 * Looks up the selectable options for a profile detail category. getOptionsByEntry picks the
 * option enum that matches a UserDetailEntries value and turns its constants into UserDetailOption
 * objects. getOptionByValue searches that list for a stored integer, and
 * getOptionDescriptionStringByValue resolves the matching option's string resource through a
 * Context. The list is rebuilt on every call, and nothing is cached.
 */
package com.talnofen.vanillapp.model.user.detail

import android.content.Context
import com.talnofen.vanillapp.model.user.detail.options.BodyHairOptions
import com.talnofen.vanillapp.model.user.detail.options.BodyTypeOptions
import com.talnofen.vanillapp.model.user.detail.options.EyeColorOptions
import com.talnofen.vanillapp.model.user.detail.options.HairColorOptions
import com.talnofen.vanillapp.model.user.detail.options.HivStatusOptions
import com.talnofen.vanillapp.model.user.detail.options.LookingForOptions
import com.talnofen.vanillapp.model.user.detail.options.RaceTypeOptions
import com.talnofen.vanillapp.model.user.detail.options.SexualPreferenceOptions
import com.talnofen.vanillapp.model.user.detail.options.SignOptions
import com.talnofen.vanillapp.model.user.detail.options.SmokingOptions
import com.talnofen.vanillapp.model.user.detail.options.UsingAlcoholOptions

class UserDetailMapper {
    companion object {
        /**
         * Searches the full list, including entries with value 0, because the default
         * addNoneOption is true. Returns null if the category has no options or if no option
         * carries that value.
         */
        fun getOptionByValue(
            userDetailEntry: UserDetailEntries,
            value: Int,
        ): UserDetailOption? {
            return getOptionsByEntry(userDetailEntry)?.find { it.value == value }
        }

        fun getOptionDescriptionStringByValue(
            context: Context,
            userDetailEntry: UserDetailEntries,
            value: Int,
        ): String? {
            return try {
                // When no option is found, the resource id falls back to 0, which getString
                // rejects by throwing. The catch turns that, and any other failure, into a null
                // result.
                context.getString(getOptionByValue(userDetailEntry, value)?.descriptionResId ?: 0)
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        }

        // Without addNoneOption, options with value 0 are left out
        fun getOptionsByEntry(
            userDetailEntry: UserDetailEntries,
            addNoneOption: Boolean = true,
        ): List<UserDetailOption>? {
            // Options come out in each enum's declaration order. Categories not listed here give
            // null, and the filter step below keeps that null.
            val optionValues = when (userDetailEntry) {
                UserDetailEntries.HIV_STATUS -> HivStatusOptions.values()
                    .map { it.userDetailOption }
                UserDetailEntries.BODY_HAIR -> BodyHairOptions.values()
                    .map { it.userDetailOption }
                UserDetailEntries.BODY_TYPE -> BodyTypeOptions.values()
                    .map { it.userDetailOption }
                UserDetailEntries.EYE_COLOR -> EyeColorOptions.values()
                    .map { it.userDetailOption }
                UserDetailEntries.HAIR_COLOR -> HairColorOptions.values()
                    .map { it.userDetailOption }
                UserDetailEntries.LOOKING_FOR -> LookingForOptions.values()
                    .map { it.userDetailOption }
                UserDetailEntries.RACE_TYPE -> RaceTypeOptions.values()
                    .map { it.userDetailOption }
                UserDetailEntries.SEXUAL_PREFERENCE -> SexualPreferenceOptions.values()
                    .map { it.userDetailOption }
                UserDetailEntries.SIGN -> SignOptions.values().map { it.userDetailOption }
                UserDetailEntries.SMOKING -> SmokingOptions.values().map { it.userDetailOption }
                UserDetailEntries.USING_ALCOHOL -> UsingAlcoholOptions.values()
                    .map { it.userDetailOption }
                else -> null
            }
            // For example, a list with values 0, 1 and 2 comes back as 1 and 2 when addNoneOption
            // is false, and unchanged when it is true.
            return when (addNoneOption) {
                true -> optionValues
                false -> optionValues?.filter { it.value != 0 }
            }
        }
    }
}
