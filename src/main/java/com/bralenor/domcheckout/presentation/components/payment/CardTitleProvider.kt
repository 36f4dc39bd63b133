/*
 * A singleton function object that builds a title string from a saved card and an Android Context,
 * fitting any callback of that shape.
 */
package com.bralenor.domcheckout.presentation.components.payment

import android.content.Context
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Placeholder callback provider for card title.
 */
internal object CardTitleProvider : (SavedCustomerCard, Context) -> String {
    /**
     * The same literal comes back for every card and context, so no string resources are looked
     * up.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(
        card: SavedCustomerCard,
        context: Context
    ): String = "Card Title"
}
