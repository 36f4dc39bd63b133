/*
 * Two private RowScope composables each fill their row slot with a DomBrush gradient and center an
 * uppercase label over it. One uses the fixed gold PremiumSeriesGradient with a black label; the
 * other calls BlueRedGradient with its default full alpha and uses a white label.
 */
package com.bralenor.dompiecraftdsm.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em

@Composable
private fun RowScope.premiumSeriesGradientButton() {
    Box(
        modifier =
            Modifier.fillMaxSize().background(DomBrush.PremiumSeriesGradient),
        contentAlignment = Alignment.Center,
    ) {
        // Letter spacing of 0.5.em is relative to the font size, so it scales with the labelLabel4
        // style.
        Text(
            text = "PREMIUM SERIES GRADIENT",
            style = DomTextStyle.labelLabel4,
            color = DomColor.seriesPremiumBlack,
            letterSpacing = 0.5.em,
            fontWeight = FontWeight.Normal,

            )
    }
}


@Composable
private fun RowScope.blueRedGradientButton() {
    Box(
        modifier =
            Modifier.fillMaxSize().background(DomBrush.BlueRedGradient()),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "BLUE RED GRADIENT",
            style = DomTextStyle.labelLabel4,
            color = DomColor.white,
            letterSpacing = 0.5.em,
            fontWeight = FontWeight.Normal,

            )
    }
}
