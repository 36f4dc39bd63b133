package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.layout.k2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.R
import com.launchdarkly.sdk.android.n0

@Composable
internal fun renderSaltWarning(it: String) {
    // The testTag lets UI tests find this icon. The contentDescription is what accessibility
    // services read out.
    Icon(
        painter = n0.m(R.drawable.dom_salt_warning),
        contentDescription = "Salt Warning",
        modifier = k2.c
            .testTag("SaltWarningIcon")
    )
}
