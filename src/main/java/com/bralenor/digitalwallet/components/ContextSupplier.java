/*
 * Binds a Context to a selector so that a no-argument Kotlin function can later build a view
 * binding or read a text color for one of several digital wallet components. Nothing happens until
 * invoke is called, and each call re-runs the chosen static method with the same stored context,
 * so a binding supplier yields a fresh result per call unless the callee caches it.
 */
package com.bralenor.digitalwallet.components;

import android.content.Context;

import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeFiveOrders;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeFourOrders;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeOneOrder;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeThreeOrders;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeTwoOrders;
import com.bralenor.digitalwallet.components.bonuschallengeorders.BonusChallengeWinnerComponent;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {

    public final int selector;
    public final Context context;

    public ContextSupplier(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Each numbered case forwards the stored context untouched; the result type differs by
        // case, so callers must cast to what their selector produces.
        switch (selector) {
            case 0:
                return BonusChallengePressStartButton.inflateBinding(context);
            case 1:
                return DigitalWalletBadge.createBinding(context);
            case 2:
                return DigitalWalletSectionView.inflateBinding(context);
            case 3:
                // Cases 3 and 4 return color values from the section view rather than bindings.
                return DigitalWalletSectionView.readSelectedSectionTextColor(context);
            case 4:
                return DigitalWalletSectionView.readDefaultSectionTextColor(context);
            case 5:
                return BonusChallengeFiveOrders.inflateBinding(context);
            case 6:
                return BonusChallengeFourOrders.inflateBinding(context);
            case 7:
                return BonusChallengeOneOrder.inflateBinding(context);
            case 8:
                return BonusChallengeThreeOrders.inflateBinding(context);
            case 9:
                return BonusChallengeTwoOrders.inflateBinding(context);
            // Case 10 shares the default branch, so any selector outside 0 to 9, such as 11 or -1,
            // also inflates the winner component binding.
            case 10:
            default:
                return BonusChallengeWinnerComponent.inflateBinding(context);
        }
    }
}
