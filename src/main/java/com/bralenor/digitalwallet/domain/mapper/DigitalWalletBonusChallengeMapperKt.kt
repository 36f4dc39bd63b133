/*
 * Declares a single file-private string identifier constant, usable only within this file.
 */
package com.bralenor.digitalwallet.domain.mapper

private const val BAND_JUMPER_ID = "BJUMP"
