/*
 * Lists the product builder's sections. Reordering them changes each value's ordinal and its
 * compareTo results.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

enum class ProductBuilderSection {
    QUANTITY,
    SIZE,
    MENU_OPTIONS,
    BASE,
    CRUST_SEASONING,
    SAUCE,
    CHEESE,
    MEAT,
    VEGEMORE,
    ADDONCHEESES,
    TOPPINGS,
    INCLUDED,
    SIDES,
    COOKING_INSTRUCTIONS
}
