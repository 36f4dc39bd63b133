/*
 * Checks that BaseSelectorWithoutImage calls its selection action on click only when its data is
 * enabled. Both tests use one helper that renders a single, unselected selector, taps it by its
 * tag and returns how many times the action ran.
 */
package com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseSelectorWithoutImageClickTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * Renders one selector tagged "base" with the given enabled flag, performs one click on it and
     * returns the count of action calls, either 0 or 1.
     */
    private fun clicksWhen(enabled: Boolean): Int {
        var clicks = 0
        rule.setContent {
            BaseSelectorWithoutImage(
                data = BaseSelectorWithoutImageData(code = "HANDTOSS", title = "Hand Tossed", enabled = enabled, tagIdentifier = "base"),
                state = BaseSelectorWithoutImageState(isSelected = false),
                action = BaseSelectorWithoutImageAction(onSelectedBaseChange = { clicks++ }),
            )
        }
        // performClick runs through the semantics click, so a disabled selector must stop the call
        // itself.
        rule.onNodeWithTag("base").performClick()
        return clicks
    }

    @Test
    fun anEnabledBaseCallsItsActionOnClick() {
        assertEquals(1, clicksWhen(enabled = true))
    }

    @Test
    fun aDisabledBaseDoesNotCallItsAction() {
        assertEquals(0, clicksWhen(enabled = false))
    }
}
