/*
 * Defines the screen-reader order for a past offer card: title, then state, then date. Each helper
 * appends one element id.
 */
package com.bralenor.digitalwallet.adapter.accessibility.pastoffer

import com.bralenor.digitalwallet.adapter.accessibility.AccessibilityOrder
import com.bralenor.digitalwallet.adapter.accessibility.accessibilityOrder

private fun MutableList<Int>.state() = add(PastOfferAccessibilityElement.State.id)

private fun MutableList<Int>.date() = add(PastOfferAccessibilityElement.Date.id)

private fun MutableList<Int>.title() = add(PastOfferAccessibilityElement.Title.id)

/**
 * Rebuilt on every readerOrder call, always yielding the same three ids.
 */
val pastOfferAccessibilityOrder: AccessibilityOrder = accessibilityOrder {
    buildList {
        title()
        state()
        date()
    }
}
