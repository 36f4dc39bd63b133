/*
 * Tracks whether the on-screen keyboard is shown as Compose state: a global layout listener reads
 * IME visibility from the root window insets after each layout pass, and is removed when the view
 * changes or the composition leaves.
 */
package com.bralenor.domcommons.utils

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bralenor.dompiecraftdsm.extensions.isTrue

@Composable
fun onScreenKeyboardVisibilityState(): State<Boolean> {
    // Starts false, so the keyboard reads as hidden until the first layout pass.
    val keyboardVisibleState = remember { mutableStateOf(false) }
    val view = LocalView.current
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            keyboardVisibleState.value = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()).isTrue()
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    return keyboardVisibleState
}
