/*
 * Binds a LoyaltyDealsCardAction to one of five no-argument click handlers in LoyaltyDealsCardKt,
 * chosen by the id given at construction, so a handler can be passed wherever a Function0 is
 * expected. The same stored action is handed to the handler on every invoke.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard;

public final class LoyaltyDealsCardActionLambda implements kotlin.jvm.functions.Function0 {
    public final int lambdaId;
    public final LoyaltyDealsCardAction action;

    public LoyaltyDealsCardActionLambda(LoyaltyDealsCardAction loyaltyDealsCardAction, int i) {
        this.lambdaId = i;
        this.action = loyaltyDealsCardAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 3 pick distinct handlers. Id 4 and any other value, including negatives, reach
        // onFooterSecondaryClick.
        switch (this.lambdaId) {
            case 0:
                return LoyaltyDealsCardKt.onLoyaltyDealsCardClick(this.action);
            case 1:
                return LoyaltyDealsCardKt.InvokeButtonClick(this.action);
            case 2:
                return LoyaltyDealsCardKt.invokeCardButtonClick(this.action);
            case 3:
                return LoyaltyDealsCardKt.onFooterPrimaryClick(this.action);
            default:
                return LoyaltyDealsCardKt.onFooterSecondaryClick(this.action);
        }
    }
}
