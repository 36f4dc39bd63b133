/*
 * Renders a LocalDealCard and checks that its price text lands on the node tagged
 * LOCAL_DEAL_PRICE_TEST_TAG.
 */
package com.bralenor.dompiecraftdsm.components.localDealCard

import android.app.Application
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.bralenor.dompiecraftdsm.atoms.LOCAL_DEAL_PRICE_TEST_TAG
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDealCardTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun thePriceIsShownInThePriceSlot() {
        rule.setContent {
            LocalDealCard(data = LocalDealCardData(description = "1-Medium 3-Topping Pizza", price = "$6.99", image = ""))
        }
        // The price tag sits on an unmerged child node, so the unmerged tree is searched, and its
        // text must equal the price exactly.
        rule.onNodeWithTag(LOCAL_DEAL_PRICE_TEST_TAG, useUnmergedTree = true).assertTextEquals("$6.99")
    }
}
