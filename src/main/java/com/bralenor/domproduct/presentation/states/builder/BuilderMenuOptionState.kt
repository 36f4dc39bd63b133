/*
 * Converts the builder's menu options into a visible menu-option state and hands it to a callback.
 * Nothing is emitted unless both menuOptions and its values list are non-null, so builders without
 * menu options produce no callback at all.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.model.MenuOption
import com.bralenor.domproduct.domain.model.MenuOptionsType
import com.bralenor.domproduct.domain.model.ProductBuilder

@ExcludeFromJacocoGeneratedReport
data class BuilderMenuOptionState(
    val title: String? = null,
    val description: String? = null,
    val isHorizontalScroll: Boolean? = null,
    val options: List<MenuOption> = listOf(),
    val isVisible: Boolean = false,
    val isSingleProduct: Boolean = false
) {
    companion object {
        fun map(
            builder: ProductBuilder,
            onStateMapped: (BuilderMenuOptionState) -> Unit,
        ) {
            val menuOptions = builder.menuOptions
            if(menuOptions != null){
               val options = menuOptions.values
               if(options != null){
                   // The last positional argument fills isSingleProduct, which is true only for
                   // the SINGLE_BANNER type, and the title falls back to an empty string even
                   // though the field allows null.
                   onStateMapped(
                       BuilderMenuOptionState(
                           title = menuOptions.label.orEmpty(),
                           description = menuOptions.description,
                           isHorizontalScroll = menuOptions.scroll.isTrue(),
                           options = options,
                           isVisible = true,
                           menuOptions.type == MenuOptionsType.SINGLE_BANNER,
                       )
                   )
               }
            }
        }
    }
}
