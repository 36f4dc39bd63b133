/*
 * Captures a bonus challenge view holder, its press-start button, the challenge and two ints, and
 * replays them as a no-argument call to one of two static handlers on
 * DigitalWalletBonusChallengeViewHolder. The constructor used decides which handler runs, since
 * neither constructor takes a kind argument. The fields are final, so every invoke passes the same
 * values.
 */
package com.bralenor.digitalwallet.adapter.viewholder;

import com.bralenor.digitalwallet.components.BonusChallengePressStartButton;
import com.bralenor.digitalwallet.model.bonuschallenge.DigitalWalletBonusChallengeVO;

import kotlin.jvm.functions.Function0;

public final class BonusChallengeAction implements Function0 {

    public final int kind;
    public final DigitalWalletBonusChallengeViewHolder holder;
    public final BonusChallengePressStartButton button;
    public final DigitalWalletBonusChallengeVO challenge;
    public final int primaryValue;
    public final int secondaryValue;

    /**
     * The holder-first argument order sets kind 1, which calls onPressStartHidden$lambda3.
     */
    public BonusChallengeAction(DigitalWalletBonusChallengeViewHolder holder, BonusChallengePressStartButton button,
            DigitalWalletBonusChallengeVO challenge, int primaryValue, int secondaryValue) {
        kind = 1;
        this.holder = holder;
        this.button = button;
        this.challenge = challenge;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    /**
     * The challenge-first argument order sets kind 0, which calls
     * onPressStartClicked$lambda2$lambda1$lambda0, so swapping the first and third arguments at a
     * call site switches the handler.
     */
    public BonusChallengeAction(DigitalWalletBonusChallengeVO challenge, BonusChallengePressStartButton button,
            DigitalWalletBonusChallengeViewHolder holder, int primaryValue, int secondaryValue) {
        kind = 0;
        this.challenge = challenge;
        this.button = button;
        this.holder = holder;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Both branches pass holder, button, challenge, primaryValue and
                    // secondaryValue in that order, whichever constructor stored them.
                    int i3 = this.primaryValue;
                    int i10 = this.secondaryValue;
                    return DigitalWalletBonusChallengeViewHolder.onPressStartClicked$lambda2$lambda1$lambda0(holder, button, challenge, i3, i10);
                }
            default:
                {
                    int i11 = this.primaryValue;
                    int i12 = this.secondaryValue;
                    return DigitalWalletBonusChallengeViewHolder.onPressStartHidden$lambda3(holder, button, challenge, i11, i12);
                }
        }
    }
}
