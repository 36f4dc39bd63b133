/*
 * Reports, from inside a composable, whether the system accessibility manager has accessibility
 * and touch exploration both switched on.
 */
package com.bralenor.domcommons

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun isTalkBackEnabled(): Boolean {
    val context = LocalContext.current
    // remember keeps a single manager lookup across recompositions.
    val manager = remember {
        context.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    return manager.run {
        isEnabled && isTouchExplorationEnabled
    }
}
