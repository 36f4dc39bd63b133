/*
 * Wraps one nullable flag, so true, false and absent stay distinct.
 */
package com.bralenor.domcart.presentation.model.sendCartSource

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SendCartSource(
    val sendCartSourceEvent: Boolean?
)
