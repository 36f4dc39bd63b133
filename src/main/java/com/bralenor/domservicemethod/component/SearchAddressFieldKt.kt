/*
 * Small composables for the search address field: a magnifier icon, a clear icon and a loading
 * spinner. All three fill a DomSize.large slot, so one can take another's place without changing
 * the field's layout.
 */
package com.bralenor.domservicemethod.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys

/**
 * Search icon for the search address field
 */
@Composable
fun searchIcon() {
    // The drawable comes from this module's R, written out in full because the imported R is the
    // design-system one that clearIcon uses.
    Icon(
        painter = painterResource(com.bralenor.domservicemethod.R.drawable.dom_magnifying_glass),
        contentDescription = "Search Icon",
        modifier = Modifier.size(DomSize.large),
        tint = DomColor.text300
    )
}

/**
 * Clear icon for the search address field
 */
@Composable
fun clearIcon() {
    // Unlike searchIcon, its content description is looked up from CMS under CLEAR_SEARCH rather
    // than hard-coded.
    Icon(
        painter = painterResource(R.drawable.dom_close_new),
        contentDescription = cmsString(DOMCMSEnumKeys.CLEAR_SEARCH),
        modifier = Modifier.size(DomSize.large),
        tint = DomColor.text300,
    )
}

/**
 * Loading spinner shown inside the search address field
 */
@Composable
fun searchFieldSpinner() {
    // The outer Box keeps the large icon footprint and centers the much smaller xTiny progress bar
    // inside it, and the test tag lets UI tests find the spinner.
    Box(
        modifier = Modifier
            .size(DomSize.large)
            .testTag("searchFieldSpinnerTag"),
        contentAlignment = Alignment.Center

    ) {
        CircularProgressBar(
            state = CircularProgressBarState(
                progressColor = DomColor.blue,
                size = Modifier.size(DomSize.xTiny)
            )
        )
    }
}
