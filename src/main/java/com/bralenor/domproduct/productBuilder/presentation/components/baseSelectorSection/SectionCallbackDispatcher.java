/*
 * Routes thirty distinct single-argument callbacks through one Function1 type, keyed by an integer
 * fixed at construction. An instance holds no state other than that id, so one instance per id can
 * be reused wherever its callback is needed. invoke casts the argument to the type the selected
 * target expects and returns whatever that target returns. The targets span product builder
 * sections, product builder views and view models, profile use case response mappers and profile
 * UI components.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection;

import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;

import com.bralenor.domnetworksdk.graphql.model.AuthenticateDataPrivacyRequestMutation;
import com.bralenor.domnetworksdk.graphql.model.RequestDataPrivacyDeletionMutation;
import com.bralenor.domnetworksdk.graphql.model.TermV2Query;
import com.bralenor.domnetworksdk.graphql.model.ValidateResetPasswordTokenMutation;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.domproduct.domain.model.ProductBuilder;
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection.CookingInstructionsSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.productBuilderHeaderSection.ProductBuilderHeaderSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection.QuantitySelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection.SauceSelectorSectionKt;
import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection.ToppingsSelectorSectionAction;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentKt;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderViewKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsViewModel;
import com.bralenor.domprofile.domain.usecase.impl.AuthenticateDatePrivacyUseCaseImpl;
import com.bralenor.domprofile.domain.usecase.impl.RequestDataPrivacyDeletionUseCaseImpl;
import com.bralenor.domprofile.domain.usecase.impl.TermsAndConditionsUseCaseImpl;
import com.bralenor.domprofile.domain.usecase.impl.ValidateResetPasswordTokenUseCaseImpl;
import com.bralenor.domprofile.presentation.components.HorizontalDividerOrComponentKt;
import com.bralenor.domprofile.presentation.components.VerticalDividerOrComponentKt;
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItemKt;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderAction;
import com.bralenor.domprofile.presentation.components.tileHeader.TileHeaderKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SectionCallbackDispatcher implements Function1 {

    /**
     * Values 0 through 28 select the listed cases; any other value, including negatives or numbers
     * above 28, falls through to the tile header icon semantics handler.
     */
    public final int id;

    public SectionCallbackDispatcher(int id) {
        this.id = id;
    }

    /**
     * The caller must pass the type the chosen case casts to. An id 7 instance needs an Integer,
     * and passing a String throws ClassCastException before the target runs. A null argument
     * passes any of these casts and reaches the target as null.
     */
    @Override
    public final Object invoke(Object argument) {
        // id selects which shared lambda body runs for the argument
        switch (this.id) {
            // Case 0 builds the default list content of a base selector section from a v receiver.
            case 0:
                return BaseSelectorSectionKt.defaultListContent((v) argument);
            // Cases 1, 2, 7, 8, 11, 12 and 27 call default handlers defined on action types. Cases
            // 2 and 7 take a Boolean and an Integer; the rest take a String.
            case 1:
                return CheeseSelectorSectionAction.defaultCheeseSelected((String) argument);
            case 2:
                return CookingInstructionsSelectorSectionAction.defaultCookingInstructionsToggled((Boolean) argument);
            // Cases 3, 4, 5, 6, 10, 13, 24, 25, 26, 28 and the default all take a c0 and call a
            // semantics function; they differ only in which component's function is called.
            case 3:
                return CookingInstructionsSelectorSectionKt.cookingInstructionsSemantics((c0) argument);
            case 4:
                return ProductBuilderHeaderSectionKt.titleSemantics((c0) argument);
            case 5:
                return ProductBuilderHeaderSectionKt.subtitleSemantics((c0) argument);
            case 6:
                return ProductBuilderHeaderSectionKt.closeButtonSemantics((c0) argument);
            case 7:
                return QuantitySelectorSectionAction.defaultQuantityChanged((Integer) argument);
            case 8:
                return SauceSelectorSectionAction.defaultSauceSelected((String) argument);
            case 9:
                return SauceSelectorSectionKt.onSauceSelected((String) argument);
            case 10:
                return SingleProductUpsellKt.upsellSemantics((c0) argument);
            case 11:
                return SizeSelectorSectionAction.defaultSizeSelected((String) argument);
            case 12:
                return ToppingsSelectorSectionAction.defaultToppingSelected((String) argument);
            case 13:
                return ProductBuilderContentKt.contentSemantics((c0) argument);
            // Cases 14 to 16 hand the same ToastData type to three separate view handlers.
            // Swapping these case numbers would wire a toast event to the wrong handler with no
            // compile error, since every cast matches.
            case 14:
                return ProductBuilderViewKt.onToastShown((ToastData) argument);
            case 15:
                return ProductBuilderViewKt.onToastDismissed((ToastData) argument);
            case 16:
                return ProductBuilderViewKt.onToastAction((ToastData) argument);
            // The cast is to the raw List type, so element types are not checked here.
            case 17:
                return ProductBuilderViewKt.onListChanged((List) argument);
            // Cases 18 and 19 both take a ProductBuilder. The id, not the argument, decides which
            // of the two view models' productBuilderUpdate runs.
            case 18:
                return ProductBuilderViewModel.productBuilderUpdate((ProductBuilder) argument);
            case 19:
                return AddMoreToppingsViewModel.productBuilderUpdate((ProductBuilder) argument);
            // Cases 20 to 23 each feed an operation's Data result into the mapResponse of its
            // profile use case. Each cast targets a different Data class, so pairing an id with
            // another operation's result fails at the cast.
            case 20:
                return AuthenticateDatePrivacyUseCaseImpl.mapResponse((AuthenticateDataPrivacyRequestMutation.Data) argument);
            case 21:
                return RequestDataPrivacyDeletionUseCaseImpl.mapResponse((RequestDataPrivacyDeletionMutation.Data) argument);
            case 22:
                return TermsAndConditionsUseCaseImpl.mapResponse((TermV2Query.Data) argument);
            case 23:
                return ValidateResetPasswordTokenUseCaseImpl.mapResponse((ValidateResetPasswordTokenMutation.Data) argument);
            case 24:
                return HorizontalDividerOrComponentKt.dividerSemantics((c0) argument);
            case 25:
                return VerticalDividerOrComponentKt.dividerSemantics((c0) argument);
            case 26:
                return NotificationItemKt.notificationItemSemantics((c0) argument);
            case 27:
                return TileHeaderAction.defaultTileHeaderClick((String) argument);
            case 28:
                return TileHeaderKt.titleSemantics((c0) argument);
            // Reached for id 29 and for any unlisted id; the argument must still be a c0.
            default:
                return TileHeaderKt.iconSemantics((c0) argument);
        }
    }
}
