/*
 * Draws the search icon at the shared ICON_SIZE and tags it searchIconTag so UI tests can find it.
 */
package com.bralenor.dompiecraftdsm.components.searchTextField

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.bralenor.dompiecraftdsm.R

@Composable
fun searchIconContent() {
    // It is built with a fresh Modifier, so callers cannot resize or reposition it.
    Image(
        painter = painterResource(R.drawable.dom_search),
        contentDescription = "",
        modifier = Modifier
            .size(ICON_SIZE)
            .testTag("searchIconTag"))
}
