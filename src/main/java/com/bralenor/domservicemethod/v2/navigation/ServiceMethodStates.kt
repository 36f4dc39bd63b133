/*
 * Pairs the e1-held isExpanded, which is reassignable, with isExpandable, which defaults to false.
 */
package com.bralenor.domservicemethod.v2.navigation

import androidx.compose.runtime.e1

data class ServiceMethodStates(
    var isExpanded: e1<Boolean>,
    val isExpandable: Boolean = false
)
