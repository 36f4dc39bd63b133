package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection

/**
 * Declare all constant test tags that could be used in the testing-related code
 */
public object SizeSelectorSectionTestTags {
    /**
     * Tests find nodes by these exact strings, so renaming a value breaks any lookup that uses it.
     */
    public const val PRODUCT_BUILDER_SIZE_SELECTOR_ROW_TAG: String = "productBuilderSizeSelectorRowTag"
    public const val PRODUCT_BUILDER_SIZE_SELECTOR_ITEM: String = "productBuilderSizeSelectorItemTag"
}
