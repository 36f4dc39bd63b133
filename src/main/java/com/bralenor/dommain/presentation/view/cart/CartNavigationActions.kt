package com.bralenor.dommain.presentation.view.cart

/**
 * Class which holds the callbacks to disable / enable the input and to show / hide a circular progress indicator
 */
class CartNavigationActions(
    val blockInteraction: (Boolean) -> Unit,
    val circularProgress: (Boolean) -> Unit
    )
