/*
 * Renders a date string as small semibold label text with slight letter spacing, using the theme's
 * labelSmall style. The color defaults to the lightGray resource and the modifier to an empty
 * Modifier, so callers can override either.
 */
package com.talnofen.vanillapp.composable

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talnofen.vanillapp.R

@Composable
fun DateText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.lightGray)
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    fontWeight = FontWeight.SemiBold,
    letterSpacing = 0.2.sp,
    style = MaterialTheme.typography.labelSmall
)
