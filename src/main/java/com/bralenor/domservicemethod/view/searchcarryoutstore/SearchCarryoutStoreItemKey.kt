/*
 * Turns an item-based key function into an index-based one by passing items[index] to key.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

private class SearchCarryoutStoreItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
