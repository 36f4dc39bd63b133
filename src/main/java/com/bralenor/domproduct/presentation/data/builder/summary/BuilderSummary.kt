/*
 * Turns domain item summaries into display rows for the builder summary, with each text field made
 * non-null for the view.
 */
package com.bralenor.domproduct.presentation.data.builder.summary

import com.bralenor.domproduct.domain.model.ItemSummary
import com.bralenor.domproduct.presentation.data.builder.side.BuilderSide

data class BuilderSummary(
    val name: String,
    val items: List<String>,
    val quantity: String,
    val sideOption: List<BuilderSide>?
) {
    companion object {
        /**
         * A null list yields an empty list, null names and item lists become empty, and the
         * quantity becomes its string form, so 2 is shown as "2".
         */
        fun map(itemSummary: List<ItemSummary>?): List<BuilderSummary> {
            return itemSummary?.map {
                BuilderSummary(
                    name = it.name.orEmpty(),
                    items = it.items.orEmpty(),
                    quantity = it.quantity.toString(),
                    sideOption = BuilderSide.map(it.sideOption)
                )
            }.orEmpty()
        }
    }
}
