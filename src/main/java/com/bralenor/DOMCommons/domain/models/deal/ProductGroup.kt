/*
 * Parcelable group entry with a code, required quantity, optional maximum and included-option
 * quantities, and a match code, parcelled by @Parcelize.
 */
package com.bralenor.domcommons.domain.models.deal

import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

@ExcludeFromJacocoGeneratedReport
@Parcelize
data class ProductGroup(
    val code: String,
    val requiredQty: Int,
    val maximumQty: Int?,
    val includedOptionQty: Int?,
    val matchCode: String
) : Parcelable
