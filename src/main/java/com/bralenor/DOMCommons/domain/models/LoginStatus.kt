/*
 * Three sign-in outcomes, SUCCESS, FAIL and SKIP, carried by SignInResult.
 */
package com.bralenor.domcommons.domain.models

enum class LoginStatus {
    SUCCESS,
    FAIL,
    SKIP
}
