/*
 * Holds ProfileImage's inputs. borderColor defaults to Color.Unspecified, and fallbackImage must
 * be a drawable resource id.
 */
package com.bralenor.dompiecraftdsm.atoms.profileImage

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class ProfileImageState(
    val imagePath: String,
    val size: Dp,
    val borderColor: Color = Color.Unspecified,
    @DrawableRes val fallbackImage: Int,
)
