package com.talnofen.vanillapp.ui

import androidx.compose.ui.graphics.Color

// The Compose palette of the app (the values of Colors, under the names the theme uses).
val PrimaryColor = Color(0xFF2500CC)
val OnPrimaryContainerColor = Color(0xFF090033)
val PrimaryContainerColor = Color(0xFFD5CCFF)
val InversePrimaryColor = Color(0xFFAC99FF)
val SecondaryColor = Color(0xFF00CC99)
val SecondaryContainerColor = Color(0xFFCCFFF2)
val OnSecondaryContainerColor = Color(0xFF003326)
val TertiaryColor = Color(0xFFCC0033)
val TertiaryContainerColor = Color(0xFFFFCCD9)
val OnTertiaryContainerColor = Color(0xFF33000D)
val OnSurfaceVariantColor = Color(0xFF1C0099)
val InverseSurfaceColor = Color(0xFF130066)
val ErrorColor = Color(0xFFCC0000)
val ErrorContainerColor = Color(0xFFFFCCCC)
val OnErrorContainerColor = Color(0xFF330000)
val DarkPrimaryColor = Color(0xFFAC99FF)
