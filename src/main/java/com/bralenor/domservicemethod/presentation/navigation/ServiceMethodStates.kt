/*
 * Bundles screen state: isExpanded and hideMap are Compose MutableState holders that notify
 * composition when set, and copy shares those same holders.
 */
package com.bralenor.domservicemethod.presentation.navigation

import androidx.compose.runtime.MutableState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ServiceMethodStates(
    var isExpanded: MutableState<Boolean>,
    val isExpandable: Boolean = false,
    var hideMap: MutableState<Boolean>,
    val isServiceMethodToCartFlow: Boolean = false,
)
