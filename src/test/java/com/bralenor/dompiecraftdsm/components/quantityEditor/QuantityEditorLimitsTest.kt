/*
 * Checks that QuantityEditor keeps its count between the given minimum and maximum, and that it
 * reports only the changes it actually makes. Buttons are found by nested custom tags, and every
 * (old, new) pair the callback receives is recorded.
 */
package com.bralenor.dompiecraftdsm.components.quantityEditor

import android.app.Application
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.bralenor.dompiecraftdsm.utils.domCustomTag
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuantityEditorLimitsTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * The button tag nests "roundButton" plus the label inside the editor's tag, built the same
     * way domCustomTag builds it in the component.
     */
    private fun button(label: String) =
        rule.onNodeWithTag(domCustomTag(QUANTITY_EDITOR_TAG, domCustomTag("roundButton", label)))

    @Test
    fun quantityStaysWithinMinimumAndMaximum() {
        val changes = mutableListOf<Pair<Int, Int>>()
        rule.setContent {
            QuantityEditor(quantity = 1, minimum = 1, maximum = 2) { old, new -> changes += old to new }
        }
        // Trace from quantity 1 with bounds 1 to 2: minus at the minimum does nothing, the first
        // plus goes 1 to 2, and the second plus at the maximum does nothing, so only (1, 2) is
        // recorded.
        button(MINUS_CONTENT_DESCRIPTION).performClick()
        button(PLUS_CONTENT_DESCRIPTION).performClick()
        button(PLUS_CONTENT_DESCRIPTION).performClick()
        assertEquals(listOf(1 to 2), changes)
        // the editor shows its own count, without its caller passing the new quantity back
        rule.onNodeWithTag(domCustomTag(QUANTITY_EDITOR_TAG, QUANTITY_EDITOR_TEXT_TAG)).assertTextEquals("2")
    }
}
