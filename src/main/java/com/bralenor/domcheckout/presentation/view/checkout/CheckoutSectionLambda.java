/*
 * Holds the arguments for one of three composables (the store info card, the add-button call to
 * action or the product builder content) and replays that call as a Function2 given a Composer and
 * an Integer. Each constructor fixes lambdaIndex and stores its objects into shared Object fields
 * plus a boolean and two ints. invoke casts the fields back to the types its case needs. A field's
 * type depends on the constructor used: for example, onChip$default holds a CheckoutUIState, a
 * String or a ProductBuilderUIModel.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.s0;

import com.bralenor.domcheckout.presentation.state.CheckoutUIState;
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAAction;
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTAKt;
import com.bralenor.dompiecraftdsm.components.addButtonCTA.AddButtonCTALabelData;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentData;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderButtonTextEnum;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckoutSectionLambda implements Function2 {
    // Selects which composable the captured arguments are passed to.
    public final int lambdaIndex;
    /**
     * These are Object slots shared by all three layouts. A slot must only be read through the
     * case matching lambdaIndex, because invoke casts it to the type that case's constructor
     * stored.
     */
    public final Object quaternaryText;
    public final Object primaryTextBold;
    public final Object tertiaryText;
    public final Object primaryTitleString;
    /**
     * secondaryText is the captured boolean. variantValue and then regionId are the two ints
     * passed just before the Composer in every case.
     */
    public final boolean secondaryText;
    public final int variantValue;
    public final Object onChip$default;
    public final Object wrappedComposition;

    /**
     * Index 0, the store info card. The call passes tertiaryText (Function0), then quaternaryText
     * (Function1), then primaryTextBold (Function0), all after the Function2.
     */
    public CheckoutSectionLambda(Modifier wrappedComposition, CheckoutUIState onChip$default, Function2 primaryTitleString, Function0 tertiaryText,
                                 Function1 quaternaryText, Function0 primaryTextBold, boolean secondaryText, int variantValue, int regionId) {
        this.lambdaIndex = 0;
        this.wrappedComposition = wrappedComposition;
        this.onChip$default = onChip$default;
        this.primaryTitleString = primaryTitleString;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.primaryTextBold = primaryTextBold;
        this.secondaryText = secondaryText;
        this.variantValue = variantValue;
        this.regionId = regionId;
    }

    /**
     * Declared between the constructors but assigned by all three. It is the last captured
     * argument, just before the Composer.
     */
    public final int regionId;

    /**
     * Index 1, the add-button call to action. Here secondaryText comes right after the modifier,
     * and the String is stored in onChip$default.
     */
    public CheckoutSectionLambda(Modifier wrappedComposition,
                                 boolean secondaryText,
                                 String onChip$default,
                                 AddButtonCTAAction primaryTitleString,
                                 AddButtonCTALabelData tertiaryText,
                                 androidx.compose.ui.unit.f primaryTextBold,
                                 s0 quaternaryText,
                                 int variantValue,
                                 int regionId) {
        this.lambdaIndex = 1;
        this.wrappedComposition = wrappedComposition;
        this.secondaryText = secondaryText;
        this.onChip$default = onChip$default;
        this.primaryTitleString = primaryTitleString;
        this.tertiaryText = tertiaryText;
        this.primaryTextBold = primaryTextBold;
        this.quaternaryText = quaternaryText;
        this.variantValue = variantValue;
        this.regionId = regionId;
    }

    /**
     * Index 2, the product builder content. This call passes quaternaryText (Function1) fourth and
     * tertiaryText (the button text enum) fifth, the reverse of the order index 0 uses for those
     * two fields.
     */
    public CheckoutSectionLambda(ProductBuilderContentData wrappedComposition, ProductBuilderUIModel onChip$default, androidx.navigation.p primaryTitleString,
                                 Function1 quaternaryText, ProductBuilderButtonTextEnum tertiaryText, e0 primaryTextBold, boolean secondaryText, int variantValue, int regionId) {
        this.lambdaIndex = 2;
        this.wrappedComposition = wrappedComposition;
        this.onChip$default = onChip$default;
        this.primaryTitleString = primaryTitleString;
        this.quaternaryText = quaternaryText;
        this.tertiaryText = tertiaryText;
        this.primaryTextBold = primaryTextBold;
        this.secondaryText = secondaryText;
        this.variantValue = variantValue;
        this.regionId = regionId;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        // The constructors only ever set 0, 1 or 2, so the default branch serves index 2. Example:
        // an object built with the String-taking constructor has lambdaIndex 1 and calls
        // recomposeAddButtonCTA(modifier, secondaryText, the String, the action, the label data,
        // primaryTextBold, quaternaryText, variantValue, regionId, composer, integer).
        switch (lambdaIndex) {
            case 0:
                return CheckoutSharedKt.recomposeStoreInfoCardView((Modifier) wrappedComposition, (CheckoutUIState) onChip$default,
                        (Function2) this.primaryTitleString, (Function0) this.tertiaryText, (Function1) this.quaternaryText,
                        (Function0) this.primaryTextBold, this.secondaryText, this.variantValue, this.regionId, (Composer) arg0, (Integer) arg1);
            case 1:
                return AddButtonCTAKt.recomposeAddButtonCTA((Modifier) wrappedComposition, this.secondaryText, (String) onChip$default,
                        (AddButtonCTAAction) this.primaryTitleString, (AddButtonCTALabelData) this.tertiaryText,
                        (androidx.compose.ui.unit.f) this.primaryTextBold, (s0) this.quaternaryText, this.variantValue, this.regionId, (Composer) arg0, (Integer) arg1);
            default:
                return ProductBuilderContentKt.recomposeProductBuilderContent((ProductBuilderContentData) wrappedComposition, (ProductBuilderUIModel) onChip$default,
                        (androidx.navigation.p) this.primaryTitleString, (Function1) this.quaternaryText, (ProductBuilderButtonTextEnum) this.tertiaryText,
                        (e0) this.primaryTextBold, this.secondaryText, this.variantValue, this.regionId, (Composer) arg0, (Integer) arg1);
        }
    }
}
