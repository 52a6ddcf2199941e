/*
 * Renders one row in a list of outgoing user visits: a round profile picture, the username in bold
 * and the visit's formatted creation date. The image source is picked before the layout is built,
 * either an authenticated remote request or a bundled drawable, and is handed to GlideImage as an
 * untyped value. The row reports taps by passing its own UserVisit to onClick, so the caller
 * decides what happens next.
 */
package com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import app.network.ServerUrl
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.composable.DateText
import com.talnofen.vanillapp.ui.AppTheme
import com.talnofen.vanillapp.ui.spacing
import com.talnofen.vanillapp.model.relation.UserVisit
import formatting.DateFormatter

/**
 * The opt-in is required because GlideImage from Glide's Compose integration is marked
 * experimental.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun OutgoingUserVisitItem(token:String?, userVisit: UserVisit, onClick: ((userVisit:UserVisit)-> Unit)){
    // Remote media is loaded with the bearer token; otherwise a placeholder is shown
    val imageData: Any = if(!userVisit.profilePhotoURL.isNullOrEmpty()){
        // profilePhotoURL is sent as the media_path query value of the media endpoint.
        val url = ServerUrl.of("https://server.example/app-api/api/v1/media/?media_path=${userVisit.profilePhotoURL}")
        // The header goes inside the GlideUrl, so Glide sends it along with that image fetch.
        val headers = LazyHeaders.Builder().addHeader("Authorization", "Bearer $token").build()
        // imageData is typed Any so that GlideImage can take either this GlideUrl or the drawable
        // resource id from the else branch.
        GlideUrl(
            url,
            headers
        )
    }else {
        // An empty or missing media path uses the bundled no_photo drawable, so no network
        // request is made.
        R.drawable.no_photo
    }
    AppTheme {
        androidx.compose.material3.Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple()
                ) { onClick(userVisit) }
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = androidx.compose.material3.MaterialTheme.spacing.large, vertical = androidx.compose.material3.MaterialTheme.spacing.medium)) {
                // The 50dp square is clipped to a circle, and the username doubles as the content
                // description for accessibility.
                GlideImage(
                    imageData,
                    contentDescription = userVisit.username,
                    Modifier
                        .height(50.dp)
                        .width(50.dp)
                        .clip(CircleShape)
                )
                Spacer(modifier = Modifier.width(androidx.compose.material3.MaterialTheme.spacing.medium))
                Column {
                    // A null username shows as empty text, so the row keeps its layout.
                    androidx.compose.material3.Text(text = userVisit.username ?: "",
                        color = colorResource(id = R.color.gray_dark),
                        fontWeight = FontWeight.Bold,
                        style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(androidx.compose.material3.MaterialTheme.spacing.extraSmall))
                    // DateFormatter needs a Context, which is read from LocalContext during
                    // composition.
                    DateText(text = DateFormatter.formatDate(LocalContext.current, userVisit.createdAt))
                }
            }
        }
    }
}
