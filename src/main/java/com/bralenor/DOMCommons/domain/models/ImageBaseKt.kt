/*
 * Maps a domain ImageBase onto the same-named design-system class; the four fields pass
 * positionally, so their order must match.
 */
@file:JvmName("ImageBaseKt")

package com.bralenor.domcommons.domain.models

fun ImageBase.toDSMImageBase(): com.bralenor.dompiecraftdsm.components.upsellProduct.ImageBase {
    return com.bralenor.dompiecraftdsm.components.upsellProduct.ImageBase(
        this.url,
        this.focalPointX,
        this.focalPointY,
        this.altText
    )
}
