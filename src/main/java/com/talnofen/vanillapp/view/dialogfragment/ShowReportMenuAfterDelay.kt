/*
 * After 50 milliseconds, shows a context menu with the given report options, wired to the dialog's
 * playbackCallback.
 */
package com.talnofen.vanillapp.view.dialogfragment

import com.talnofen.vanillapp.model.ContextMenuItem
import com.talnofen.vanillapp.util.CommonUtils
import kotlinx.coroutines.delay

suspend fun showReportMenuAfterDelay(dialog: UserStoriesDialog, reportMenuOptions: List<ContextMenuItem>) {
        delay(50L)
        CommonUtils.showContextMenu(dialog.requireContext(), reportMenuOptions, dialog.playbackCallback)
    }
