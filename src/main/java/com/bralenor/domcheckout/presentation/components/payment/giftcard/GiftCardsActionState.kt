/*
 * Bundles the gift card section's callbacks, and each defaults to a no-op. A caller sets only the
 * events it handles, and any unset event is ignored. onStateChanged receives a whole
 * GiftCardsUIState, and onFocusLost receives a GiftCardValidationType.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType

data class GiftCardsActionState(
    val onApply: () -> Unit = {},
    val onRemove: (GiftCard) -> Unit = {},
    val onTooltipClicked: () -> Unit = {},
    val onToggleSelectedChanged: (Boolean) -> Unit = {},
    val onFocusLost: (GiftCardValidationType) -> Unit = {},
    val onStateChanged: (GiftCardsUIState) -> Unit = {},
    val onAddAnotherGiftCard: () -> Unit = {}
)
