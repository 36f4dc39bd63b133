/*
 * Parcelable value that holds a source string, x, y, width, height and a Lockup, with every field
 * nullable and @Parcelize generating the parceling code.
 */
package com.bralenor.domdeals.domain.model

import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

@Parcelize
@ExcludeFromJacocoGeneratedReport
data class Sm(
    val src: String?,
    val x: Double?,
    val y: Double?,
    val width: Double?,
    val height: Double?,
    val lockup: Lockup?
) : Parcelable
