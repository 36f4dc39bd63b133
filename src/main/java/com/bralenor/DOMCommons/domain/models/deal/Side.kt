/*
 * Parcelable side with a name, quantity and optional disclaimer icon strings; SelectedProduct
 * writes each one with writeParcelable.
 */
package com.bralenor.domcommons.domain.models.deal

import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

@ExcludeFromJacocoGeneratedReport
@Parcelize
data class Side(
    val name: String,
    val quantity: Int,
    val disclaimerIcons: List<String>?
) : Parcelable
