package com.bralenor.domhomepage.presentation.viewModel.models

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * What the home header (the rewards points tally) shows: the CMS keys of its titles, the points
 * and the cart quantity.
 */
data class HomeHeaderUIModel(
    val isSigned: Boolean = false,
    val nonProfiledTitle: DOMCMSKey? = null,
    val imagePath: String? = null,
    val profiledTitle: DOMCMSKey? = null,
    val profiledCTALabel: DOMCMSKey? = null,
    val profiledCTATalkback: DOMCMSKey? = null,
    val profiledPointsTitle: String? = null,
    val profiledPointsMessage: String? = null,
    val currentPoints: Int = 0,
    val pendingPoints: Int = 0,
    val cartQuantity: Int = 0,
    val shouldShowMoreIcon: Boolean = false,
    val cartFeatureAvailable: Boolean = false,
    val isCartNavBarEnabled: Boolean = false,
    val isLocated: Boolean = false,
    val orderLabel: String? = null,
    val cardUIModel: CardUIModel? = null,
)
