package com.bralenor.domtracker.presentation.action

/**
 * Bundles the search screen's callbacks so they can be passed as one value; it holds no state of
 * its own.
 */
class TrackSearchOrderActions(
    val onStateChanged: (String, String) -> Unit,
    val onFocusLost : (FieldFocused) -> Unit,
    val onTermsOfUseClick : () -> Unit,
    val searchOrder: () -> Unit,
    val closeTermsOfUse: () -> Unit
)
