/*
 * Chooses a light or dark Material 3 color scheme and wraps content in MaterialTheme with the
 * app's shapes and typography. The light scheme sets nearly every color role from app constants.
 * The dark scheme overrides only primary, secondary and surface and takes the rest from
 * darkColorScheme's defaults. AppTheme provides LocalSpacing outside MaterialTheme so that
 * anything in content can read MaterialTheme.spacing.
 */
package com.talnofen.vanillapp.ui

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

private val LightColorScheme = lightColorScheme(
    primary = PrimaryColor,
    onPrimary = Color.White,
    primaryContainer = PrimaryContainerColor,
    onPrimaryContainer = OnPrimaryContainerColor,
    inversePrimary = InversePrimaryColor,
    secondary = SecondaryColor,
    onSecondary = Color.White,
    secondaryContainer = SecondaryContainerColor,
    onSecondaryContainer = OnSecondaryContainerColor,
    tertiary = TertiaryColor,
    onTertiary = Color.White,
    tertiaryContainer = TertiaryContainerColor,
    onTertiaryContainer = OnTertiaryContainerColor,
    background = Color.White,
    onBackground = Color.Black,
    surface = Color.White,
    onSurface = Color.Black,
    surfaceVariant = PrimaryContainerColor,
    onSurfaceVariant = OnSurfaceVariantColor,
    inverseSurface = InverseSurfaceColor,
    inverseOnSurface = PrimaryContainerColor,
    error = ErrorColor,
    onError = Color.White,
    errorContainer = ErrorContainerColor,
    onErrorContainer = OnErrorContainerColor,
    outline = PrimaryColor
)

private val DarkColorScheme = darkColorScheme(
    primary = DarkPrimaryColor,
    secondary = SecondaryColor,
    surface = Color.Black
)

@Composable
fun AppTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    val colorScheme = if (darkTheme) {
        DarkColorScheme
    } else {
        LightColorScheme
    }

    // Provides a fresh default Spacing, identical to the staticCompositionLocalOf default;
    // different spacing values would have to be passed here.
    CompositionLocalProvider(LocalSpacing provides Spacing()) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = AppShapes,
            typography = AppTypography,
            content = content
        )
    }
}
