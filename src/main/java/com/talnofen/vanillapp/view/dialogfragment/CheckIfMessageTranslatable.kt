/*
 * Launches a coroutine in the dialog's lifecycle scope that asks TranslationModelManager whether a
 * feed item can be translated, passing along the dialog's adapter.
 */
package com.talnofen.vanillapp.view.dialogfragment

import androidx.lifecycle.lifecycleScope
import com.talnofen.vanillapp.model.feed.Feed
import com.talnofen.vanillapp.util.translation.TranslationModelManager
import kotlinx.coroutines.launch

fun UserPostsDialog.checkIfMessageTranslatable(feed: Feed) {
    lifecycleScope.launch {
        TranslationModelManager.checkIfTranslatable(adapter, feed)
    }
}
