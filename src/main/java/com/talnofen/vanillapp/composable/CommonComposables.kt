/*
 * Shared Compose pieces for screen headers, dialog titles and switch rows, all taking their gaps
 * from MaterialTheme.spacing and their text colors from app color resources. ActivityStatusBar
 * puts a back button, a medium gap and ActivityTitle in one row. BooleanSetting is driven entirely
 * by its BooleanSettingConfig: it reads the checked state from it and reports toggles back through
 * it.
 */
package com.talnofen.vanillapp.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.ui.spacing

/**
 * Back action beside the screen title, in a row padded by the medium spacing on all sides.
 */
@Composable
fun ActivityStatusBar(text: String, onBackPressed: () -> Unit) {
    val spacing = MaterialTheme.spacing
    Row(
        modifier = Modifier.fillMaxWidth().padding(spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The button keeps a fixed 55 by 40 dp touch area around a 24 dp icon. The null content
        // description leaves the icon unlabeled for accessibility services.
        IconButton(onClick = onBackPressed, modifier = Modifier.width(55.dp).height(40.dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_back_2),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(spacing.medium))
        // The title comes after the fixed-width button and spacer, so its fillMaxWidth takes only
        // the width left in the row.
        ActivityTitle(text)
    }
}

/**
 * The screen title in the headline style and the dark gray of the app.
 */
@Composable
fun ActivityTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.gray_dark),
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * A dialog's title, padded by the medium spacing.
 */
@Composable
fun DialogTitle(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.headlineMedium,
        modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
        color = colorResource(R.color.gray_dark)
    )
}

/**
 * A switch with its title and description; toggling hands the new state to
 * data.onCheckedChange.
 */
@Composable
fun BooleanSetting(data: BooleanSettingConfig) {
    val spacing = MaterialTheme.spacing
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = spacing.large, vertical = spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the Row measure the spacer and switch first and give this column the
        // width that remains. Long text then wraps instead of pushing the switch out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = data.title,
                color = colorResource(R.color.gray_dark),
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(spacing.small))
            Text(
                text = data.description,
                color = colorResource(R.color.gray),
                style = MaterialTheme.typography.labelLarge
            )
        }
        Spacer(modifier = Modifier.width(spacing.large))
        // The switch only shows data.checked. It moves only when the caller updates that value in
        // response to onCheckedChange.
        Switch(checked = data.checked, onCheckedChange = { data.onCheckedChange.invoke(it) })
    }
}
