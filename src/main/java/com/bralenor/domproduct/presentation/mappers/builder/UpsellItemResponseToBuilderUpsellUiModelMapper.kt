/*
 * Copies an upsell response's title, messages, upsell ids and image base into the builder's upsell
 * UI model.
 */
package com.bralenor.domproduct.presentation.mappers.builder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse
import com.bralenor.domproduct.presentation.sections.upsell.BuilderUpsellUiModel

class UpsellItemResponseToBuilderUpsellUiModelMapper :
    Mapper<UpSellItemResponse?, BuilderUpsellUiModel> {
    /**
     * A null response still produces a model, with every field set to null.
     */
    override fun map(from: UpSellItemResponse?): BuilderUpsellUiModel {
        return BuilderUpsellUiModel(
            from?.title,
            from?.message,
            from?.acceptMessage,
            from?.denyMessage,
            from?.upsellIds,
            from?.imageBase,
        )
    }
}
