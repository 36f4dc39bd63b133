/*
 * One cooking instruction as a name–value string pair, made Parcelable through @Parcelize and
 * excluded from coverage.
 */
package com.bralenor.domproduct.presentation.data

import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

@ExcludeFromJacocoGeneratedReport
@Parcelize
data class CookingOptionParcelable(
    val name: String,
    val value: String,
) : Parcelable
