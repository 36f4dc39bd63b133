package com.bralenor.digitalwallet.adapter.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Reading order of a view's children for screen readers, as view ids.
 */
interface AccessibilityOrder : AccessibilityTraversal {
    fun readerOrder(): List<Int>
}

/**
 * Accessibility Order rules set as a list of view ids.
 */
fun accessibilityOrder(order: () -> List<Int>): AccessibilityOrder {

    return object : AccessibilityOrder {
        /**
         * The lambda runs on every call, so the list is rebuilt each time it is read rather than
         * fixed at creation.
         */
        override fun readerOrder(): List<Int> = order()

    }
}

/**
 * Links the views found inside [root] so that each one is read before the view that follows it.
 */
fun AccessibilityOrder.orderIn(root: AccessibilityViewRoot) {
    readerOrder().inside(root).traverseAccessibility { _, after ->
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // Marks this view to be read before the view that follows it, which chains the
                // listed ids into reading order.
                info.setTraversalBefore(after)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        }
    }
}

/**
 * The receiver's ids come first, then the argument's, and both are read again on every call.
 */
fun AccessibilityOrder.plus(order: AccessibilityOrder): AccessibilityOrder = accessibilityOrder {
    readerOrder() + order.readerOrder()
}
