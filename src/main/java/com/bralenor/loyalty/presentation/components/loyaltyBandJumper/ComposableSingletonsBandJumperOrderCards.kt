package com.bralenor.loyalty.presentation.components.loyaltyBandJumper

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.bralenor.DOMLoyalty.R
import com.bralenor.dompiecraftdsm.theme.DomColor

// Content shown inside the band jumper's AnimatedVisibility once the challenge is completed.
internal val bandJumperCompletedIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painterResource(R.drawable.dom_loyalty_band_jumper_completed_icon),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("bandJumperStatusCompleteIconTag"),
        tint = DomColor.white
    )
}
