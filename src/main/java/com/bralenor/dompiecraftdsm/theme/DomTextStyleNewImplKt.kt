/*
 * Declares a private Int constant equal to 1, visible only inside this file.
 */
@file:JvmName("DomTextStyleNewImplKt")

package com.bralenor.dompiecraftdsm.theme

private const val INCREASE_FACTOR: Int = 1
