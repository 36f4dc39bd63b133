/*
 * Profile attribute keys and values used when reporting login state to Marketing Cloud.
 */
package com.bralenor.domprofile.domain.interactor

internal const val LOGGED_IN_TAG = "is_logged_in"
internal const val LOGGED_IN_YES = "YES"
internal const val LOGGED_IN_NO = "NO"
internal const val ECOM_TAG = "ecom_id"
