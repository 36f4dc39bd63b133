/*
 * Defines the border sizes for info and error cart alerts, taken from DomSize tokens.
 */
@file:JvmName("CartAlertTypeKt")

package com.bralenor.domcart.presentation.view.cartAlert

import com.bralenor.dompiecraftdsm.tokens.DomSize

internal val INFO_BORDER_SIZE = DomSize.minimal
internal val ERROR_BORDER_SIZE = DomSize.xTiny
