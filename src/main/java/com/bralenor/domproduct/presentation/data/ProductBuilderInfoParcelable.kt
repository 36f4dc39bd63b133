package com.bralenor.domproduct.presentation.data

import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

/**
 * The builder selections of one product (ProductBuilderInfo) in a form that travels in a
 * navigation bundle.
 */
@ExcludeFromJacocoGeneratedReport
@Parcelize
data class ProductBuilderInfoParcelable(
    val productCode: String,
    val baseCode: String,
    val sizeCode: String,
    val selectedOptionsParcelable: List<SelectedOptionParcelable>?,
    val selectedSideOptionsParcelable: List<SelectedOptionParcelable>?,
    val selectedCookingInstructionsParcelable: List<CookingOptionParcelable>?,
) : Parcelable
