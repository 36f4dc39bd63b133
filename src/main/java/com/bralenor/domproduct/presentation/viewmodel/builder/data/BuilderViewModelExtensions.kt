/*
 * Checks an upsell response list by its first entry only, which needs upsell ids and a message the
 * instance config does not mark as hidden.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder.data

import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse

fun List<UpSellItemResponse>.isValidListResponse(): Boolean = this.isNotEmpty() && this.firstOrNull()?.upsellIds.isNullOrEmpty().isFalse() && !shouldHide(this.firstOrNull()?.message)

/**
 * A null message skips the InstanceConfig lookup entirely.
 */
private fun shouldHide(upsell: String?) = upsell?.let { InstanceConfig.isUpsellHidden(it) }.isTrue()
