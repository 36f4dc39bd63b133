/*
 * Turns an item-based content-type function into an index-based one by passing items[index] to
 * contentType.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

private class SearchCarryoutStoreItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
