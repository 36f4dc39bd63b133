/*
 * Pairs a mutable isExpanded b1<Boolean> with a fixed isExpandable flag that defaults to false.
 */
package com.bralenor.domservicemethod.navigation

import androidx.compose.runtime.b1

data class ServiceMethodStates(var isExpanded: b1<Boolean>, val isExpandable: Boolean = false)
