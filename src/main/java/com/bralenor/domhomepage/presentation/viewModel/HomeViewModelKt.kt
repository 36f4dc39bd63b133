package com.bralenor.domhomepage.presentation.viewModel

private const val TAG = "HomeViewModelTag"
/**
 * Milliseconds, as the L suffix and its use as a delay suggest.
 */
const val WAIT_LOGOFF = 500L

/**
 * Error message tracked when the store info of the home screen cannot be read.
 */
internal const val StoreInfoErrorTracker = "Home: store info unavailable"
