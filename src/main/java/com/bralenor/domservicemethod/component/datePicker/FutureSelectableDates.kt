package com.bralenor.domservicemethod.component.datePicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The window is anchored to the UTC calendar date at construction, so a long-lived instance keeps
 * the day it was created with.
 */
@OptIn(ExperimentalMaterial3Api::class)
class FutureSelectableDates(
    val daysAheadLimit: Int? = null
) : SelectableDates {
    /**
     * The local date is placed at UTC midnight, matching the UTC midnight millis the picker passes
     * in.
     */
    private val date = LocalDate.now()
    private val dayStart =
        date
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()

    /**
     * @param utcTimeMillis A [Long] which represents a date. The returned boolean will indicate if
     * users can select this date in the UI or not.
     *
     * @return true iff the provided date can be selected
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        if (daysAheadLimit != null) {
            // The limit is inclusive. With a limit of 3, the selectable days are today plus the
            // next three, four days in all.
            val limitMillis = date
                .atStartOfDay(ZoneOffset.UTC)
                .plusDays(daysAheadLimit.toLong())
                .toInstant()
                .toEpochMilli()
            // A negative limit leaves no date selectable.
            utcTimeMillis >= dayStart && utcTimeMillis <= limitMillis
        } else {
            utcTimeMillis >= dayStart
        }


    /**
     * @param year A Gregorian calendar year to check if this year has any selectable dates.
     *
     * @return true iff this year has at least one date that can be selected. Otherwise, it will
     * return false, which will make that year not navigable in the year picker.
     */
    override fun isSelectableYear(year: Int): Boolean =
        if (daysAheadLimit != null) {
            // The last allowed year is taken from the shifted date, so a limit that crosses the
            // year end keeps the next year navigable.
            val nowPlusLimit =
                date
                    .atStartOfDay(ZoneOffset.UTC)
                    .plusDays(daysAheadLimit.toLong())
                    .toInstant()
            val targetYear = nowPlusLimit
                .atZone(ZoneOffset.UTC)
                .year
            year >= date.year && year <= targetYear
        } else {
            year >= date.year
        }
}
