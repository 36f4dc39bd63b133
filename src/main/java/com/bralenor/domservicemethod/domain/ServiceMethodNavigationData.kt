/*
 * Carries an optional welcome message for service method navigation.
 */
package com.bralenor.domservicemethod.domain

data class ServiceMethodNavigationData(
    val welcomeMessage: String? = null
)
