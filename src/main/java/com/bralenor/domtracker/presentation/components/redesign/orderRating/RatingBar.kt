/*
 * Draws a row of five star icons for an order rating and reports which star the user taps. The
 * caller owns the rating: RatingBar keeps no state of its own, so the stars change colour only
 * when the caller passes the tapped number back in as rating. The three previews show ratings of
 * 0, 5 and 3.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.R

@Composable
fun RatingBar(
    rating: Int,
    onRatingChanged: (Int) -> Unit
) {
    Row(
        modifier = Modifier.testTag(
            RatingBarTags.RATING_BAR_TAG
        ),
        horizontalArrangement = Arrangement.spacedBy(DomSize.XSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stars are numbered 1 to 5 inclusive. For example, a rating of 3 tints stars 1 to 3 red
        // and stars 4 and 5 gray. A rating of 0 or less leaves every star gray, and one above 5
        // makes all of them red.
        for (i in 1..5) {
            val imageVector = R.drawable.dom_rating_star
            val tint = if (i <= rating) {
                DomColor.Red
            } else {
                DomColor.LightGray
            }
            Icon(
                painter = painterResource(id = imageVector),
                contentDescription = "$i star${if (i > 1) "s" else ""}",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // Sends the number of the tapped star, not a change. Tapping the star that
                        // matches the current rating sends the same value again.
                        onRatingChanged(i)
                    }
                    .testTag(
                        RatingBarTags.RATING_BAR_STAR_TAG
                    ),
                tint = tint
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RatingBarPreview() {
    RatingBar(
        rating = 0,
        onRatingChanged = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RatingBar5StarsPreview() {
    RatingBar(
        rating = 5,
        onRatingChanged = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun RatingBar3StarsPreview() {
    RatingBar(
        rating = 3,
        onRatingChanged = {}
    )
}
