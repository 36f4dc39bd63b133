package com.bralenor.domservicemethod.component.serviceMethodCard

/**
 * ⚡ Action handler for ServiceMethodCard interactions
 */
data class ServiceMethodCardActionState(val onClick: () -> Unit)
