/*
 * Builds lazy-list keys by passing each index and its item to the supplied key lambda; an index
 * outside items throws.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection

import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData

internal class OptionsRowItemKeyFunction(
    private val key: (index: Int, item: OptionsSelectorData) -> Any,
    private val items: List<OptionsSelectorData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
