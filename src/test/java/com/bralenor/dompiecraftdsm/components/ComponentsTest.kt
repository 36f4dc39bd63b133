/*
 * Compose UI tests for several design-system components, run under Robolectric. Each test renders
 * one component through createComposeRule, acts on it through test tags or semantics, and then
 * checks either the callbacks it collected or the resulting semantics tree. runOnIdle and
 * waitForIdle make assertions wait until recomposition has settled. The drops-card test also
 * drives the rule's virtual mainClock, so an animation delay passes without real waiting.
 */
package com.bralenor.dompiecraftdsm.components

import android.app.Application
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DROPDOWN_MENU_ITEM
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DROPDOWN_MENU_TEXT_FIELD_TAG
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenu
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuActionState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuOption
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuState
import com.bralenor.dompiecraftdsm.components.futureTime.DOM_TIME_PICKER_TAG
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeActionState
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeView
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LOYALTY_DROPS_CARD_TAG
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCard
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardButtonSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardData
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardImageSection
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTally
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyDataDefaults
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyDescriptionData
import com.bralenor.dompiecraftdsm.components.segmentedControl.SEGMENTS_TAG
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControl
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlStates
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.redesign.InnerPieceV2
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerStep
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A plain Application replaces the app's own application class, so app startup code does not run
 * for these component tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentsTest {

    /**
     * JUnit makes a new rule for each test, and each test calls setContent on it only once.
     */
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun aBlockedSheetIgnoresTapsOnItsContent() {
        // Counts taps that reach the content box; with blockInteraction true the tap on it must
        // not get through, so the count stays 0.
        var clicks = 0
        rule.setContent {
            BottomSheet(BottomSheetDataState(title = "Sheet", blockInteraction = true), BottomSheetActionState({}, {})) {
                Box(Modifier.size(100.dp).testTag("content").clickable { clicks++ })
            }
        }
        rule.onNodeWithTag("content").performClick()
        rule.runOnIdle { assertEquals(0, clicks) }
    }

    @Test
    fun clearingTheDropdownAndLeavingItCommitsNoOption() {
        // Records every value passed to onSelectItemChanged, null included; last() also requires
        // at least one call, or the test fails.
        val committed = mutableListOf<DropdownMenuOption?>()
        // Captured inside the composition so the test can clear focus from outside, which is how
        // it leaves the field.
        lateinit var focusManager: FocusManager
        rule.setContent {
            focusManager = LocalFocusManager.current
            DropdownMenu(
                state = DropdownMenuState(
                    selectedOption = DropdownMenuOption(value = "Option 2"),
                    options = listOf(DropdownMenuOption(value = "Option 1"), DropdownMenuOption(value = "Option 2")),
                    hint = "Vehicle Make",
                    isReadOnly = false,
                ),
                action = DropdownMenuActionState(onSelectItemChanged = { committed += it }, onDismissed = {}),
            )
        }
        // Clicking focuses the field, clearing empties its text, and clearing focus leaves it; the
        // last value reported must then be null rather than "Option 2" coming back.
        rule.onNodeWithTag(DROPDOWN_MENU_TEXT_FIELD_TAG).performClick()
        rule.onNodeWithTag(DROPDOWN_MENU_TEXT_FIELD_TAG).performTextClearance()
        rule.runOnIdle { focusManager.clearFocus() }
        rule.runOnIdle { assertNull(committed.last()) }
    }

    @Test
    fun aLaterDateOffersItsEarlySlots() {
        // A date two days ahead in the MM/dd/yyyy form the state takes, so "12:00 AM" lies in the
        // future and the picker has to keep it.
        val inTwoDays = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        rule.setContent {
            FutureTimeView(
                state = FutureTimeState(date = inTwoDays, timeOptions = listOf("12:00 AM")),
                actions = FutureTimeActionState(onDateSelected = {}, onTimeSelected = {}),
            )
        }
        rule.onNodeWithTag(DOM_TIME_PICKER_TAG).performClick()
        // Dropdown items are tagged "<DROPDOWN_MENU_ITEM> - <option text>".
        rule.onNodeWithTag("$DROPDOWN_MENU_ITEM - 12:00 AM").assertExists()
    }

    @Test
    fun openingTheDropsBoxRevealsTheButtonAfterTheDelay() {
        // The same MutableState goes to both the image and the button sections, so a change made
        // through one is seen by the other.
        val shown = mutableStateOf(false)
        rule.setContent {
            LoyaltyDropsCard(
                data = LoyaltyDropsCardData(
                    image = LoyaltyDropsCardImageSection(
                        path = "",
                        description = null,
                        descriptionIcon = null,
                        isDropsBoxClosed = mutableStateOf(true),
                        showButtonPostAnimation = shown,
                    ),
                    title = null,
                    button = LoyaltyDropsCardButtonSection.Button(
                        locked = false,
                        title = "Redeem",
                        showButtonPostAnimation = shown,
                        buttonIcon = null,
                    ),
                    footer = null,
                ),
                action = LoyaltyDealsCardAction(),
            )
        }
        // useUnmergedTree is needed to find the button's own tag; before the click the button must
        // not be in the tree at all.
        rule.onNodeWithTag("RoundedButton", useUnmergedTree = true).assertDoesNotExist()
        rule.onNodeWithTag(LOYALTY_DROPS_CARD_TAG).performClick()
        rule.waitForIdle()
        // waitForIdle first lets the click's recomposition run, then the virtual clock moves 3000
        // ms ahead so the reveal delay has passed.
        rule.mainClock.advanceTimeBy(3000)
        rule.onNodeWithTag("RoundedButton", useUnmergedTree = true).assertExists()
    }

    /**
     * InvisibleToUser is deprecated in favour of HideFromAccessibility; the test checks both keys,
     * so the deprecation warning is suppressed.
     */
    @Suppress("DEPRECATION")
    @Test
    fun theTallyDescriptionIsNotHiddenFromScreenReaders() {
        rule.setContent {
            LoyaltyPointsTally(
                data = LoyaltyPointsTallyDataDefaults.data.copy(
                    descriptionData = LoyaltyPointsTallyDescriptionData("+10 pending points,", "available soon."),
                ),
                action = LoyaltyPointsTallyDataDefaults.action,
            )
        }
        rule.onNode(hasContentDescription("+10 pending points, available soon."))
            .assert(SemanticsMatcher.keyNotDefined(SemanticsProperties.InvisibleToUser))
            .assert(SemanticsMatcher.keyNotDefined(SemanticsProperties.HideFromAccessibility))
    }

    @Test
    fun anInnerTrackerPieceFillsItsWeightedSlot() {
        val step = TrackerStep.CarryoutMakeStep(orderStatus = OrderStatus.OVEN)
        var title = ""
        rule.setContent {
            // The title is read inside the composition and the tag is then built from it,
            // "TrackerPillInnerPieceTextV2" followed by the title.
            title = step.getTitle()
            Row(Modifier.width(300.dp)) { InnerPieceV2(step) }
        }
        // As the only child of a 300 dp Row, the inner piece's text node must take the whole 300
        // dp.
        rule.onNodeWithTag("TrackerPillInnerPieceTextV2$title", useUnmergedTree = true)
            .assertWidthIsEqualTo(300.dp)
    }

    @Test
    fun aTappedSegmentIsReportedOnceAndTheSelectedOneNotAtAll() {
        // segments[0] starts as the selected segment.
        val segments = listOf(SegmentedControlData("NOW", "Now"), SegmentedControlData("LATER", "Later"))
        val reported = mutableListOf<SegmentedControlData>()
        rule.setContent {
            SegmentedControl(
                segmentedControlStates = SegmentedControlStates(true, segments, segments[0]),
                segmentedControlActionState = SegmentedControlActionState { reported += it }
            )
        }
        // The container's children come in segment order; tapping the selected segment reports
        // nothing, and tapping the other one reports it once.
        val taps = rule.onNodeWithTag(SEGMENTS_TAG, useUnmergedTree = true).onChildren()
        taps[0].performClick()
        taps[1].performClick()
        rule.runOnIdle { assertEquals(listOf(segments[1]), reported) }
    }
}
