/*
 * Draws a rounded card holding an optional tinted icon and a bold label, with every colour and the
 * icon taken from one RoundedBadgeData. The border and the icon each appear only when their field
 * is non-null. The label's start padding changes with the icon's presence, so the left inset is
 * the same either way.
 */
package com.bralenor.dompiecraftdsm.atoms.roundedBadge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Kept as a Float and turned into Dp with .dp where the border is built.
 */
private val borderStrokeWidth = 2f
/**
 * Lets UI tests find the icon node, which exists only when an icon is composed.
 */
private const val ROUNDED_BADGE_ICON_TAG = "roundedBadgeIconTag"

@Composable
fun RoundedBadge(
    data: RoundedBadgeData,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = data.backgroundColor),
        border = data.borderColor?.let { BorderStroke(width = borderStrokeWidth.dp, color = it) },
        shape = RoundedCornerShape(DomSize.XXLarge),
    ) {
        Row {
            data.icon?.let {
                // icon is passed to painterResource as a drawable resource id, and toInt() makes
                // it the Int that call takes; the null contentDescription marks the icon as
                // decorative for accessibility.
                Icon(
                    painter = painterResource(it.toInt()),
                    modifier = Modifier
                        .padding(
                            start = DomSize.Small,
                            end = DomSize.XSmall
                        )
                        .align(Alignment.CenterVertically)
                        .testTag(ROUNDED_BADGE_ICON_TAG),
                    tint = data.iconColor,
                    contentDescription = null,
                )
            }

            Text(
                text = data.text,
                modifier = Modifier
                    .padding(
                        start = if (data.icon == null) DomSize.Small else 0.dp,
                        top = DomSize.XSmall,
                        end = DomSize.Small,
                        bottom = DomSize.XSmall
                    ),
                color = data.textColor,
                style = DomTextStyle.bodyBody1Bold
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun RoundedTextPreview() {
    RoundedBadge(
        data = RoundedBadgeData(
            text = "60 Points to Unlock",
            icon = R.drawable.dom_lock,
            textColor = DomColor.regularPrimaryBackground,
            backgroundColor = DomColor.blue,
            borderColor = DomColor.blue,
            iconColor = DomColor.blue
        )
    )
}
