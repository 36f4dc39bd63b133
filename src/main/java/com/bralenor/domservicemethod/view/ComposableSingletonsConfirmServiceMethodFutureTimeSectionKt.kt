/*
 * Holds one reusable composable lambda that runs inside AnimatedVisibilityScope. It draws the
 * CMS-provided order timing header of the future time section with vertical padding, theme colour
 * and a bold body style.
 */
package com.bralenor.domservicemethod.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys

// Animated content of the future time section.
internal object ConfirmServiceMethodFutureTimeSectionItems {

    val invokeOrderTimingHeader: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = cmsString(DOMCMSEnumKeys.ORDER_TIMING),
            modifier = Modifier.padding(vertical = DomSize.xSmall).semantics(mergeDescendants = false) {
                    // Marking the text as a heading and making it focusable lets accessibility
                    // services reach it as a section header. mergeDescendants = false keeps its
                    // semantics separate, and the test tag lets UI tests find it.
                    heading()
                }.focusable().testTag("ORDER_TIME_HEADER_TAG"),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold
        )
    }
}
