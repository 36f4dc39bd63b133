/*
 * Returns null for any argument, including null; the Nothing? return type allows no other value.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

private object SearchCarryoutStoreDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
