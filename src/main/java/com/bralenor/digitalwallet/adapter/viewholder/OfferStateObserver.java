/*
 * Serves as a Function1 for two unrelated jobs chosen by kind. Kinds 0 to 4 forward the call's
 * Integer argument to the bind method for one to five orders, together with a captured bonus
 * challenge holder, number, label and offer. Kind 5, which only the first constructor sets, throws
 * if the argument is the captured owner itself, and for arguments of type v it passes a computed
 * number to g on the captured g0. The four data fields are untyped and reinterpreted in each
 * branch.
 */
package com.bralenor.digitalwallet.adapter.viewholder;

import androidx.collection.g0;
import androidx.compose.runtime.h0;
import androidx.compose.runtime.snapshots.v;

import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfferStateObserver implements Function1 {

    public final int kind;
    public final Object owner;
    public final Object data;
    public final Object extra;
    public final int number;

    /**
     * This constructor always sets kind 5; owner, data and extra hold the values that the default
     * branch casts back to h0, e and g0.
     */
    public OfferStateObserver(h0 owner, androidx.compose.runtime.internal.e data, g0 extra, int number) {
        kind = 5;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.number = number;
    }

    /**
     * This constructor takes kind explicitly, with parameters in a different order from the
     * fields; only kinds 0 to 4 suit these arguments, because any other kind reaches the default
     * branch and its cast to h0.
     */
    public OfferStateObserver(DigitalWalletBonusChallengeViewHolder holder, int number, String label,
            DigitalWalletOfferVO offer, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.number = number;
        this.extra = label;
        this.data = offer;
    }

    /**
     * Same as the previous constructor with kind 0, except that offer comes before number and
     * label.
     */
    public OfferStateObserver(DigitalWalletBonusChallengeViewHolder holder, DigitalWalletOfferVO offer, int number,
            String label) {
        kind = 0;
        this.owner = holder;
        this.data = offer;
        this.number = number;
        this.extra = label;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DigitalWalletBonusChallengeViewHolder.bindOneOrder$lambda3(
                        (DigitalWalletBonusChallengeViewHolder) this.owner,
                        this.number,
                        (String) this.extra,
                        (DigitalWalletOfferVO) this.data,
                        (Integer) obj
                    );
            case 1:
                return DigitalWalletBonusChallengeViewHolder.bindTwoOrders$lambda4(
                        (DigitalWalletBonusChallengeViewHolder) this.owner,
                        this.number,
                        (String) this.extra,
                        (DigitalWalletOfferVO) this.data,
                        (Integer) obj
                    );
            case 2:
                return DigitalWalletBonusChallengeViewHolder.bindThreeOrders$lambda5(
                        (DigitalWalletBonusChallengeViewHolder) this.owner,
                        this.number,
                        (String) this.extra,
                        (DigitalWalletOfferVO) this.data,
                        (Integer) obj
                    );
            case 3:
                return DigitalWalletBonusChallengeViewHolder.bindFourOrders$lambda6(
                        (DigitalWalletBonusChallengeViewHolder) this.owner,
                        this.number,
                        (String) this.extra,
                        (DigitalWalletOfferVO) this.data,
                        (Integer) obj
                    );
            case 4:
                return DigitalWalletBonusChallengeViewHolder.bindFiveOrders$lambda7(
                        (DigitalWalletBonusChallengeViewHolder) this.owner,
                        this.number,
                        (String) this.extra,
                        (DigitalWalletOfferVO) this.data,
                        (Integer) obj
                    );
            default:
                h0 calculation = (h0) this.owner;
                androidx.compose.runtime.internal.e derivedStates = (androidx.compose.runtime.internal.e) this.data;
                g0 usedHashSet = (g0) this.extra;
                int i = this.number;

                Object dependency = obj;
                // This is a reference comparison, not equals, so only reading the exact owner
                // object throws.
                if (dependency == calculation) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                // Records the lowest nesting level at which each state object was read.
                if (dependency instanceof v) {
                    // For example, with a_4 at 5 and number at 2, age is 3; if d returns an index
                    // whose entry in c holds 1, g receives 1, and if d returns a negative index
                    // the current value counts as Integer.MAX_VALUE, so g receives 3.
                    int age = derivedStates.a_4 - i;
                    int index = usedHashSet.d(dependency);
                    int currentAge = index >= 0 ? usedHashSet.c[index] : Integer.MAX_VALUE;
                    usedHashSet.g(Math.min(age, currentAge), dependency);
                }
                // Kind 5 returns Unit whatever the argument, and an argument that is neither the
                // owner nor a v makes no call on usedHashSet.
                return Unit.INSTANCE;
        }
    }
}
