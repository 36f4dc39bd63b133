/*
 * Parcelable price value with cents, dollars, label and symbol as strings and an optional
 * quantifier; @Parcelize generates its parcel code.
 */
package com.bralenor.domcommons.domain.models.deal

import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

@ExcludeFromJacocoGeneratedReport
@Parcelize
data class Price(
    val cents: String,
    val dollars: String,
    val label: String,
    val quantifier: String?,
    val symbol: String
) : Parcelable
