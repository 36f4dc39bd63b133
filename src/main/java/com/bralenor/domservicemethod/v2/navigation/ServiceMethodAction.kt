/*
 * Bundles three callbacks, each taking any nullable value and returning nothing.
 */
package com.bralenor.domservicemethod.v2.navigation

data class ServiceMethodAction(
    val updateTopBarData: (Any?) -> Unit,
    val overridePopBack: (Any?) -> Unit,
    val blockIteration: (Any?) -> Unit,
)
