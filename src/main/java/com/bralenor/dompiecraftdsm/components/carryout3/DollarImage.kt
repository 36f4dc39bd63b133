/*
 * Shows a fixed-size dollar image, either the bundled drawable or one loaded from imageBase.url,
 * centred across the full width. It measures the image's rendered width and stores a third of it
 * in local state. That state lifts the surrounding Box upward, and the same value goes to the
 * caller through onHeightCalculated. The first frame draws unshifted, because the state starts at
 * zero before any size is measured.
 */
package com.bralenor.dompiecraftdsm.components.carryout3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.upsellProduct.ImageBase
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * The image is requested at 88dp tall by 158dp wide; at that full width the upward shift works out
 * to 158 / 3 ≈ 52.7dp.
 */
private val DOLLAR_IMAGE_HEIGHT = 88.dp
private val DOLLAR_IMAGE_WIDTH = 158.dp

@Composable
internal fun DollarImage(
    imageBase: ImageBase,
    onHeightCalculated: (height: Dp) -> Unit,
) {
    // Needed to turn the pixel width reported by onSizeChanged into dp before dividing it.
    val density = LocalDensity.current
    // Every write here recomposes the Box with the new offset.
    var dollarImageHeight by remember { mutableStateOf(0.dp) }

    val dollarImage = Modifier
        .height(DOLLAR_IMAGE_HEIGHT)
        .width(DOLLAR_IMAGE_WIDTH)

    // offset only moves where the content is drawn, so the space this Box takes in the parent's
    // layout does not shrink with the shift.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = -dollarImageHeight),
        contentAlignment = Alignment.Center,
    ) {
        // The bundled drawable is used when the blank check passes isTrue(); a null url gives a
        // null check, so its branch depends on isTrue.
        if (imageBase.url?.isBlank().isTrue()) {
            Image(
                painter = painterResource(id = R.drawable.dom_cot3_dollar),
                contentDescription = cmsString(DOMCMSEnumKeys.DOLLAR_BILL_IMAGE),
                modifier = dollarImage
                    .onSizeChanged { size ->
                        // The image is shifted up by a third of its rendered width
                        dollarImageHeight = with(density) { size.width.toDp() } / 3
                        // This runs on each size change after the state is set, so the caller gets
                        // exactly the value the Box offsets by.
                        onHeightCalculated(dollarImageHeight)
                    },
                contentScale = ContentScale.Fit,
            )
        } else {
            DOMAsyncImage(
                modifier = dollarImage.onSizeChanged { size ->
                    dollarImageHeight = with(density) { size.width.toDp() } / 3
                    onHeightCalculated(dollarImageHeight)
                },
                data = DOMAsyncImageData(imageBase.url, contentScale = ContentScale.Fit)
            )
        }
    }
}
