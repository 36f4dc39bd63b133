/*
 * Defines a file-private predicate on String that returns true for every input without reading it.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

private val CustomizedCardWithTipPreviewCheck7 = @ExcludeFromJacocoGeneratedReport { _: String -> true }
