/*
 * Outcome of an operation; the stateless cases are Result<Nothing> singletons, which covariance
 * lets stand in for any Result<R>.
 */
package com.bralenor.common.kt.model

sealed class Result<out R> {
    object Warning : Result<Nothing>()
    object OnFailure : Result<Nothing>()
    object InProgress : Result<Nothing>()
    object OnFinish : Result<Nothing>()
    data class OnSuccess<out R>(val value: R) : Result<R>()
    data class OnFailureWithData<out R>(val value: R) : Result<R>()
}
