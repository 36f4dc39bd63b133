/*
 * Holds two Int values, title and icon, for one service method type entry.
 */
package com.bralenor.dompiecraftdsm.components.serviceMethodCard

data class ServiceMethodTypeData(
    val title: Int,
    val icon: Int,
)
