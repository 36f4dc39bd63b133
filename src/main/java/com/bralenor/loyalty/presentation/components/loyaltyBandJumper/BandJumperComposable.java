/*
 * Packages two Compose content functions as one Function3, with the four captured objects read
 * differently per index. The index decides whether invoke renders the loyalty
 * questions-and-answers content or the band jumper card content. The scope argument is cast to j0
 * or b0 depending on the branch. The changed argument is passed on as an Integer.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.loyalty.domain.models.ChallengeStatus;
import com.bralenor.loyalty.presentation.data.LoyaltyProfiledActions;
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState;
import com.bralenor.loyalty.presentation.states.LoyaltyStates;
import com.bralenor.loyalty.presentation.view.LoyaltyProfiledContentKt;

import kotlin.jvm.functions.Function3;

public final class BandJumperComposable implements Function3 {
    // Selects which composable content this lambda renders; the captured values depend on it.
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BandJumperComposable(
            final Object first,
            final Object second,
            final Object third,
            final Object fourth,
            final int index
    ) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }


    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.index) {
            // Any index other than 0 treats first to fourth as LoyaltyStates,
            // LoyaltyNotificationState, b1 and LoyaltyProfiledActions. If an instance's captured
            // objects don't match its index, ClassCastException is thrown only when invoke runs,
            // not at construction.
            default:
                return LoyaltyProfiledContentKt.showQuestionsAndAnswers(
                        ((LoyaltyStates) this.first),
                        ((LoyaltyNotificationState) this.second),
                        ((b1) this.third),
                        ((LoyaltyProfiledActions) this.fourth),
                        (j0) scope,
                        (Composer) composer,
                        (Integer) changed
                );
            // Index 0 expects BandJumperData, ChallengeStatus, BandJumperState and
            // BandJumperAction, in that order, together with a b0 scope.
            case 0:
                return BandJumperKt.bandJumperCardContent(
                        ((BandJumperData) this.first),
                        ((ChallengeStatus) this.second),
                        ((BandJumperState) this.third),
                        ((BandJumperAction) this.fourth),
                        (b0) scope,
                        (Composer) composer,
                        (Integer) changed
                );
        }
    }

}
