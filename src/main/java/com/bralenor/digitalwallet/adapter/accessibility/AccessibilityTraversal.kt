package com.bralenor.digitalwallet.adapter.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

interface AccessibilityTraversal {
    /**
     * Ids with no matching view are dropped; any exception yields an empty list, so no delegates
     * are set.
     */
    fun List<Int>.inside(root: AccessibilityViewRoot): List<View> = try {
        mapNotNull {
            root.root.findViewById<View>(it)
        }
    } catch (ex: Exception) {
        emptyList()
    }

    // Gives each view a delegate built from itself and the view that follows it.
    fun List<View>.traverseAccessibility(traverse: (View, View) -> AccessibilityDelegateCompat) {
        // The last view gets no delegate, and lists shorter than two set none.
        zipWithNext { current, next ->
            ViewCompat.setAccessibilityDelegate(current, traverse(current, next))
        }
    }
}
