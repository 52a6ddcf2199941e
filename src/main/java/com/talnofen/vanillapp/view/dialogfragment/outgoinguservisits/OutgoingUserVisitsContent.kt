/*
 * Renders the recently visited dialog body as a title above a lazily built list of user visits,
 * where each row is drawn by OutgoingUserVisitItem with the same token and click callback passed
 * through unchanged.
 */
package com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits

import android.util.Log

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.composable.DialogTitle
import com.talnofen.vanillapp.ui.AppTheme

import com.talnofen.vanillapp.model.relation.UserVisit

@Composable
fun OutgoingUserVisitsContent(
    token: String?,
    userVisits: List<UserVisit>,
    onItemClick: (UserVisit) -> Unit
) {
    // Runs on every recomposition of this body, not just the first call.
    Log.d("ZAZARA", "OutgoingUserVisitsContent")

    AppTheme {
        Column {
            val title = stringResource(R.string.recently_visited)
            DialogTitle(title)

            // Each visit is keyed by its id so rows keep their state when the list changes
            LazyColumn {
                // Visit ids must be unique within the list because LazyColumn rejects duplicate
                // keys, and an empty list shows only the title.
                items(items = userVisits,
                      key = { userVisit -> userVisit.id },
                      itemContent = { item ->
                          OutgoingUserVisitItem(
                            token,
                            item,
                            onItemClick)
                      })
                }
        }
    }
}
