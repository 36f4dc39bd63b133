/*
 * Copies each side's name, quantity and disclaimer icons into a side UI model, keeping order;
 * unlike the upsell cell mapper, a null input stays null.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domcommons.domain.models.deal.Side
import com.bralenor.domdeals.presentation.uiModel.SideUIModel

class SidesUIModelMapper {

    fun map(from: List<Side>?): List<SideUIModel>? {
        return from?.map {
            SideUIModel(
                name = it.name,
                quantity = it.quantity,
                disclaimerIcons = it.disclaimerIcons
            )
        }
    }
}
