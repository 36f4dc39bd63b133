/*
 * Provides a CMS-backed hint text for the feedback field and two full-width shimmer placeholders
 * of different heights. Each placeholder needs a ColumnScope receiver and wraps a Shimmer in a
 * Column that fixes its size.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys

@Composable
internal fun feedbackHint() {
    // Starts from labelLabel3 and overrides only the size (12sp) and weight (Normal), keeping its
    // other attributes.
    Text(
        text = cmsString(DOMCMSEnumKeys.TYPE_YOUR_FEEDBACK_HERE),
        style = DomTextStyle.labelLabel3.copy(fontSize = 12.sp, fontWeight = FontWeight.Normal),
        color = DomColor.text100
    )
}

/**
 * Fixed at 25dp tall, with small rounded corners.
 */
@Composable
internal fun ColumnScope.smallShimmerCard() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(25.dp)
    ) {
        Shimmer(
            shape = RoundedCornerShape(DomSize.small)
        )
    }
}

/**
 * The height comes from DomSize.mega3, and the shape is TEXT_FIELD_SHAPE rather than the small
 * rounded shape the other placeholder uses.
 */
@Composable
internal fun ColumnScope.textFieldShimmerCard() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(DomSize.mega3)
    ) {
        Shimmer(
            shape = TEXT_FIELD_SHAPE
        )
    }
}
