package com.talnofen.vanillapp.view.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import app.chat.SearchSettingsHolder
import app.chat.SearchSettingsTarget
import app.network.Resource
import com.google.android.gms.internal.ads.hp
import com.google.android.gms.internal.mlkit_translate.w9_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.api.Status
import com.talnofen.vanillapp.viewmodel.SearchSettingsViewModel
import dialog.BlockedUsersFragment
import dialogs.LoadingDialog

/**
 * Search settings and privacy: talkative, hidden profile, the genders shown in searches and the
 * blocked users. Loaded from the server on start; every change is sent at once. When a change
 * was saved, the screen finishes with RESULT_OK so the caller can search again.
 */
class SearchSettingsActivity : ActivityBase1(4), SearchSettingsTarget {

    companion object {
        const val REQUEST_CODE = 104
    }

    @JvmField
    val viewModel: Lazy<SearchSettingsViewModel> = viewModels()

    /**
     * contentBinding: X blocked users count, Y blocked users button, c0 hidden switch, d0 search
     * distance, e0 talkative switch. filterUsersBinding: X female, Y male, Z transgender.
     */
    @JvmField
    var contentBinding: hp? = null
    @JvmField
    var filterUsersBinding: w9_2? = null
    @JvmField
    var settingsHolder: SearchSettingsHolder? = null
    @JvmField
    var loadingDialog: LoadingDialog? = null
    @JvmField
    var blockedUsersFragment: BlockedUsersFragment? = null
    @JvmField
    var settingsLoaded = false
    @JvmField
    var settingsChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_settings)
        val content = findViewById<View>(R.id.searchSettingsContent)!!
        contentBinding = hp(
            content,
            findViewById<TextView>(R.id.blockedUsersCountTextView)!!,
            findViewById<View>(R.id.blockedUsersButton)!!,
            null, null, null,
            findViewById<SwitchCompat>(R.id.isHiddenSwitch)!!,
            findViewById<SeekBar>(R.id.searchDistanceSeekBar)!!,
            findViewById<SwitchCompat>(R.id.talkativeSwitch)!!,
            null,
            0
        )
        filterUsersBinding = w9_2(
            findViewById<View>(R.id.filterUsersLayout)!!,
            findViewById<CheckBox>(R.id.filterFemaleCheckBox)!!,
            findViewById<CheckBox>(R.id.filterMaleCheckBox)!!,
            findViewById<CheckBox>(R.id.filterTransgenderCheckBox)!!,
            0
        )
        settingsHolder = SearchSettingsHolder(this, this)

        findViewById<View>(R.id.backButton)!!.setOnClickListener(SearchSettingsClickListener(this, 1))
        findViewById<SwitchCompat>(R.id.talkativeSwitch)!!.setOnCheckedChangeListener(SearchSettingsToggleListener(this, 0))
        findViewById<CheckBox>(R.id.filterMaleCheckBox)!!.setOnCheckedChangeListener(SearchSettingsToggleListener(this, 1))
        findViewById<CheckBox>(R.id.filterFemaleCheckBox)!!.setOnCheckedChangeListener(SearchSettingsToggleListener(this, 2))
        findViewById<CheckBox>(R.id.filterTransgenderCheckBox)!!.setOnCheckedChangeListener(SearchSettingsToggleListener(this, 3))
        findViewById<SwitchCompat>(R.id.isHiddenSwitch)!!.setOnCheckedChangeListener(SearchSettingsToggleListener(this, 4))
        findViewById<View>(R.id.blockedUsersButton)!!.setOnClickListener { showBlockedUsers() }

        // The settings load once the screen is built; the talkative switch waits for them.
        findViewById<SwitchCompat>(R.id.talkativeSwitch)!!.isEnabled = false
        SearchSettingsClickListener(this, 0).onClick(content)
    }

    private fun showBlockedUsers() {
        val fragment = BlockedUsersFragment()
        blockedUsersFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.blockedUsersFragmentContainer, fragment)
            .addToBackStack("BLOCKED_USERS")
            .commit()
    }

    /** Result of the hidden-profile update; a failure is shown. */
    fun onIsHiddenUpdated(result: Any?) {
        val resource = result as Resource<*>
        when (resource.status) {
            Status.SUCCESS -> settingsChanged = true
            Status.ERROR -> Toast.makeText(this, resource.message ?: getString(R.string.an_error_has_occurred), Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    override fun finish() {
        if (settingsChanged) {
            setResult(RESULT_OK)
        }
        super.finish()
    }
}
