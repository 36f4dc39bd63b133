/*
 * Groups the gift card callbacks into one value. State changes arrive as a whole GiftCardsUIState,
 * removal names the specific GiftCard, and selection is passed as a Boolean.
 */
package com.bralenor.domcheckout.presentation.actions

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * onTriggerGiftCardInfoAsyncValidation takes the field to validate along with a Long delayTime, so
 * each call sets its own delay.
 */
@ExcludeFromJacocoGeneratedReport
data class GiftCardActions(
    val onApplyGiftCard: () -> Unit,
    val onRemoveGiftCard: (GiftCard) -> Unit,
    val onGiftCardSelectedChanged: (Boolean) -> Unit,
    val onAddAnotherGiftCard: () -> Unit,
    val onNavigateToGiftCardInfo: () -> Unit,
    val onTriggerGiftCardInfoAsyncValidation: (field: GiftCardValidationType, delayTime: Long) -> Unit,
    val onGiftCardStateChanged: (GiftCardsUIState) -> Unit
)
