/*
 * Title text paired with a drawable resource id for its icon.
 */
package com.bralenor.domcommons.domain.models.servicemethod

import androidx.annotation.DrawableRes

data class ServiceMethodTypeData(val title: String, @DrawableRes val icon: Int)
