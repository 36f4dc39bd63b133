/*
 * Binds a guest banner action object to a no-argument callback so each banner button can get its
 * own click handler without a separate class. The selector fixed at construction decides whether
 * the left or the right button handler receives the action when invoke runs.
 */
package com.bralenor.loyalty.presentation.components.loyaltySoccerShootout;

import kotlin.jvm.functions.Function0;

public final class LoyaltySoccerShootoutActionInvoker implements Function0 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int callSwitch;
    public final LoyaltySoccerShootoutGuestBannerAction action;

    public LoyaltySoccerShootoutActionInvoker(LoyaltySoccerShootoutGuestBannerAction loyaltySoccerShootoutGuestBannerAction, int callSwitch) {
        this.callSwitch = callSwitch;
        this.action = loyaltySoccerShootoutGuestBannerAction;
    }

    @Override
    public final Object invoke() {
        // 0 routes to the left-button handler; any other value, not just 1, routes to the
        // right-button handler.
        switch (this.callSwitch) {
            case 0: {
                LoyaltySoccerShootoutGuestBannerAction loyaltySoccerShootoutGuestBannerAction = action;
                return LoyaltySoccerShootoutGuestBannerKt.onLeftButtonClicked(loyaltySoccerShootoutGuestBannerAction);
            }
            default: {
                LoyaltySoccerShootoutGuestBannerAction loyaltySoccerShootoutGuestBannerAction = action;
                return LoyaltySoccerShootoutGuestBannerKt.onRightButtonClicked(loyaltySoccerShootoutGuestBannerAction);
            }
        }
    }
}
