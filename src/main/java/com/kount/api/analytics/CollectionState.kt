/*
 * Lists the stages of a collection run; each constant can carry a CollectionError recorded through
 * setError.
 */
package com.kount.api.analytics

import com.kount.api.CollectionError

internal enum class CollectionState(private var collectionStatus: String) {

    INPROGRESS("INPROGRESS"), FAILED("FAILED"),
    COMPLETED("COMPLETED"), NOT_STARTED("NOT_STARTED");

    /**
     * Enum constants are singletons, so this error is shared process-wide by every user of the
     * constant.
     */
    private var error: CollectionError? = null

    fun getError(): CollectionError? = error

    fun setError(error: CollectionError) {
        this.error = error
    }
}
