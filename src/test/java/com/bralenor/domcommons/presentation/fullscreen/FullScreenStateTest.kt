/*
 * Checks FullScreenState's flow predicates, the mapping from a route string to its state, and the
 * clearStack marking that FullScreenDelegate sets on each state it opens. clearStack lives on the
 * shared enum entries, so the last open of a state decides its value.
 */
package com.bralenor.domcommons.presentation.fullscreen

import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.CART
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.CLOSED
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.MENU
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.PROFILE_SETTINGS
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.SERVICE_METHOD
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.SERVICE_METHOD_TO_CART
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.SERVICE_METHOD_TO_DEALS
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.SERVICE_METHOD_TO_MENU
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FullScreenStateTest {

    @Test
    fun flowChecksGoByStateAndRoute() {
        // Filtering all entries checks that exactly these states, and no others, answer true to
        // each predicate.
        assertEquals(listOf(CLOSED), FullScreenState.entries.filter { it.isClosed() })
        assertEquals(
            listOf(SERVICE_METHOD, SERVICE_METHOD_TO_CART, SERVICE_METHOD_TO_MENU, SERVICE_METHOD_TO_DEALS),
            FullScreenState.entries.filter { it.isServiceMethodFlow() },
        )
        assertEquals(listOf(CART), FullScreenState.entries.filter { it.isCartFlow() })
    }

    @Test
    fun findFullScreenStateTakesTheFirstEntryOfARoute() {
        // Matching is by route, not by entry name, and is case-sensitive: "PROFILE_SETTINGS_FS"
        // gives PROFILE_SETTINGS, while "PROFILE_SETTINGS" and "menu" give null.
        assertEquals(SERVICE_METHOD, "SERVICE_METHOD".findFullScreenState())
        assertEquals(MENU, "MENU".findFullScreenState())
        assertEquals(PROFILE_SETTINGS, "PROFILE_SETTINGS_FS".findFullScreenState())
        assertNull("PROFILE_SETTINGS".findFullScreenState())
        assertNull("menu".findFullScreenState())
    }

    @Test
    fun openClearsTheStackOnlyWhenOpeningFromClosed() {
        val delegate = FullScreenDelegate()
        // Opening from CLOSED marks the opened state to clear the stack.
        delegate.open(SERVICE_METHOD)
        assertEquals(true, SERVICE_METHOD.clearStack)
        // Opening while SERVICE_METHOD is showing marks CART not to clear it.
        delegate.open(CART)
        assertEquals(false, CART.clearStack)
        assertEquals(CART, delegate.observeState().value)
        // Closing returns to CLOSED, so the next open of CART starts from CLOSED again and is
        // marked to clear the stack.
        delegate.closeFullScreenFlow()
        assertEquals(CLOSED, delegate.observeState().value)
        delegate.open(CART)
        assertEquals(true, CART.clearStack)
    }
}
