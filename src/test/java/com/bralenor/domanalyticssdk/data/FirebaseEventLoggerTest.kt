/*
 * Logs two events into a FirebaseEventLogger and reads logByProperty, a map from each displayed
 * key to a list holding one value per logged event; clearing empties the lists and the events
 * list.
 */
package com.bralenor.domanalyticssdk.data

import com.bralenor.domanalyticssdk.domain.model.analytics.FirebaseEventType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The in-app Firebase event log keeps one value per shown key and event, "-" where the event lacks the key. */
class FirebaseEventLoggerTest {
    @Test
    fun eachEventAddsOneValuePerShownKey() {
        val logger = FirebaseEventLogger()
        logger.logEvent(FirebaseEventType.ADD_TO_CART.eventName)
        // "other" is not a displayed key, so it gets no list; the number 19.5 is stored in its
        // string form "19.5".
        logger.logEvent(FirebaseEventType.PURCHASE.eventName, mapOf("order_id" to "42", "order_grand_total" to 19.5, "other" to "x"))

        val log = logger.logByProperty.value
        assertEquals(listOf("Add_To_Cart", "Purchase"), log["firebase_event"])
        assertEquals(listOf("-", "42"), log["order_id"])
        assertEquals(listOf("-", "19.5"), log["order_grand_total"])
        assertEquals(listOf("-", "-"), log["email_address"])
        // The map's keys follow keysToBeDisplayed in order: one list per displayed key, and none
        // for keys only an event carries.
        assertEquals(logger.keysToBeDisplayed, log.keys.toList())
        assertEquals(2, logger.events.value.size)

        logger.clearLogByProperty()
        assertEquals(emptyList<String>(), logger.logByProperty.value["order_id"])
        assertEquals(0, logger.events.value.size)
    }
}
