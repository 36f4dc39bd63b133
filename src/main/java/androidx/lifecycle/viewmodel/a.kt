/*
 * Empty shared extras; every lookup returns null whatever the key.
 */
package androidx.lifecycle.viewmodel

object a : CreationExtras() {
    override fun <T> a(key: b<T>): T? = null
}
