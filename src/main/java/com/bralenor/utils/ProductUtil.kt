package com.bralenor.utils

import android.content.Context
import com.bralenor.MobileAppSession
import com.bralenor.ecommerce.order.models.menu.CookingInstruction
import com.bralenor.ecommerce.order.models.order.ToppingSide
import com.bralenor.ecommerce.order.models.menu.Flavor
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Size
import com.bralenor.ecommerce.order.models.menu.Side
import com.bralenor.ecommerce.order.models.menu.Variant
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.MenuHelper
import com.bralenor.ecommerce.order.util.MenuUtil

/**
 * Kinds of menu products, by the menu's product type (Pizza, Pasta, Wings, Drinks ...) or, for the
 * build-your-own products, by their product code; a null product is none of them.
 */
object ProductUtil {

    /** The build-your-own pizza's product code (the pizza builder). */
    private const val BUILD_YOUR_OWN_PIZZA_CODE = "S_PIZZA"

    /** The build-your-own pasta's product code. */
    private const val BUILD_YOUR_OWN_PASTA_CODE = "S_BUILD"

    /** The build-your-own hoagie's product code. */
    private const val BUILD_YOUR_OWN_HOAGIE_CODE = "S_BYOHOAGIE"

    /** The build-your-own sandwich slide's product code. */
    private const val BUILD_YOUR_OWN_SANDWICH_SLIDE_CODE = "S_BYOSLIDE"

    /** The menu's cheese topping code. */
    private const val CHEESE_CODE = "C"

    /** The large pizza's size code (the builder's default pizza size). */
    private const val PIZZA_LARGE_SIZE_CODE = "14"

    /** The name a line of [variant] goes by (the cart's upsell analytics): the menu product's name, else the variant's. */
    @JvmStatic
    fun getProductName(variant: Variant?, product: Product?): String? = product?.name ?: variant?.name

    @JvmStatic
    fun isPizza(product: Product?): Boolean = MenuUtil.isPizza(product)

    @JvmStatic
    fun isPasta(product: Product?): Boolean = MenuUtil.isPasta(product)

    @JvmStatic
    fun isWings(product: Product?): Boolean = product?.productType.equals("Wings", ignoreCase = true)

    @JvmStatic
    fun isDrinkProduct(product: Product?): Boolean = product?.productType.equals("Drinks", ignoreCase = true)

    @JvmStatic
    fun isBuildYourOwnPizza(product: Product?): Boolean = product?.code == BUILD_YOUR_OWN_PIZZA_CODE

    @JvmStatic
    fun isBuildYourOwnPasta(product: Product?): Boolean = product?.code == BUILD_YOUR_OWN_PASTA_CODE

    @JvmStatic
    fun isBuildYourOwnHoagie(product: Product?): Boolean = product?.code == BUILD_YOUR_OWN_HOAGIE_CODE

    @JvmStatic
    fun isBuildYourOwnSandwichSlide(product: Product?): Boolean = product?.code == BUILD_YOUR_OWN_SANDWICH_SLIDE_CODE

    /**
     * The chosen cooking instructions as one line after the heading ("Special Instructions Light Bake,
     * Well Done"); just the names for a blank heading, an empty string for none.
     */
    @JvmStatic
    fun getCookingInstructionDescription(instructions: List<CookingInstruction>?, heading: String): String {
        val names = instructions.orEmpty().mapNotNull { it.name }.joinToString(", ")
        if (names.isEmpty()) return ""
        return if (heading.isBlank()) names else "$heading $names"
    }

    @JvmStatic
    fun isBread(product: Product?): Boolean = product?.productType.equals("Bread", ignoreCase = true)

    @JvmStatic
    fun isDessert(product: Product?): Boolean = product?.productType.equals("Dessert", ignoreCase = true)

    /** Salads (the menu's GSalad type, or any type named Salad). */
    @JvmStatic
    fun isSalad(product: Product?): Boolean = product?.productType?.contains("Salad", ignoreCase = true) == true

    /** The dipping cups a product comes with: its default sides' quantities added up. */
    @JvmStatic
    fun getMaxDippingCups(defaultSides: Map<String, Side>?): Int = defaultSides?.values?.sumOf { it.defaultQuantity } ?: 0


    /**
     * The other form of a product with an extra section upsell (mac and cheese with or without the buffalo drizzle):
     * a new line of the product its ShouldDisplayExtraSectionUpsell tag names, on the variant of the same size (else
     * its first); null when the variant's product names none or the menu lacks it.
     */
    @JvmStatic
    fun loadOppositeOrderProductMacAndCheese(variantCode: String?, menuHelper: MenuHelper): OrderProduct? {
        val variant = menuHelper.getVariant(variantCode) ?: return null
        val oppositeCode = menuHelper.getProductFromVariantCode(variantCode)?.tags?.shouldDisplayExtraSectionUpsell
        val opposite = menuHelper.getProductFromProductCode(oppositeCode) ?: return null
        val variants = opposite.variants.orEmpty()
        val oppositeVariant = variants.firstOrNull { menuHelper.getVariant(it)?.sizeCode == variant.sizeCode }
            ?: variants.firstOrNull() ?: return null
        return menuHelper.createProductLineFromVariantCode(oppositeVariant)
    }

    /** A drink line of an order (the priced order's category code of the line, "Drinks"). */
    @JvmStatic
    fun isDrink(orderProduct: OrderProduct?): Boolean = orderProduct?.categoryCode.equals("Drinks", ignoreCase = true)

    /** Stores the chosen cooking instructions on the line as the menu's comma-separated codes (none: no instructions). */
    @JvmStatic
    fun updateCookingInstructionString(instructions: List<CookingInstruction>?, orderProduct: OrderProduct) {
        orderProduct.cookingInstructions = instructions.orEmpty().mapNotNull { it.code }.joinToString(",")
    }

    /** Cheese put on both halves in the same amount is put on the whole pizza, as the menu's lines name it. */
    @JvmStatic
    fun fixCheeseFormat(orderProduct: OrderProduct) {
        val cheese = orderProduct.toppingOptionList?.firstOrNull { it.code == CHEESE_CODE } ?: return
        val left = ToppingUtil.getQuantityForPart(cheese, ToppingSide.LEFT)
        val right = ToppingUtil.getQuantityForPart(cheese, ToppingSide.RIGHT)
        if (left > 0f && left == right && ToppingUtil.getQuantityForPart(cheese, ToppingSide.WHOLE) == 0f) {
            cheese.weightDistribution.clear()
            ToppingUtil.setQuantityForPart(cheese, ToppingSide.WHOLE, left)
        }
    }

    /** Bread and dip combos: the menu's product type (and the priced line's category) "BreadDipCombos". */
    @JvmStatic
    fun isBreadDipsCombo(product: Product?): Boolean = product?.productType.equals("BreadDipCombos", ignoreCase = true)

    /** A dip cup of the bread menu: its product code ends in DIP (F_MARDIP, F_FVCHEDIP, F_APPLEDIP). */
    @JvmStatic
    fun isDips(product: Product?): Boolean = product?.code?.endsWith("DIP", ignoreCase = true) == true

    /** Tots: the menu's product type "Tots". */
    @JvmStatic
    fun isTots(product: Product?): Boolean = product?.productType.equals("Tots", ignoreCase = true)

    /** Loaded chicken: the menu's product type "LoadedChicken". */
    @JvmStatic
    fun isLoadedChicken(product: Product?): Boolean = product?.productType.equals("LoadedChicken", ignoreCase = true)

    /** A mac and cheese pasta variant: its variant code names MAC. */
    @JvmStatic
    fun isMacAndCheese(variantCode: String?): Boolean = variantCode?.contains("MAC", ignoreCase = true) == true

    /** The large (14") variant of the build-your-own pizza, the one the MOREflation coupon takes. */
    @JvmStatic
    fun isMOREflationLargeBYOP(variantCode: String?): Boolean = variantCode?.contains(PIZZA_LARGE_SIZE_CODE) == true

    /** Products the builder opens on a default size (pizza, wings, drinks: ProductWizardHelper.DefaultType). */
    @JvmStatic
    fun isDefaultSizeProduct(product: Product?): Boolean = isPizza(product) || isWings(product) || isDrinkProduct(product)

    /**
     * The extra price of the crust (flavor) over the cheapest crust of the size picked, as "+$1.50", for a product
     * built for a coupon (the coupon's price is for the cheapest); empty when there is none or no coupon.
     */
    @JvmStatic
    fun getUpchargeString(context: Context, session: MobileAppSession, couponCode: String?, flavorCode: String?): String {
        if (couponCode.isNullOrBlank()) return ""
        val ofSize = session.variants.orEmpty().filter { it.sizeCode == session.sizeCode }
        val price = ofSize.firstOrNull { it.flavorCode == flavorCode }?.price?.toDoubleOrNull() ?: return ""
        val lowest = ofSize.mapNotNull { it.price?.toDoubleOrNull() }.minOrNull() ?: return ""
        return if (price > lowest) "+" + FormatUtil.formatPrice(price - lowest) else ""
    }

    /** A variant's size and flavor (crust) as the cart shows them ("Medium (12") Hand Tossed"); a missing one is left out. */
    @JvmStatic
    fun getFormattedFlavor(size: Size?, flavor: Flavor?): String = listOfNotNull(size?.name, flavor?.name).joinToString(" ")

    /** The calories the priced order's nutrition gives the line (keyed by its product ID); null when it gives none. */
    @JvmStatic
    fun getCaloriesText(session: MobileAppSession, orderProduct: OrderProduct): String? =
        session.productNutritionMap?.get(orderProduct.productId.toString())?.calories
}
