/*
 * Builds screen-reader orders for offer cards from element ids. Each private helper appends one id
 * to the list being built, so the call order inside buildList is the reading order.
 */
package com.bralenor.digitalwallet.adapter.accessibility.offer

import com.bralenor.digitalwallet.adapter.accessibility.AccessibilityOrder
import com.bralenor.digitalwallet.adapter.accessibility.accessibilityOrder

private fun MutableList<Int>.headerTitle() = add(OfferAccessibilityElement.HeaderTitle.id)

private fun MutableList<Int>.state() = add(OfferAccessibilityElement.State.id)

private fun MutableList<Int>.title() = add(OfferAccessibilityElement.Title.id)

private fun MutableList<Int>.button() = add(OfferAccessibilityElement.Button.id)

private fun MutableList<Int>.description() = add(OfferAccessibilityElement.Description.id)

/**
 * Leaves out the button, giving four ids. The list is rebuilt on each readerOrder call, because
 * accessibilityOrder keeps the lambda.
 */
val offerAccessibilityOrder: AccessibilityOrder = accessibilityOrder {
    buildList {
        headerTitle()
        state()
        title()
        description()
    }
}

/**
 * Reads title and description first and ends with the button, giving five ids.
 */
val availableOfferAccessibilityOrder: AccessibilityOrder =
    accessibilityOrder {
        buildList {
            title()
            description()
            state()
            headerTitle()
            button()
        }
    }
