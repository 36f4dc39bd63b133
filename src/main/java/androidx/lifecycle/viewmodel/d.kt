/*
 * Copies another set's map at construction, defaulting to the empty a, then answers lookups from
 * that map.
 */
package androidx.lifecycle.viewmodel

public class d(initialExtras: CreationExtras = a) :
    CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    override fun <T> a(key: b<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }
}
