/*
 * Answers time questions against the device clock: whether a timestamp is older than a given age,
 * whether a token expiry string has passed, and whether a news feed card is inside its optional
 * start and expiry window. Each check reads the clock when called and keeps no state between
 * calls. News feed dates go through a private parser that tries several formats in turn.
 */
package com.bralenor.android.sdk.common

import com.bralenor.news.model.NewsFeedCard
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    /**
     * True only when more than the given span has passed since the timestamp; a span of zero is
     * never passed, and a future timestamp gives a negative difference. Example: stamp 1000 ms
     * ago, span 500 gives 1000 > 500, so true.
     */
    fun dateAfter(forTimeInMillis: Long, milliseconds: Long): Boolean {
        if (milliseconds == 0L) {
            return false
        }

        val currentTimeInMillis = Calendar.getInstance().timeInMillis
        val diff = currentTimeInMillis - forTimeInMillis

        return diff > milliseconds
    }

    /**
     * A null or unparseable expiry counts as expired, so only a readable time strictly after now
     * returns false.
     */
    fun isTokenExpired(tokenExpirationDate: String?): Boolean {
        if (tokenExpirationDate != null) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            // Splitting on "T" and "Z" yields the date part and the time part, which must carry
            // milliseconds to match the pattern above.
            val dateList = tokenExpirationDate.split("T", "Z")
            val date = dateList[0]
            val time = dateList[1]

            try {

                val parsedDate = simpleDateFormat.parse("$date $time")
                // Now is sent through the same UTC formatter so both sides are compared at
                // millisecond precision.
                val currentDate = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().time))

                if (parsedDate != null && parsedDate.after(currentDate)) {
                    return false
                }

            } catch (e: ParseException) {
                // An unparseable date is treated as expired
            }
        }

        return true
    }

    /**
     * A news feed card is shown from its start until it expires; a missing date leaves that side
     * open, a date that cannot be read hides the card.
     */
    fun isNewsFeedCardValid(card: NewsFeedCard): Boolean {
        val now = Calendar.getInstance().time
        val startsAt = card.startsAt
        if (!startsAt.isNullOrEmpty()) {
            val start = parseNewsFeedDate(startsAt) ?: return false
            if (now.before(start)) {
                return false
            }
        }
        val expiresAt = card.expiresAt
        if (!expiresAt.isNullOrEmpty()) {
            val end = parseNewsFeedDate(expiresAt) ?: return false
            if (!now.before(end)) {
                return false
            }
        }
        return true
    }

    private fun parseNewsFeedDate(date: String): java.util.Date? {
        // parse(String) may stop before the end of the input, so longer patterns come first;
        // otherwise a shorter pattern could match and drop the offset or milliseconds. Patterns
        // without X read the time in the device time zone.
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(date)
            } catch (e: ParseException) {
                // try the next form
            }
        }
        return null
    }
}
