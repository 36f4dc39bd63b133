/*
 * Shows a profile picture loaded asynchronously from a path, cropped to a circle with a coloured
 * ring. ProfileImage takes every input from a ProfileImageState and passes the fallback drawable
 * to DOMAsyncImage. The two previews use an empty path with different border and fallback pairs.
 */
package com.bralenor.dompiecraftdsm.atoms.profileImage

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Internal, so code in the same module, such as UI tests, can find the image node by this tag.
 */
internal const val PROFILE_IMAGE_TAG = "profileImage"
private val BORDER_WIDTH = 2.dp

@Composable
fun ProfileImage(state: ProfileImageState) {
    // Modifier order matters here. The border is drawn over the content at full size, and the clip
    // crops the image beneath it to the same circle. For a 40 dp size, the 2 dp ring therefore
    // covers the image's outer edge inside the 40 dp bounds.
    DOMAsyncImage(
        modifier = Modifier
            .size(state.size)
            .border(BORDER_WIDTH, state.borderColor, CircleShape)
            .clip(CircleShape)
            .testTag(PROFILE_IMAGE_TAG)
            .semantics { hideFromAccessibility() },
        data = DOMAsyncImageData(
            state.imagePath,
            null,
            state.fallbackImage,
            contentScale = ContentScale.Crop
        )
    )
}

/**
 * Preview pairing the dark blue ring with its matching avatar drawable.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProfileImageBluePreview() {
    ProfileImage(
        state = ProfileImageState(
            imagePath = "",
            size = 40.dp,
            borderColor = DomColor.darkBlue,
            fallbackImage = R.drawable.dom_ic_dark_blue_avatar_new,
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProfileImageGreyPreview() {
    ProfileImage(
        state = ProfileImageState(
            imagePath = "",
            size = 40.dp,
            borderColor = DomColor.warmGray,
            fallbackImage = R.drawable.dom_ic_grey_avatar_new,
        )
    )
}
