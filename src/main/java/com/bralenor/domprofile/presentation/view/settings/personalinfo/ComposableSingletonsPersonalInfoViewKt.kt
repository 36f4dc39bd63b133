/*
 * Supplies one reusable lazy-list item that draws the personal-info header tile, with the CMS
 * personal-info text in upper case as the title and the CMS profile text in blue as the subtitle.
 */
package com.bralenor.domprofile.presentation.view.settings.personalinfo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeader
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderState

/**
 * Because this is an object, the lambda below is built once and every caller shares that instance.
 */
internal object ComposableSingletonsPersonalInfoViewKt {

    /**
     * Used to specify PERSONAL_INFO view item header bar
     */
    val personalInfoHeaderItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        // Kotlin's uppercase() ignores the device locale, so the title's casing is the same in
        // every language setting.
        TileHeader(
            state = TileHeaderState(
                title = cmsString(DOMCMSEnumKeys.PERSONAL_INFO).uppercase(),
                subtitle = cmsString(DOMCMSEnumKeys.PROFILE),
                subtitleColor = DomColor.blue,
                false
            )
        )
    }
}
