package com.bralenor.utils

import com.bralenor.ecommerce.order.models.menu.CookingInstruction
import com.bralenor.ecommerce.order.models.menu.Product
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
}
