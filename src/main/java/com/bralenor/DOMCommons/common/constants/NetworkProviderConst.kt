/*
 * Declares one top-level string constant, ORGANIZATION_VALUE, for shared use.
 */
package com.bralenor.domcommons.common.constants

const val ORGANIZATION_VALUE = "android.nativeapp"
