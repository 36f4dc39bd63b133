/*
 * Applies the app's two input filters to EditText fields and checks what text survives.
 * DecimalDigitsInputFilter limits the integer and fraction digits of an amount, and
 * NameInputFilter keeps letters, spaces and the listed punctuation. Each test sets the filter on a
 * new EditText and then feeds text through setText and append, as typing would.
 */
package com.bralenor.inputfilters

import android.app.Application
import android.text.InputFilter
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The older screens' field rules: the gift card amount (AddGiftCardFragment: 3 digits before the point, 2 after) and
 * the name fields (checkout, create profile: letters, spaces, - ' . only).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputFiltersTest {

    /**
     * The application context from Robolectric, used to build the views and the name filter.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun giftCardAmountKeepsThreeDigitsAndTwoDecimals() {
        val amount = EditText(context)
        // At most 3 digits before the point and 2 after; the field itself is passed to the filter
        // as well.
        amount.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(3, 2, amount))
        amount.setText("12.5")
        amount.append("0")
        // "12.50" already has two decimals, so this third decimal is refused and the text stays
        // "12.50".
        amount.append("1")
        assertEquals("12.50", amount.text.toString())
        amount.setText("1234")
        // Four digits before the point break the 3-digit limit, so the whole new text is refused
        // and the field is left empty.
        assertEquals("", amount.text.toString())
    }

    @Test
    fun nameFieldDropsDigitsAndSymbols() {
        val name = EditText(context)
        name.filters = arrayOf<InputFilter>(NameInputFilter(context))
        // Hyphen, apostrophe, spaces and the period all pass, so the whole name is kept.
        name.append("Ann-Marie O'Neil Jr.")
        name.append("7")
        name.append("@")
        // The digit and the at sign were each dropped on their own append, leaving the name as it
        // was.
        assertEquals("Ann-Marie O'Neil Jr.", name.text.toString())
    }
}
