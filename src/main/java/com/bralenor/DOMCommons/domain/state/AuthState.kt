/*
 * Three singleton token-refresh states; each is a single object instance, so checks use is or ==.
 */
package com.bralenor.domcommons.domain.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class AuthState {
    object Idle : AuthState()
    object RefreshingToken : AuthState()
    object TokenRefreshed : AuthState()
}
