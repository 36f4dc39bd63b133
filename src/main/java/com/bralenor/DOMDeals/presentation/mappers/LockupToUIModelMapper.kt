/*
 * Converts a domain Lockup into its UI model, copying vertical and description.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domcommons.domain.models.deal.Lockup
import com.bralenor.domdeals.presentation.uiModel.LockupUIModel

class LockupToUIModelMapper {
    fun map(from: Lockup?): LockupUIModel? {
        // A null Lockup maps to null, and descriptionMarkdown is always passed as null.
        return from?.let {
            LockupUIModel(
                vertical = it.vertical,
                description = it.description,
                null
            )
        }
    }
}
