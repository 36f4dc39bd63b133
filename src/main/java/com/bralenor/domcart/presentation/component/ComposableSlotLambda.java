/*
 * Captures up to four values of any type. When invoked with three arguments, it casts them to the
 * parameter types of one of thirty composable functions chosen by classId and passes them on.
 * Every case reads the same four fields, so only the case that reads first through fourth fixes
 * their meaning and type, and whoever creates an instance must store each value in the slot that
 * case expects. Most cases treat the first invoke argument as a layout scope, the second as the
 * composer and the third as an Integer flags value, but a few read them differently.
 */
package com.bralenor.domcart.presentation.component;

import android.content.Context;

import androidx.compose.animation.j0;
import androidx.compose.foundation.layout.b0;
import androidx.compose.foundation.layout.h2;
import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.b;
import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.s0;

import com.bralenor.domcart.domain.data.CartDealActionState;
import com.bralenor.domcart.presentation.actions.DOMCartExternalActions;
import com.bralenor.domcart.presentation.state.CartUIState;
import com.bralenor.domcart.presentation.state.DealUIState;
import com.bralenor.domcart.presentation.view.CartViewKt;
import com.bralenor.domcart.presentation.viewModel.CartViewModel;
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions;
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutViewKt;
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel;
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler;
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellKt;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotAction;
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotCellKt;
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotData;
import com.bralenor.domdeals.presentation.components.dealSlot.DealSlotState;
import com.bralenor.domdeals.presentation.components.dealSlot.DealUpsellSlotKt;
import com.bralenor.domdeals.presentation.view.DealsViewKt;
import com.bralenor.domdeals.presentation.viewModel.DealsViewModels;
import com.bralenor.domlocationsdk.domain.model.LatLng;
import com.bralenor.dommain.presentation.view.bottomSheet.MissingProductsAndDealsFlowHandlerKt;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavData;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMBottomNavKt;
import com.bralenor.dommain.presentation.view.bottomnavigation.DOMNavigationBarKt;
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorData;
import com.bralenor.dompiecraftdsm.components.crustSeasoningSelector.CrustSeasoningSelectorKt;
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnAction;
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnData;
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnKt;
import com.bralenor.dompiecraftdsm.components.expandableColumn.ExpandableColumnState;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardButtonSection;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardKt;
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemedText;
import com.bralenor.domproduct.presentation.data.ProductNavigationViewModels;
import com.bralenor.domproduct.presentation.data.product.ProductListViewData;
import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction;
import com.bralenor.domproduct.presentation.navigation.ProductNavigationKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.presentation.view.RecentItemsViewKt;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentData;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderContentKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.CheeseSectionUIModel;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.QuantitySectionUIModel;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SauceSectionUIModel;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SideOptionsSectionUIModel;
import com.bralenor.domprofile.presentation.state.SignUpFormState;
import com.bralenor.domprofile.presentation.view.signup.SignUpActionState;
import com.bralenor.domprofile.presentation.view.signup.SignupViewKt;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction;
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData;
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewData;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreState;
import com.bralenor.domservicemethod.view.ConfirmServiceMethodFutureTimeSectionKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeViewKt;
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressViewKt;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews.CarsideDeliveryButtonsKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation.StoreInformationKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.MapOrderInfoKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.MapOrderInfoState;

import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;

// Three-argument composable slot shared by many screens; classId picks the body and how the captured values are cast.
public final class ComposableSlotLambda implements Function3 {
   /**
    * Selects the case in invoke. Every value outside 0 to 28 reaches the default branch.
    */
   public final int classId;
   /**
    * The four captured values are plain Objects. A value of the wrong type is only caught when
    * invoke casts it and throws ClassCastException, not when the instance is built.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Fixes classId to 0 and stores actionState in third and otherDealsData in second, the reverse
    * of the parameter order. Case 0 reads them back from those same slots, so changing either side
    * alone would make case 0's casts fail.
    */
   public ComposableSlotLambda(CartDealsData dealsData, CartDealActionState actionState, CartDealsData otherDealsData, CartViewModel viewModel) {
      this.classId = 0;
      this.first = dealsData;
      this.third = actionState;
      this.second = otherDealsData;
      this.fourth = viewModel;
   }

   /**
    * General constructor for every other case. The caller must supply the classId and put each
    * value in the slot its case casts from, since nothing is checked here.
    */
   public ComposableSlotLambda(Object first, Object second, Object third, Object fourth, int classId) {
      this.classId = classId;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object flags) {
      switch(this.classId) {
      case 0:
         // Reads the fields in first, third, second, fourth order, matching how the dedicated
         // constructor filled them.
         return CartDealComponentKt.cartDealsColumnContent((CartDealsData)this.first, (CartDealActionState)this.third, (CartDealsData)this.second, (CartViewModel)this.fourth, (b0)scope, (Composer)composer, (Integer)flags);
      case 1:
         return CartViewKt.cartViewDealItem((DealUIState)this.first, (CartUIState)this.second, (DOMCartExternalActions)this.third, (FullScreenDelegate)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 2:
         // Third and fourth are cast to the same type. Swapping them at construction would pass
         // both casts and quietly exchange the two arguments.
         return CheckoutViewKt.checkoutViewAnimatedContent((DOMCheckoutExternalActions)this.first, (CheckoutViewModel)this.second, (x2)this.third, (x2)this.fourth, (j0)scope, (Composer)composer, (Integer)flags);
      case 3:
         return ProductUpsellKt.productUpsellItem((TagDataUI)this.first, (String)this.second, (String)this.third, (String)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 4:
         return DealSlotCellKt.dealSlotCellContent((Modifier)this.first, (DealSlotState)this.second, (String)this.third, (DealSlotAction)this.fourth, (b0)scope, (Composer)composer, (Integer)flags);
      case 5:
         // Here the first invoke argument is cast to String, not a scope, so callers of variant 5
         // must pass a string in that position.
         return DealUpsellSlotKt.dealUpsellSlotContent((Modifier)this.first, (DealSlotState)this.second, (DealSlotAction)this.third, (DealSlotData)this.fourth, (String)scope, (Composer)composer, (Integer)flags);
      case 6:
         // For this variant the first invoke argument must be a Boolean, since it is cast to one
         // instead of a scope.
         return DealsViewKt.dealsViewContent((b1)this.first, (DealsViewModels)this.second, (kotlin.jvm.functions.l)this.third, (x2)this.fourth, (Boolean)scope, (Composer)composer, (Integer)flags);
      case 7:
         return MissingProductsAndDealsFlowHandlerKt.missingProductsAndDealsContent((WaterfallUpsellViewModel)this.first, (kotlin.jvm.functions.a)this.second, (ToastQueueHandler)this.third, (b1)this.fourth, (j0)scope, (Composer)composer, (Integer)flags);
      case 8:
         return DOMBottomNavKt.domBottomNavContent((String)this.first, (androidx.navigation.b0)this.second, (FullScreenDelegate)this.third, (DOMBottomNavData)this.fourth, (y1)scope, (Composer)composer, (Integer)flags);
      case 9:
         // first is cast to the raw List type, so the element type of the captured list is not
         // checked here. second must hold a boxed Integer.
         return DOMNavigationBarKt.domNavigationBarItems((List)this.first, (Integer)this.second, (androidx.navigation.w)this.third, (kotlin.jvm.functions.l)this.fourth, (h2)scope, (Composer)composer, (Integer)flags);
      case 10:
         return CrustSeasoningSelectorKt.crustSeasoningSelectorContent((Modifier)this.first, (androidx.compose.ui.focus.v)this.second, (String)this.third, (CrustSeasoningSelectorData)this.fourth, (androidx.compose.foundation.layout.u)scope, (Composer)composer, (Integer)flags);
      case 11:
         // fourth is cast to Function3, the same interface this class implements, so another
         // three-argument function can be captured here, including another instance of this class.
         return ExpandableColumnKt.expandableColumnContent((ExpandableColumnData)this.first, (ExpandableColumnState)this.second, (ExpandableColumnAction)this.third, (Function3)this.fourth, (b0)scope, (Composer)composer, (Integer)flags);
      case 12:
         return LoyaltyDropsCardKt.loyaltyDropsCardButton((LoyaltyDropsCardButtonSection.Button)this.first, (Modifier)this.second, (String)this.third, (LoyaltyDealsCardAction)this.fourth, (j0)scope, (Composer)composer, (Integer)flags);
      // third and fourth are both strings, so their order at construction is not checked by any
      // cast.
      case 13:
         // This variant takes no composer: the three arguments are a string, the product list data and a callback.
         return ProductNavigationKt.productNavigationProductList((ProductNavigationViewModels)this.first, (androidx.navigation.b0)this.second, (String)this.third, (String)this.fourth, (String)scope, (ProductListViewData)composer, (kotlin.jvm.functions.a)flags);
      case 14:
         return RePizzaViewKt.rePizzaItems((List)this.first, (kotlin.jvm.functions.l)this.second, (RePizzaViewActions)this.third, (x2)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 15:
         return RecentItemsViewKt.recentItemsContent((RecentItemsViewAction)this.first, (kotlin.jvm.functions.l)this.second, (x2)this.third, (e0)this.fourth, (y1)scope, (Composer)composer, (Integer)flags);
      // Cases 16 to 19 all fill the same four slots, but the callback sits in third for 16 and 19
      // and in second for 17 and 18. A caller therefore cannot reuse one construction order across
      // these variants.
      case 16:
         return ProductBuilderContentKt.quantitySectionItem((QuantitySectionUIModel)this.first, (ProductBuilderUIModel)this.second, (kotlin.jvm.functions.l)this.third, (b1)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 17:
         return ProductBuilderContentKt.sauceSectionItem((SauceSectionUIModel)this.first, (kotlin.jvm.functions.l)this.second, (ProductBuilderUIModel)this.third, (b1)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 18:
         return ProductBuilderContentKt.cheeseSectionItem((CheeseSectionUIModel)this.first, (kotlin.jvm.functions.l)this.second, (ProductBuilderUIModel)this.third, (b1)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 19:
         return ProductBuilderContentKt.sideOptionsSectionItem((SideOptionsSectionUIModel)this.first, (ProductBuilderContentData)this.second, (kotlin.jvm.functions.l)this.third, (b1)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 20:
         // third is cast to the raw Map type, so the key and value types of the captured map are
         // not checked here.
         return SignupViewKt.signupFormItem((SignUpFormState)this.first, (SignUpActionState)this.second, (Map)this.third, (StrictPasswordState)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 21:
         // first is cast to the raw List type, so its element type is not checked.
         return ConfirmServiceMethodFutureTimeSectionKt.futureTimeSectionContent((List)this.first, (ConfirmServiceMethodFutureTimeSectionData)this.second, (ConfirmServiceMethodFutureTimeSectionActions)this.third, (b1)this.fourth, (j0)scope, (Composer)composer, (Integer)flags);
      // Cases 22 and 23 both take two values of the same type in third and fourth. Swapping them
      // at construction passes the casts but exchanges the arguments.
      case 22:
         return ConfirmCarryoutTypeViewKt.confirmCarryoutTypeItem((ConfirmCarryoutTypeViewAction)this.first, (ConfirmCarryoutTypeViewData)this.second, (x2)this.third, (x2)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 23:
         return ConfirmDeliveryAddressViewKt.confirmDeliveryAddressItem((kotlin.jvm.functions.l)this.first, (ConfirmDeliveryAddressViewData)this.second, (x2)this.third, (x2)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 24:
         return ConfirmDeliveryAddressViewKt.confirmDeliveryAddressAnimatedContent((androidx.compose.foundation.relocation.a)this.first, (androidx.compose.ui.focus.v)this.second, (kotlin.jvm.functions.l)this.third, (x2)this.fourth, (j0)scope, (Composer)composer, (Integer)flags);
      // Cases 25 and 26 hold two or three values of one shared type in their last slots, so no
      // cast checks the order in which those values were stored.
      case 25:
         return SearchCarryoutStoreViewKt.searchCarryoutStoreItem((androidx.activity.result.b)this.first, (kotlin.jvm.functions.l)this.second, (b1)this.third, (b1)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      case 26:
         return SearchCarryoutStoreViewKt.searchCarryoutStoreSuccessItem((SearchCarryoutStoreState.Success)this.first, (b1)this.second, (b1)this.third, (b1)this.fourth, (b)scope, (Composer)composer, (Integer)flags);
      // Case 27 and the default both read themed text from first and theme options from third.
      // They differ in second and in the scope type, so invoking one variant with values built for
      // the other fails at the cast of second.
      case 27:
         return CarsideDeliveryButtonsKt.carsideDeliveryButtonsRow((TrackerThemedText)this.first, (s0)this.second, (TrackerThemeOptions)this.third, (b1)this.fourth, (h2)scope, (Composer)composer, (Integer)flags);
      case 28:
         // first and second are both LatLng, so two positions stored in the wrong order pass the
         // casts unnoticed.
         return StoreInformationKt.storeInformationContent((LatLng)this.first, (LatLng)this.second, (Context)this.third, (b1)this.fourth, (j0)scope, (Composer)composer, (Integer)flags);
      // Reached by classId 29 and by every value not matched above.
      default:
         return MapOrderInfoKt.mapOrderInfoContent((TrackerThemedText)this.first, (MapOrderInfoState)this.second, (TrackerThemeOptions)this.third, (b1)this.fourth, (b0)scope, (Composer)composer, (Integer)flags);
      }
   }
}
