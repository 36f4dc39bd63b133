/*
 * Draws the design system's salt warning icon.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.R
import androidx.compose.ui.res.painterResource

@Composable
internal fun renderSaltWarning(it: String) {
    // The content description gives screen readers a spoken label, and the test tag lets UI tests
    // find the icon.
    Icon(
        painter = painterResource(R.drawable.dom_salt_warning),
        contentDescription = "Salt Warning",
        modifier = Modifier
            .testTag("SaltWarningIcon")
    )
}
