package com.bralenor.domcart.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.allergenDisclosure.AllergenDisclosure
import com.bralenor.dompiecraftdsm.components.techTesterBanner.TechTesterBanner
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tech tester banner of the cart list; its text is the CMS checkout banner message, with
 * DomSize.regular above it.
 */
@Composable
internal fun TechTesterBannerView() {
    TechTesterBanner(
        Modifier.padding(top = DomSize.regular),
        cmsString(DOMCMSEnumKeys.CHECKOUT_BANNER_MESSAGE),
    )
}

/**
 * Allergen disclosure of the cart list.
 */
@Composable
internal fun AllergenDisclosureTextView() {
    AllergenDisclosure()
}
