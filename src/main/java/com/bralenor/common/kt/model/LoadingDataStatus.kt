/*
 * Progress and outcome states reported while data is loading.
 */
package com.bralenor.common.kt.model

enum class LoadingDataStatus {
    IN_PROGRESS, ON_FINISH, FAILED, WARNING, SUCCESS
}
