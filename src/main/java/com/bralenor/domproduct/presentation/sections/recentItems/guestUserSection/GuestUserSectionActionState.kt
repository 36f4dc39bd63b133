/*
 * Holds both button callbacks, each receiving its button's raw CMS label.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.guestUserSection

data class GuestUserSectionActionState(
    val onSignInClick: (String) -> Unit,
    val onJoinNowClick: (String) -> Unit,
)
