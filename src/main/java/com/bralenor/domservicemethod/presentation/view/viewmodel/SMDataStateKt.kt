/*
 * Gives a null-returning cast from any SMDataState to its Data case.
 */
@file:JvmName("SMDataStateKt")

package com.bralenor.domservicemethod.presentation.view.viewmodel

internal fun SMDataState.asData(): SMDataState.Data? {
    return (this as? SMDataState.Data)
}
