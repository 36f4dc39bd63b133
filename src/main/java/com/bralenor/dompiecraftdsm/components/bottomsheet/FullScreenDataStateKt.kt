/*
 * Defines a ready-made FullScreenDataState preset with a blue header.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Only titleColor, showClose, headerColor and headerDividerColor differ from the defaults, so the
 * divider blends into the header. The other named arguments repeat default values.
 */
val blueFullScreenTopBarData = FullScreenDataState(
    title = "",
    subTitle = null,
    showClose = true,
    backText = null,
    titleColor = DomColor.white,
    showBack = false,
    heightFraction = null,
    headerColor = DomColor.blue,
    headerDividerColor = DomColor.blue
)
