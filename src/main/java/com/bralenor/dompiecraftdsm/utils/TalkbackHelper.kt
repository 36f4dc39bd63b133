/*
 * Reports to composables whether accessibility is on with touch exploration, using the system
 * AccessibilityManager taken from the current context.
 */
package com.bralenor.dompiecraftdsm.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun isTalkBackEnabled(): Boolean {
    val context = LocalContext.current
    val accessibilityManager = remember {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    // Both flags must be true, and nothing here triggers a recomposition when they change.
    val isActive = accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled

    return isActive
}
