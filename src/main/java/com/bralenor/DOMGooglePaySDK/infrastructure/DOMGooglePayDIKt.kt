/*
 * Declares two string constants that are private to this file.
 */
package com.bralenor.domgooglepaysdk.infrastructure

private const val EPROTECT_MAPPER = "EPROTECT_MAPPER"

private const val EPROTECT_RETROFIT = "EPROTECT_RETROFIT"
