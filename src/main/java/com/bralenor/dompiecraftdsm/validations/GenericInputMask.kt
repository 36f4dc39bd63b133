package com.bralenor.dompiecraftdsm.validations

import com.bralenor.dompiecraftdsm.validations.mask.MaskCharacter
import com.bralenor.dompiecraftdsm.validations.mask.MaskCharacterFactory

const val SMALL_DOT = "•"
private const val MM = "mm"
private val validMaskDigits = listOf('#', 'm')
/**
 * In a mask, '#' is a digit slot and "mm" marks a month pair. Any other character is a separator.
 */
sealed class GenericInputMask(val mask: String) {
    object CARD_NUMBER : GenericInputMask("#### #### #### ####")
    object AMEX_DEFAULT_CARD_NUMBER : GenericInputMask("#### ###### #####")
    object DINNERS_DEFAULT_CARD_NUMBER : GenericInputMask("#### ###### ####")
    object ENROUTE_CARD_NUMBER : GenericInputMask("#### ####### ####")
    object VISA_CARD_NUMBER : GenericInputMask("#### #### #### #### ####")
    object CVV : GenericInputMask("####")
    object PHONE_NUMBER : GenericInputMask("(###) ###-####")
    object PHONE_EXTENSION : GenericInputMask("#####")
    object DATE_MM_YY : GenericInputMask("mm/##")
    object ZIP_CODE : GenericInputMask("#####-####")
    object GIFT_CARD_NUMBER : GenericInputMask("#### #### #### #### ###")
    data class Custom(val pattern: String) : GenericInputMask(pattern)

    fun format(input: String): String = MaskCharacterFactory.buildMaskList(mask).format(input, this)
}

/**
 * Converts a string into a formatted string using a predefined mask pattern.
 *
 * This function applies a set of character masks to the input string `this`,
 * only replacing characters that are valid according to the defined masks.
 * Characters that are not valid according to the masks are removed.
 *
 * @receiver The list of character masks to apply for formatting.
 * @return A formatted string based on the provided masks.
 * If the mask list is empty, the original input string is returned.
 */
fun List<MaskCharacter>.format(input: String, mask: GenericInputMask? = null): String {
    if (this.isEmpty()) return input

    val maskText = mask?.mask ?: ""

    // Masks containing "mm" skip per-character formatting and use the date path.
    if (maskText.contains(MM)) {
        return formatDate(
            mask = mask,
            input = input
        )
    }

    val result = StringBuilder()
    var inputIndex = 0
    var maskIndex = 0

    while (inputIndex < input.length && maskIndex < this.size) {
        val mask = this[maskIndex]
        val char = input[inputIndex]

        when {
            // Valid characters consume both an input character and a mask slot.
            mask.isValidCharacter(char) -> {
                result.append(mask.processCharacter(char))
                inputIndex++ // Move input index ahead when the character is valid
            }
            // A prepopulate slot writes its fixed output and leaves the same input character for
            // the next slot.
            mask.isPrepopulate() -> {
                result.append(mask.processCharacter(char))
                // Don't increment inputIndex because we are processing the same char again for the next mask
            }
            else -> {
                inputIndex++ // If invalid and not prepopulate skip char
                continue
            }
        }
        maskIndex++ // Move mask index ahead
    }

    return result.toString()
}

private fun formatDate(mask: GenericInputMask?, input: String): String {
    val maskText = mask?.mask ?: ""
    // Only digits and the slash remain, so the month and year are split at the slash.
    val inputDigits = input.filter { it.isDigit() || it == '/' }
    val (month, year) = inputDigits.split("/", limit = 2).takeIf { it.size == 2 }
        ?.let { it[0] to it[1].filter { c -> c.isDigit() } }
        ?: Pair(inputDigits, "")

    val appliedText = StringBuilder(maskText)
    var newMonth = month
    var newYear = year

    // Collapses a double zero. For example, "00" becomes "0", so a month of zero cannot be typed
    // as a pair.
    if (month.contains("00")) {
        newMonth = newMonth.replace("00", "0")
    }

    if (year.contains("00")) {
        newYear = newYear.replace("00", "0")
    }

    val mm = StringBuilder(newMonth)

    // A leading digit of 2 to 9 can only be a one-digit month. For example, "5" becomes "05", and
    // "53" also becomes "05".
    if (mm.isNotEmpty() && mm[0].digitToInt() > 1) {
        if (mm.length > 1) mm.delete(1, mm.length)
        newMonth = mm.insert(0, "0").toString()
    }

    // A month of 1 followed by 3 to 9 keeps only the "1". For example, "13" becomes "1".
    if (mm.length > 1 && mm[0].digitToInt() == 1 && mm[1].isDigit() && mm[1].digitToInt() > 2) {
        newMonth = mm.deleteCharAt(1).toString()
    }

    // Month longer than two digits: drop its last digit
    if (mm.length > 2 && year.isNotEmpty() && mm[1].isDigit() && mm[1].digitToInt() <= 2) {
        val last = mm.length - 1
        newMonth = mm.deleteCharAt(last).toString()
    }

    // A lone "1" followed by a two-digit year is read as October. For example, "1" with "26" gives
    // "10" and "26".
    if (mm.length == 1 && mm[0].digitToInt() == 1 && newYear.length == 2) {
        newMonth = mm.append("0").toString()
    }

    var processed = newMonth + newYear

    // The "mm" slots become ordinary '#' slots, so digits fill them in order.
    val startIndex = maskText.indexOf(MM)

    if (startIndex > -1) {
        // Due we don't know on which month we are lets set default to numbers
        appliedText.setCharAt(startIndex, '#')
        appliedText.setCharAt(startIndex + 1, '#')
    }

    // Each digit goes into the first remaining '#'. For example, "0526" with "mm/##" gives
    // "05/26".
    for(element in processed) {
        val firstNoLetter = appliedText.indexOf("#")
        if (firstNoLetter > -1) {
            appliedText.setCharAt(firstNoLetter, element)
        }
    }

    val truncatedIndex = if (appliedText.isFormatted()) {
        appliedText.length // full
    } else {
        // A partial entry is cut after its last digit. For example, "05" gives "05/##", which is
        // cut to "05".
        appliedText.indexOfLast { it.isDigit() } + 1 // truncated
    }

    return appliedText.substring(0,truncatedIndex)
}

private fun StringBuilder.isFormatted(): Boolean = indexOf("#") == -1

/**
 * Drops the first four mask characters, dots out the remaining slots, and appends the last four.
 * CARD_NUMBER gives " •••• •••• ••••1234".
 */
fun GenericInputMask.formatToLastFour(lastFour: String): String {
    return mask.drop(4).replace("#", SMALL_DOT) + lastFour
}

/**
 * Counts the non-slot characters. PHONE_NUMBER gives 4, and a null mask gives 0.
 */
fun GenericInputMask?.specialMaskDigitsCount(): Int {
    val maskText = this?.mask ?: ""
    return maskText.count { it !in validMaskDigits }
}
