/*
 * Adapts a single Kotlin Function2 to many unrelated static targets, and the integer kind fixed at
 * construction decides which one every invoke call reaches. Kinds 0 to 3 call view helpers that
 * take either two views or a value and a view. Kinds 4 to 12 call AnalyticsDI members, and kinds
 * 13 and up call DOMCartDI members, all of which take a Koin Scope and a ParametersHolder. Both
 * arguments arrive as Object and are cast to the chosen target's parameter types, so the caller
 * must pair each kind with matching argument types.
 */
package com.bralenor.digitalwallet.adapter.accessibility;

import android.view.View;
import android.widget.ImageView;

import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletDominosDropsViewHolder;
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletOfferCardViewHolder;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferImageVO;
import com.bralenor.domanalyticssdk.infrastructure.AnalyticsDI;
import com.bralenor.domcart.infrastructure.DOMCartDI;
import com.bralenor.views.custom.TextView;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

// Shared two-argument function; kind selects which target is invoked.
public final class AccessibilityFunctionDispatcher implements Function2 {

    /**
     * The field is final, so one instance dispatches to the same target for its whole life; the
     * meaning of each value is defined only by the switch in invoke.
     */
    public final int kind;

    /**
     * There is no range check, so a kind of 29 or a negative kind is accepted here and later
     * routed to the default branch.
     */
    public AccessibilityFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch returns the target's result unchanged; a wrong argument type throws
        // ClassCastException at the cast instead of trying another branch.
        switch (this.kind) {
            case 0:
                return AccessibilityOrderKt.traversalBeforeListener$lambda6((View) obj, (View) obj2);
            case 1:
                // Kind 1 casts its second argument to the imported
                // com.bralenor.views.custom.TextView, while kind 3 casts to
                // android.widget.TextView, so the two kinds cannot be swapped for the same view.
                return DigitalWalletDominosDropsViewHolder.bindUpperTitle((String) obj, (TextView) obj2);
            case 2:
                return DigitalWalletDominosDropsViewHolder.setupImage((DigitalWalletOfferImageVO) obj, (ImageView) obj2);
            case 3:
                return DigitalWalletOfferCardViewHolder.bindUppercaseTitle((String) obj, (android.widget.TextView) obj2);
            case 4:
                // The AnalyticsDI members are not called in kind order: kind 4 reaches
                // module$lambda6 and kind 10 reaches module$lambda0, so any change must follow
                // this table rather than the numbers in the names.
                return AnalyticsDI.module$lambda6((Scope) obj, (ParametersHolder) obj2);
            case 5:
                return AnalyticsDI.module$lambda2((Scope) obj, (ParametersHolder) obj2);
            case 6:
                return AnalyticsDI.module$lambda5((Scope) obj, (ParametersHolder) obj2);
            case 7:
                return AnalyticsDI.module$lambda1((Scope) obj, (ParametersHolder) obj2);
            case 8:
                return AnalyticsDI.module$lambda3((Scope) obj, (ParametersHolder) obj2);
            case 9:
                return AnalyticsDI.module$lambda7((Scope) obj, (ParametersHolder) obj2);
            case 10:
                return AnalyticsDI.module$lambda0((Scope) obj, (ParametersHolder) obj2);
            case 11:
                return AnalyticsDI.module$lambda8((Scope) obj, (ParametersHolder) obj2);
            case 12:
                return AnalyticsDI.module$lambda4((Scope) obj, (ParametersHolder) obj2);
            case 13:
                return DOMCartDI.module$lambda2((Scope) obj, (ParametersHolder) obj2);
            case 14:
                return DOMCartDI.module$lambda5((Scope) obj, (ParametersHolder) obj2);
            case 15:
                return DOMCartDI.module$lambda12((Scope) obj, (ParametersHolder) obj2);
            case 16:
                return DOMCartDI.module$lambda3((Scope) obj, (ParametersHolder) obj2);
            case 17:
                return DOMCartDI.module$lambda6((Scope) obj, (ParametersHolder) obj2);
            case 18:
                return DOMCartDI.module$lambda8((Scope) obj, (ParametersHolder) obj2);
            case 19:
                return DOMCartDI.module$lambda13((Scope) obj, (ParametersHolder) obj2);
            case 20:
                return DOMCartDI.module$lambda1((Scope) obj, (ParametersHolder) obj2);
            case 21:
                return DOMCartDI.module$lambda11((Scope) obj, (ParametersHolder) obj2);
            case 22:
                return DOMCartDI.module$lambda14((Scope) obj, (ParametersHolder) obj2);
            case 23:
                return DOMCartDI.module$lambda7((Scope) obj, (ParametersHolder) obj2);
            case 24:
                return DOMCartDI.module$lambda15((Scope) obj, (ParametersHolder) obj2);
            case 25:
                return DOMCartDI.module$lambda16((Scope) obj, (ParametersHolder) obj2);
            case 26:
                return DOMCartDI.module$lambda0((Scope) obj, (ParametersHolder) obj2);
            case 27:
                return DOMCartDI.module$lambda9((Scope) obj, (ParametersHolder) obj2);
            case 28:
                return DOMCartDI.module$lambda10((Scope) obj, (ParametersHolder) obj2);
            default:
                // Kind 29 and every value not listed above, negatives included, land here and call
                // DOMCartDI.module$lambda4.
                return DOMCartDI.module$lambda4((Scope) obj, (ParametersHolder) obj2);
        }
    }
}
