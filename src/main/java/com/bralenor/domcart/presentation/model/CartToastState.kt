/*
 * One cart toast's text and type; a default random UUID id makes otherwise equal toasts unequal.
 */
package com.bralenor.domcart.presentation.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import java.util.UUID

@ExcludeFromJacocoGeneratedReport
internal data class CartToastState(
    val text: String,
    val type: ToastType,
    val id: String = UUID.randomUUID().toString()
)
