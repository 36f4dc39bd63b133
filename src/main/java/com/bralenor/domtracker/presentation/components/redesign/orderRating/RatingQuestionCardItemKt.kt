/*
 * Supplies a 50dp-tall, full-width shimmer placeholder for a rating question, drawn with small
 * rounded corners.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The ColumnScope receiver limits calls to a Column's content. Its height is twice the 25dp of
 * smallShimmerCard.
 */
@Composable
internal fun ColumnScope.questionShimmerCard() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
    ) {
        Shimmer(
            shape = RoundedCornerShape(DomSize.small)
        )
    }
}
