package com.bralenor.dompiecraftdsm.components.topNavigation.data

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior

/**
 * What the top navigation shows: title and back row, cart controls, section pills and the
 * service-method bar; scrollBehavior is owned by the caller's screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
data class TopNavigationStates(
    val title: String,
    val scrollBehavior: TopAppBarScrollBehavior,
    val titleCenter: Boolean = false,
    val showBack: Boolean = false,
    val backText: String? = null,
    val showCart: Boolean = false,
    val showCartCheckoutButton: Boolean = false,
    val cartQuantity: Int = 0,
    val selectedPillIndex: Int? = null,
    val shouldShowSectionPillsOnScroll: Boolean = false,
    val samData: SAMData? = null,
)
