/*
 * Maps the domain DispatchType to the design-system tracker's DispatchType and to a display title
 * taken from the CMS.
 */
package com.bralenor.domcommons.presentation.extension

import androidx.compose.runtime.Composable

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType

/**
 * The when has no else branch, so a new domain value fails to compile until it is mapped here.
 */
fun com.bralenor.domcommons.domain.models.DispatchType.adapted(): DispatchType = when (this) {
    com.bralenor.domcommons.domain.models.DispatchType.DELIVERY -> DispatchType.DELIVERY
    com.bralenor.domcommons.domain.models.DispatchType.CARRYOUT -> DispatchType.CARRYOUT
}

/**
 * The labels come from CMS keys, so the text follows the CMS configuration.
 */
@Composable
fun com.bralenor.domcommons.domain.models.DispatchType.getTitle(): String = when (this) {
    com.bralenor.domcommons.domain.models.DispatchType.DELIVERY -> cmsString(DOMCMSEnumKeys.DELIVERY)
    com.bralenor.domcommons.domain.models.DispatchType.CARRYOUT -> cmsString(DOMCMSEnumKeys.CARRYOUT)
}
