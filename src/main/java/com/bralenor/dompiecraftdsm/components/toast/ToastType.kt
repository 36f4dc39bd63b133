/*
 * Each variant fixes a toast's background, text and icon colours and its icon drawable. Every
 * variant takes SHORT duration and sets useIconColorForLeadIcon unless it overrides them. DANGER
 * takes LONG and uses one colour for both text and icon, and DEAL turns the lead-icon flag off.
 */
package com.bralenor.dompiecraftdsm.components.toast

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor

enum class ToastType(
    val backgroundColor: Color,
    val textColor: Color,
    val iconColor: Color,
    @DrawableRes val iconRes: Int,
    val useIconColorForLeadIcon: Boolean = true,
    val defaultDuration: ToastDuration = ToastDuration.SHORT,
) {
    INFO(DomColor.LightBlue, DomColor.TextPrimary, DomColor.Blue800, R.drawable.dom_ic_toast_info_new),
    SUCCESS(DomColor.LightGreen, DomColor.TextPrimary, DomColor.StatusConfirm, R.drawable.dom_ic_toast_success),
    WARNING(DomColor.LightYellow, DomColor.SemanticWarning, DomColor.Yellow700, R.drawable.dom_ic_toast_warning),
    DANGER(
        DomColor.LightRed,
        DomColor.Danger,
        DomColor.Danger,
        R.drawable.dom_ic_toast_danger_new,
        defaultDuration = ToastDuration.LONG,
    ),
    DEAL(DomColor.Blue300, DomColor.TextPrimary, DomColor.Blue, R.drawable.dom_blue_deal_icon, useIconColorForLeadIcon = false),
    ;

    /**
     * True only for DANGER.
     */
    fun isDanger(): Boolean = this == DANGER
}
