/*
 * Holds a card's title, description and its service method type entries.
 */
package com.bralenor.dompiecraftdsm.components.serviceMethodCard

data class ServiceMethodCardStates(
    val title: String,
    val description: String,
    val serviceMethodTypeList: List<ServiceMethodTypeData>,
)
