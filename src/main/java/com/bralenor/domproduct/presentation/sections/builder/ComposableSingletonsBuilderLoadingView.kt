/*
 * Draws a shimmer skeleton of the builder screen, stacked from the top inside the caller's
 * paddings. It lays out a full-width header block, then two pairs of a narrow title block and a
 * full-width section block. The private smallShape helper rounds every block except the header.
 * Sizes come from the HEADER_HEIGHT, TITLE_SECTION_*, QUANTITY_SECTION_HEIGHT and
 * BASE_SECTION_HEIGHT constants and the DomSize spacing tokens, and no state is held.
 */
package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun LoadingContent(paddings: PaddingValues) {
    val domSize = DomSize
    // The paddings are applied after fillMaxWidth and fillMaxHeight, so the column takes all the
    // space it is given and only its children are inset.
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(paddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header block has no padding or clip, so it runs edge to edge inside the column with
        // square corners.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(HEADER_HEIGHT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Shimmer()
        }
        // Padding comes before width and height, so the block keeps TITLE_SECTION_WIDTH by
        // TITLE_SECTION_HEIGHT and regular spacing sits on all four sides of it, including the gap
        // below.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = domSize.regular, vertical = domSize.regular)
                    .width(TITLE_SECTION_WIDTH)
                    .height(TITLE_SECTION_HEIGHT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Shimmer(
                modifier =
                    Modifier
                        .smallShape(),
            )
        }
        // This row has only horizontal padding, because the vertical gap above it comes from the
        // title row's bottom padding.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = domSize.regular)
                    .fillMaxWidth()
                    .height(QUANTITY_SECTION_HEIGHT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Shimmer(
                modifier = Modifier.smallShape(),
            )
        }
        Row(
            modifier =
                Modifier
                    .padding(horizontal = domSize.regular, vertical = domSize.regular)
                    .width(TITLE_SECTION_WIDTH)
                    .height(TITLE_SECTION_HEIGHT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Shimmer(
                modifier =
                    Modifier
                        .smallShape(),
            )
        }
        // The last block mirrors the quantity block but uses BASE_SECTION_HEIGHT.
        Row(
            modifier =
                Modifier
                    .padding(horizontal = domSize.regular)
                    .fillMaxWidth()
                    .height(BASE_SECTION_HEIGHT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Shimmer(
                modifier = Modifier.smallShape(),
            )
        }
    }
}

/** The small rounded corners of the loading placeholders' blocks. */
private fun Modifier.smallShape(): Modifier = clip(RoundedCornerShape(DomSize.small))
