/*
 * Checks that both OrderInformation types survive Java object serialization, including their
 * nested display copy and loyalty objects. A type is not serializable if writing it, or any object
 * it reaches, throws NotSerializableException, so each test passes simply by not throwing.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.domcommons.domain.models.tracker.OrderLoyaltyInfo as TrackerOrderLoyaltyInfo
import com.bralenor.domcommons.domain.models.tracker.TrackerDisplayCopyModel
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import com.bralenor.domcommons.domain.models.tracker.OrderInformation as TrackerOrderInformation

class OrderInformationSerializationTest {

    /**
     * The bytes go to an in-memory stream and are discarded; use closes the stream even when
     * writeObject throws.
     */
    private fun write(value: Any) = ObjectOutputStream(ByteArrayOutputStream()).use { it.writeObject(value) }

    @Test
    fun trackerOrderInformationWithDisplayCopyAndLoyaltySerializes() {
        write(
            TrackerOrderInformation(
                orderId = "1",
                trackerDisplayCopy = TrackerDisplayCopyModel("Placed", "Preparing"),
                loyalty = TrackerOrderLoyaltyInfo(isEnrolled = true, rewardedPoints = 10),
            )
        )
    }

    @Test
    fun orderInformationWithLoyaltySerializes() {
        write(OrderInformation(orderId = "1", loyalty = OrderLoyaltyInfo(isEnrolled = true)))
    }
}
