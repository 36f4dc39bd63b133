package com.bralenor.domproduct.presentation.sections.builder

class ItemsIndexedNullLambda(private val items: List<Any?>): Function1<Int, Any?> {
    /**
     * Always yields null. The list read still throws for an out-of-range index.
     */
    override fun invoke(index: Int): Any? {
        // Reads the item at the index, but never gives a value for it.
        items[index]
        return null
    }
}
