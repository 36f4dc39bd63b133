/*
 * Holds the click handler for the upsell button.
 */
package com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
public data class AddInlineUpsellCTAActionState(val onClick: () -> Unit)
