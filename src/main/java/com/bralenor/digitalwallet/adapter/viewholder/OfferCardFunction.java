/*
 * Holds two untyped captured objects and a flag, and on invoke passes them, followed by the two
 * call arguments, to one of two offer card helpers or to a product list action handler, chosen by
 * kind. Because primary and secondary are declared as Object, each branch casts them to its own
 * types, so the caller must match the kind to what it stores.
 */
package com.bralenor.digitalwallet.adapter.viewholder;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;

import androidx.compose.runtime.b1;

import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferButtonVO;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferImageVO;
import com.bralenor.domproduct.presentation.data.product.ProductListViewAction;
import com.bralenor.domproduct.presentation.view.ProductListViewKt;

import kotlin.jvm.functions.Function2;

public final class OfferCardFunction implements Function2 {

    public final int kind;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;

    /**
     * For example, kind 0 needs two Contexts, kind 1 needs a Context and a
     * DigitalWalletOfferCardViewHolder, and any other kind needs a ProductListViewAction and a b1;
     * a mismatch throws ClassCastException on invoke.
     */
    public OfferCardFunction(Object primary, boolean flag, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return DigitalWalletOfferCardViewHolder.applyOfferButtonState$lambda16(
                        (Context) this.primary,
                        this.flag,
                        (Context) this.secondary,
                        (DigitalWalletOfferButtonVO) obj,
                        (Button) obj2
                    );
            case 1:
                return DigitalWalletOfferCardViewHolder.setupOfferImage$lambda19(
                        (Context) this.primary,
                        this.flag,
                        (DigitalWalletOfferCardViewHolder) this.secondary,
                        (DigitalWalletOfferImageVO) obj,
                        (ImageView) obj2
                    );
            // Kind 2 and every other unlisted value reach this branch, and here both call
            // arguments must be Strings.
            default:
                return ProductListViewKt.handleProductAction(
                        (ProductListViewAction) this.primary,
                        this.flag,
                        (b1) this.secondary,
                        (String) obj,
                        (String) obj2
                    );
        }
    }
}
