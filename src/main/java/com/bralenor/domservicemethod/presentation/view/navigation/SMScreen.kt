/*
 * Wraps the service-method home route from ScreenTags in a sealed screen type.
 */
package com.bralenor.domservicemethod.presentation.view.navigation

import com.bralenor.domcommons.presentation.ScreenTags

sealed class SMScreen(val route: String) {
    object ServiceMethodHome : SMScreen(ScreenTags.ServiceMethodHome.route)
}
