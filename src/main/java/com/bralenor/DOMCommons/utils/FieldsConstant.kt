package com.bralenor.domcommons.utils

/**
 * These limits are character counts used by form fields; the phone size of 13 allows room beyond
 * plain digits.
 */
object FieldsConstant {

    /**
     * Regular min length [String].
     */
    const val REGULAR_MIN_SIZE: Int = 8

    /**
     * Password regular min length [String].
     */
    const val REGULAR_PASSWORD_MIN_SIZE: Int = 8

    /**
     * Regular max length [String].
     */
    const val REGULAR_MAX_SIZE: Int = 40

    /**
     * Password regular max length [String].
     */
    const val PASSWORD_MAX_SIZE: Int = 40

    /**
     * Email regular max length [String].
     */
    const val REGULAR_EMAIL_MAX_SIZE: Int = 1000

    /**
     * Passcode regular max length [String].
     */
    const val PASSCODE_REGULAR_SIZE: Int = 6

    /**
     * Phone Number regular max length [String].
     */
    const val PHONE_NUMBER_SIZE: Int = 13
}
