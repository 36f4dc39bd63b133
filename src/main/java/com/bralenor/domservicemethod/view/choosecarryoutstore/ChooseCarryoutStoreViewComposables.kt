/*
 * Adds list-item composables for use inside a LazyColumn or LazyRow scope. loadingItem shows the
 * shimmer placeholder while stores load. storeHeaderItem draws the uppercase "nearby stores"
 * heading from CMS text and sets the accessibility semantics for it.
 */
package com.bralenor.domservicemethod.view.choosecarryoutstore

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selectableGroup
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domservicemethod.DOMCMSEnumKeys

@Composable
fun LazyItemScope.loadingItem() {
    ChooseCarryoutStoreShimmer()
}

@Composable
fun LazyItemScope.storeHeaderItem() {
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {
            traversalIndex = 3f
            selectableGroup()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = cmsString(DOMCMSEnumKeys.NEARBY_STORES).uppercase(),
            modifier = Modifier
                .testTag("STORE_HEADER_TAG")
                .focusable()
                .semantics(mergeDescendants = false) {
                    traversalIndex = 1f
                    heading()
                },
            color = DomColor.blue,
            style = DomTextStyle.labelLabel2
        )
    }
}
