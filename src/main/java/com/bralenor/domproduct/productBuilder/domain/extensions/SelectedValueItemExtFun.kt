/*
 * Finds and replaces a SelectedValueItem in a list, by value or by position, without changing the
 * original list.
 */
package com.bralenor.domproduct.productBuilder.domain.extensions

import com.bralenor.domcommons.data.builder.models.SelectedValueItem

private const val INDEX_NOT_FOUND = -1

fun List<SelectedValueItem>.findItemIndex(value: String?): Int {
    // Null or empty values never match, so they return -1 even if an item holds an empty value.
    if (value.isNullOrEmpty()) return INDEX_NOT_FOUND

    this.forEachIndexed { index, selectedValueItem ->
        if (selectedValueItem.value == value) {
            // Returns on the first match, so with duplicate values the lowest index wins.
            return index
        }
    }
    return INDEX_NOT_FOUND
}

fun List<SelectedValueItem>.updateItemAt(
    index: Int,
    transform: (SelectedValueItem) -> SelectedValueItem
): List<SelectedValueItem> {
    // An out-of-range index, including the -1 from findItemIndex, returns the same list. Otherwise
    // a new list is built in which only that position is transformed.
    if (index < 0 || index >= this.size) return this
    return this.mapIndexed { currentIndex, selectedValueItem ->
        if (currentIndex == index) transform(selectedValueItem) else selectedValueItem
    }
}
