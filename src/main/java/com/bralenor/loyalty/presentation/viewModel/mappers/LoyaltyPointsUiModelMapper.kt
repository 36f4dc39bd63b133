/*
 * Turns the domain LoyaltyPoints into the UI model. Balances pass through, while an empty title,
 * message or congrats text becomes null. Example: title "" maps to null and title "Hi" stays "Hi".
 * When the cart is present, its product becomes the order section.
 */
package com.bralenor.loyalty.presentation.viewModel.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.loyalty.presentation.data.LoyaltyPointsOrderUIModel
import com.bralenor.loyalty.presentation.data.LoyaltyPointsUIModel

class LoyaltyPointsUiModelMapper : Mapper<LoyaltyPoints, LoyaltyPointsUIModel> {
    override fun map(from: LoyaltyPoints): LoyaltyPointsUIModel = from.run {
        LoyaltyPointsUIModel(
            pendingPointBalance = pendingPointBalance,
            vestedPointBalance = vestedPointBalance,
            title = title.ifEmpty { null },
            message = message.ifEmpty { null },
            congratsText = congratsText.ifEmpty { null },
            orderUIModel = with(cart) {
                // The order model is built only when the cart is non-null; otherwise
                // orderUIModel is null.
                cart?.run {
                    LoyaltyPointsOrderUIModel(
                        sectionTitle = title,
                        sectionDescription = description,
                        title = product.name,
                        description = product.variant,
                        price = product.points,
                        image = product.imageBase?.url,
                        disclaimerIcons = product.disclaimerIcons?.map {
                            // Each disclaimer id is wrapped as a DisclaimerIcon before being
                            // converted to strings. A null id list reaches
                            // disclaimerOptionsToStringList as null.
                            DisclaimerIcon(id = it)
                        }.disclaimerOptionsToStringList()
                    )
                }
            },
        )
    }
}
