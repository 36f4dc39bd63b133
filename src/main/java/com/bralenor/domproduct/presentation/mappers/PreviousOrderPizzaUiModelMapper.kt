/*
 * Turns a nullable list of previous-order product builders into a nullable list of pizza UI
 * models, one per element, in the same order.
 */
package com.bralenor.domproduct.presentation.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.PreviousOrderPizzaUiModel
import com.bralenor.domproduct.domain.model.PreviousOrderProductBuilder

class PreviousOrderPizzaUiModelMapper :
    Mapper<List<PreviousOrderProductBuilder>?, List<PreviousOrderPizzaUiModel>?> {
    override fun map(from: List<PreviousOrderProductBuilder>?): List<PreviousOrderPizzaUiModel>? {
        // A null input list yields null rather than an empty list, and each null field, including
        // a missing image, becomes an empty string.
        return from?.map { previousOrderProductBuilder ->
            PreviousOrderPizzaUiModel(
                previousOrderProductBuilder.name.orEmpty(),
                previousOrderProductBuilder.description.orEmpty(),
                previousOrderProductBuilder.productKey.orEmpty(),
                previousOrderProductBuilder.image?.url.orEmpty()
            )
        }
    }
}
