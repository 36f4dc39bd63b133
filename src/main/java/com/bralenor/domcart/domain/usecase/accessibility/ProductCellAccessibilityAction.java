/*
 * Binds captured product cell data to one of two one-argument calls and returns its result. With
 * classId 0 it derives description text from a Context, and with any other value it applies
 * semantics to a SemanticsPropertyReceiver.
 */
package com.bralenor.domcart.domain.usecase.accessibility;

import android.content.Context;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bralenor.dompiecraftdsm.components.productCell.ProductCellData;
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellKt;

import kotlin.jvm.functions.Function1;

public final class ProductCellAccessibilityAction implements Function1 {
    // Selects which call invoke() forwards to.
    public final int classId;
    public final ProductCellData $productData;

    public ProductCellAccessibilityAction(ProductCellData productCellData, int classId) {
        this.classId = classId;
        this.$productData = productCellData;
    }

    @Override 
    public final Object invoke(Object obj) {
        // The argument is cast to the type the chosen case expects, so a Context passed when
        // classId is not 0 throws ClassCastException.
        switch(this.classId) {
            case 0:
                return AccessibilityLabelsUsecaseImpl.innerDescriptionText(this.$productData, (Context) obj);
            default:
                return ProductCellKt.applyProductCellSemantics(this.$productData, (SemanticsPropertyReceiver) obj);
        }
    }
}
