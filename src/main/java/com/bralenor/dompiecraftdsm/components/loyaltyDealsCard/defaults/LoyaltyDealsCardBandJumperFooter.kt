package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Footer configuration for [LoyaltyDealsCardBandJumper].
 *
 * @param text Footer text, the CMS terms and conditions text by default
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardBandJumperFooter(
    val text: String = stringFromCMS(DOMCMSEnumKeys.TERMS_AND_CONDITIONS)
)
