package com.bralenor.domproduct.presentation.sections.recentItems.nonLocatedUserSection

/**
 *  Action that will be executed when the get started button is clicked,
 *  receiving the button's label
 */
data class NonLocatedUserAction(
    val onClick: (String) -> Unit
)
