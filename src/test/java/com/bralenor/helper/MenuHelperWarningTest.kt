/*
 * Checks MenuHelper's warnings for an order line against a small menu built in code. topping and
 * line build menu toppings and order lines: each code becomes a topping option on the whole pizza
 * at weight 1. helper builds a new session and menu on each call, so no test shares state. The
 * menu maps product and variant codes for one pizza and one wings product, toppings keyed by
 * product type then code, and a ranch side flagged for the sugar warning.
 */
package com.bralenor.helper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bralenor.MobileAppSession
import com.bralenor.ecommerce.order.models.menu.Menu
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Side
import com.bralenor.ecommerce.order.models.menu.SideTags
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.menu.ToppingTags
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.ecommerce.order.models.order.WeightDistribution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The cart's warnings of an older-menu line: the sodium warning of a pizza by its count of toppings (cheese and
 * sauce not counted), and the sugar warning of a side, marked in the line's option text for the warning icon; a
 * topping on both halves at different amounts is named under each half in that text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuHelperWarningTest {

    /**
     * Only the sauce tag is set; every other tag stays at ToppingTags' defaults.
     */
    private fun topping(code: String, name: String, sauce: Boolean = false) =
        Topping().apply { this.code = code; this.name = name; tags = ToppingTags().apply { isSauce = sauce } }

    /**
     * With no codes, the line has an empty topping list; the half-and-half test then replaces it.
     */
    private fun line(variant: String, vararg codes: String) = OrderProduct().apply {
        variantCode = variant
        toppingOptionList = codes.map { code ->
            ToppingOption().apply { this.code = code; weightDistribution = mutableListOf(WeightDistribution(ToppingSide.WHOLE, 1f)) }
        }.toMutableList()
    }

    /**
     * A new MobileAppSession per call, so a helper never sees another call's menu or cart.
     */
    private fun helper(): MenuHelper {
        val session = MobileAppSession()
        session.menu = Menu().apply {
            productMap = mapOf("S_PIZZA" to Product().apply { code = "S_PIZZA"; productType = "Pizza" },
                "S_WINGS" to Product().apply { code = "S_WINGS"; productType = "Wings" })
            variantMap = mapOf("14SCREEN" to Variant().apply { code = "14SCREEN"; productCode = "S_PIZZA" },
                "W08PBBQW" to Variant().apply { code = "W08PBBQW"; productCode = "S_WINGS" })
            // Keyed first by product type "Pizza", then by each topping's code through
            // associateBy.
            toppingMap = mapOf("Pizza" to listOf(topping("C", "Cheese"), topping("X", "Robust Sauce", sauce = true),
                topping("P", "Pepperoni"), topping("M", "Mushrooms")).associateBy { it.code })
            // Sides are keyed by product type "Wings", then by side code; only this side has the
            // sugar warning enabled.
            sideMap = mapOf("Wings" to mapOf("SIDRAN" to Side().apply {
                code = "SIDRAN"; name = "Ranch"; sideTags = SideTags().apply { isSugarWarningEnabled = true }
            }))
        }
        return MenuHelper(session)
    }

    @Test
    fun pizzaWithTheCountOfToppingsGetsTheSodiumWarning() {
        // Four options: cheese, the sauce, pepperoni and mushrooms.
        val pizza = line("14SCREEN", "C", "X", "P", "M")

        // Without cheese and sauce, pepperoni and mushrooms give a count of 2: the warning shows
        // at a threshold of 2 and not at 3.
        assertTrue(helper().isSaltWarningProduct(pizza, 2))
        assertFalse(helper().isSaltWarningProduct(pizza, 3))
    }

    @Test
    fun sugarWarnedSideIsMarkedForTheIconOnlyWhenTheCartChecksIt() {
        // The side code is passed as a topping option code, as sides appear on a wings line here.
        val wings = line("W08PBBQW", "SIDRAN")
        val context = ApplicationProvider.getApplicationContext<Application>()

        assertTrue(helper().isProductWithSideSugarWarning(wings, "Wings"))
        // The last argument asks for the warning mark, so " #" follows the side's name; with
        // false, the plain text remains.
        assertEquals("Side: Ranch #", helper().getOptionDescription(context, wings, "Wings", true))
        assertEquals("Side: Ranch", helper().getOptionDescription(context, wings, "Wings", false))
    }

    @Test
    fun toppingOnBothHalvesAtDifferentAmountsIsNamedUnderEach() {
        val pizza = line("14SCREEN").apply {
            toppingOptionList = mutableListOf(ToppingOption().apply {
                code = "C"
                // Cheese at weight 1.5 on the left and 1 on the right, so each half gets its own
                // line in the description.
                weightDistribution = mutableListOf(WeightDistribution(ToppingSide.LEFT, 1.5f), WeightDistribution(ToppingSide.RIGHT, 1f))
            })
        }
        val context = ApplicationProvider.getApplicationContext<Application>()

        // Weight 1.5 is named "Extra Cheese" and weight 1 plain "Cheese", one half per line, left
        // first.
        assertEquals("Left: Extra Cheese\nRight: Cheese", helper().getOptionDescription(context, pizza, "Pizza", true))
    }
}
