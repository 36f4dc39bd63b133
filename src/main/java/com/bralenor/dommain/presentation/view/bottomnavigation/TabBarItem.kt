/*
 * Describes one tab: a CMS title key, two drawable ids and a route.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

data class TabBarItem(
    val titleKey: DOMCMSKey,
    val selectedIcon: Int = 0,
    val unselectedIcon: Int = 0,
    val route: String = ""
)
