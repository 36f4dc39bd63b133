/*
 * Tests the future-order time rules. The cases are filtering a day of availability slots by
 * service method, dropping times too close to now, building no future date and time without a date
 * or for an order placed now, and moving a saved year-less date into the next year. The use case
 * is built around a StoreAvailabilityProvider whose calls throw, so its answers come only from the
 * slots passed in.
 */
package com.bralenor.domservicemethod

import com.bralenor.domservicemethod.data.extractDateAndTimeFromStringToApi
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow
import com.bralenor.domservicemethod.data.provider.StoreAvailabilityProvider
import com.bralenor.domservicemethod.domain.model.Carryout
import com.bralenor.domservicemethod.domain.model.Delivery
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import com.bralenor.domservicemethod.domain.usecase.StoreAvailabilityByDateUseCaseImpl
import com.bralenor.domservicemethod.presentation.extFun.getFutureOrderAvailableTimeList
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FutureTimeRulesTest {
    private val dateFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.getDefault())
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())

    /**
     * Builds one availability slot with every other delivery and carryout flag false, so only the
     * two flags given decide which lists keep it.
     */
    private fun slot(time: String, carryout: Boolean, delivery: Boolean) = FutureStoreAvailability(
        startTime = time,
        isStoreHoliday = false,
        delivery = Delivery(isDeliveryAvailable = delivery, isDeliverToMeAvailable = false, isHotspotAvailable = false),
        carryout = Carryout(isCarsideAvailable = false, isCarryoutAvailable = carryout, isPickUpAvailable = false),
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storeHoursKeepOnlyTheSlotsOpenForTheServiceMethod() {
        val useCase = StoreAvailabilityByDateUseCaseImpl(object : StoreAvailabilityProvider {
            // Both provider calls fail if reached, so the carryout and delivery lists must be
            // derived from the slot list alone.
            override suspend fun getStoreAvailability(storeId: String, date: String, time: String) = error("unused")
            override suspend fun storeAvailabilityByDate(storeId: String, date: String) = error("unused")
        })
        // Slot 1030 is carryout only, 1745 is both and 2300 is neither. The expected lists show
        // these start times turned into h:mm a text, for example 1745 into 5:45 PM.
        val day = listOf(slot("1030", carryout = true, delivery = false), slot("1745", carryout = true, delivery = true), slot("2300", carryout = false, delivery = false))
        assertEquals(listOf("10:30 AM", "5:45 PM"), useCase.getCarryoutAvailability(day))
        assertEquals(listOf("5:45 PM"), useCase.getDeliveryAvailability(day))
    }

    @Test
    fun earliestSlotIsMoreThanAnHourAhead() {
        fun kept(at: LocalDateTime) = getFutureOrderAvailableTimeList(at.format(dateFormat), listOf(at.format(timeFormat)))
        val now = LocalDateTime.now()
        // half an hour from now is too soon; an hour and a half from now is offered
        assertEquals(emptyList<String>(), kept(now.plusMinutes(30)))
        val later = now.plusMinutes(90)
        assertEquals(listOf(later.format(timeFormat)), kept(later))
        // a day that no hour of today reaches keeps all its slots
        val dayAfterTomorrow = LocalDate.now().plusDays(2).format(dateFormat)
        // Only the count is checked here, not which times remain.
        assertEquals(96, getFutureOrderAvailableTimeList(dayAfterTomorrow, generateTimeSlotsFor24HrsWindow()).size)
    }

    @Test
    fun noFutureTimeIsSentWithoutADateOrForNow() {
        // A dateInMilliSec of 0 counts as no date chosen, so even a future order yields null.
        assertNull(FutureTimeState(dateInMilliSec = 0L).createFutureDateAndTime(isAFutureOrder = true))
        // A date and time are both set, but isAFutureOrder is false, and null still comes back.
        assertNull(FutureTimeState(currentSelectedDate = "03/07/2030", currentSelectedTime = "6:00 PM").createFutureDateAndTime(isAFutureOrder = false))
    }

    @Test
    fun aSavedTimeOnADayAlreadyPastThisYearIsSentInTheNextYear() {
        // the saved time names no year: an early January order saved in late December is for the next January
        val saved = DateTimeFormatter.ofPattern("MMM dd 'at' hh:mm a", Locale.US)
        // Yesterday's month and day, written without a year, are expected back dated a year later,
        // with the time in 24-hour 12:00 form.
        val passed = LocalDate.now().minusDays(1)
        assertEquals(passed.plusYears(1).toString() to "12:00", passed.atTime(12, 0).format(saved).extractDateAndTimeFromStringToApi())
        val today = LocalDate.now()
        // Today is not moved forward, even at 23:59, so only days strictly before today go to the
        // next year.
        assertEquals(today.toString() to "23:59", today.atTime(23, 59).format(saved).extractDateAndTimeFromStringToApi())
    }
}
