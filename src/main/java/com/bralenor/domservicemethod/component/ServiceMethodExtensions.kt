/*
 * Tracks whether the on-screen keyboard is open as Compose state, and maps saved address models to
 * the display data of the saved address list. keyboardAsState registers a global layout listener
 * on the current view. On every layout pass the listener compares the height hidden below the
 * visible window frame with the root view height. The address title and description both branch on
 * whether the nickname is blank. A named address therefore shows its nickname over the street, and
 * an unnamed one shows the street over "city, state zip".
 */
package com.bralenor.domservicemethod.component

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import com.bralenor.dompiecraftdsm.components.savedAddresses.SavedAddressData
import com.bralenor.domservicemethod.data.deliveryaddressform.SavedAddressUiModel

@Composable
fun keyboardAsState(): State<DOMKeyboard> {
    // Remembered so the value survives recomposition; it reads Closed until the first layout pass
    // runs the listener.
    val keyboardState = remember { mutableStateOf(DOMKeyboard.Closed) }
    val view = LocalView.current

    // Keyed on the view, so a new view disposes the old listener before the new one is registered.
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Example: root height 2000 and visible bottom 1400 give 600 hidden, which exceeds
            // 2000 × 0.15 = 300, so the state is Opened.
            val keypadHeight = screenHeight - rect.bottom
            keyboardState.value =
                if (keypadHeight > screenHeight * KEY_PAD_THRESHOLD) DOMKeyboard.Opened else DOMKeyboard.Closed
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)
        // Removing the listener on dispose stops it from writing state after the composable leaves
        // composition.
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener) }
    }

    return keyboardState
}

fun SavedAddressUiModel.toSavedAddressData(isSelected: Boolean): SavedAddressData {
    // A null title or description becomes an empty string, so SavedAddressData always gets
    // non-null text.
    return SavedAddressData(
        title = savedAddressTitle() ?: "",
        description = savedAddressDescription() ?: "",
        isSelected = isSelected
    )
}

fun SavedAddressUiModel.savedAddressTitle(): String? {
    // A nickname wins only when not blank, matching the description, which treats a blank nickname
    // as absent.
    return if (nickname.isNullOrBlank()) streetAddress else nickname
}

/**
 * The blank test is the same one the title uses, so the street appears in exactly one of the two
 * lines.
 */
fun SavedAddressUiModel.savedAddressDescription(): String? {
    return if (nickname.isNullOrBlank()) {
        "$city, $state $zipCode"
    } else {
        streetAddress
    }
}

// Constants

// Share of the root view height that the hidden area must exceed to count as an open keyboard
private const val KEY_PAD_THRESHOLD = 0.15
