/*
 * Carries optional values taken from a deep link; @Parcelize makes it Parcelable so it can travel
 * in a Bundle, and every field defaults to null or false.
 */
package com.bralenor.domcommons.presentation.deepLink

import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

@ExcludeFromJacocoGeneratedReport
@Parcelize
data class DeepLinkParams(
    val couponCode: String? = null,
    val orderType: String? = null,
    val productCodes: List<String>? = null,
    val resetPasswordToken: String? = null,
    val navigateToRewards: Boolean = false,
) : Parcelable
