package com.bralenor.domservicemethod.component.serviceMethodCard

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethodTypeData

/**
 * 🎨 Content state container for ServiceMethodCard
 */
data class ServiceMethodCardStates(
    val title: String,
    val description: String,
    val serviceMethodTypeList: List<ServiceMethodTypeData>
)
