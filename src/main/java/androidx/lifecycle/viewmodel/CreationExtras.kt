/*
 * Defines a keyed set of creation values: subclasses answer lookups through a, while equality,
 * hashing and toString depend only on the insertion-ordered extras map.
 */
package androidx.lifecycle.viewmodel

abstract class CreationExtras internal constructor() {

    @JvmField
    val extras: LinkedHashMap<b<*>, Any?> = LinkedHashMap()

    public abstract fun <T> a(key: b<T>): T?

    final override fun equals(other: Any?): Boolean {
        if (other is CreationExtras) {
            // Different subclasses compare equal when their maps match, e.g. a d built from the
            // empty a equals a itself.
            return extras == other.extras
        }
        return false
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
