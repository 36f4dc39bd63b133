/*
 * Bundles four navigation callbacks into one value; each takes untyped Any? arguments, so callers
 * and handlers must agree on what is passed.
 */
package com.bralenor.domservicemethod.presentation.navigation

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal data class ServiceMethodAction(
    val updateTopBarData: (Any?) -> Unit,
    val overridePopBack: (Any?) -> Unit,
    val blockIteration: (Any?) -> Unit,
    val finishServiceMethodNavigation: (Any?, Any?, Any?) -> Unit
)
