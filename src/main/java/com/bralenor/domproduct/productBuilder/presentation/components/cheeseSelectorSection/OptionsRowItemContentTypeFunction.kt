package com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection

import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData

/**
 * Always returns null, so every row item shares a single content type.
 */
internal class OptionsRowItemContentTypeFunction(
    private val items: List<OptionsSelectorData>,
) : (Int) -> Any? {
    // Items have no content type; the item is still read so an invalid index fails.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
