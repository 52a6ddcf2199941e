/*
 * Sets up the app's Compose typography. Every style uses one custom font family, whose four font
 * files are picked by weight. Sizes and weights are set through a shared helper, so no style can
 * end up with a different family.
 */
package com.talnofen.vanillapp.ui

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talnofen.vanillapp.R

/** The app font, one file per weight. */
val AppFontFamily = FontFamily(
    Font(R.font.custom_font_regular, FontWeight.Normal),
    Font(R.font.custom_font_semibold, FontWeight.SemiBold),
    Font(R.font.custom_font_bold, FontWeight.Bold),
    Font(R.font.custom_font_extrabold, FontWeight.ExtraBold)
)

/**
 * Builds a style from whole-number sizes. Both the size and the letter spacing become sp, and the
 * spacing defaults to none. For example, style(16, SemiBold, 0.1) gives 16 sp SemiBold text with
 * 0.1 sp between letters.
 */
private fun style(size: Int, weight: FontWeight, letterSpacing: Double = 0.0) =
    TextStyle(fontSize = size.sp, fontWeight = weight, fontFamily = AppFontFamily, letterSpacing = letterSpacing.sp)

/**
 * Fifteen styles. Each group of three shrinks in size: 28/24/20, 24/21/18, 24/20/16, 16/14/12 and
 * 14/12/11. The title and label groups use 0.1 letter spacing.
 */
val AppTypography = Typography(
    displayLarge = style(28, FontWeight.Normal),
    displayMedium = style(24, FontWeight.Normal),
    displaySmall = style(20, FontWeight.Normal),
    headlineLarge = style(24, FontWeight.Bold),
    headlineMedium = style(21, FontWeight.Bold),
    headlineSmall = style(18, FontWeight.Bold),
    titleLarge = style(24, FontWeight.SemiBold, 0.1),
    titleMedium = style(20, FontWeight.SemiBold, 0.1),
    titleSmall = style(16, FontWeight.SemiBold, 0.1),
    bodyLarge = style(16, FontWeight.Normal),
    bodyMedium = style(14, FontWeight.Normal),
    bodySmall = style(12, FontWeight.Normal),
    labelLarge = style(14, FontWeight.Normal, 0.1),
    labelMedium = style(12, FontWeight.Normal, 0.1),
    labelSmall = style(11, FontWeight.Normal, 0.1)
)
