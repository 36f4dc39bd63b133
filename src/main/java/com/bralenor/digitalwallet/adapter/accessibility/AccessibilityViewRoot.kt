package com.bralenor.digitalwallet.adapter.accessibility

import android.view.View

/**
 * Houses the [root] view in which accessibility orders are resolved.
 */
data class AccessibilityViewRoot(val root: View)
