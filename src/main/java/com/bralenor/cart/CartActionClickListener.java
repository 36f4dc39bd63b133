/*
 * Routes a click to one of thirty handlers spread across cart, coupon, tracker, product-builder
 * and settings screens, so a single View.OnClickListener class serves all of them. The caller
 * picks the handler with an integer when it builds the listener and stores two captured objects
 * with it. onClick then switches on that integer and passes both objects, cast to the types that
 * handler expects, plus the clicked View. No state changes after construction, so one instance can
 * be attached to any number of views.
 */
package com.bralenor.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralenor.android.sdk.core.models.UserAddress;
import com.bralenor.coupon.adapter.CouponsAdapter;
import com.bralenor.couponwizard.CouponWizardAdapter;
import com.bralenor.dialogs.StoreInfoDialog;
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletDominosDropsViewHolder;
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletEmergencyPizzaCardViewHolder;
import com.bralenor.digitalwallet.model.dominosdrop.DigitalWalletDominosDropsVO;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.fragments.address.AddressConfirmFragment;
import com.bralenor.fragments.tracker.FeedbackRatingFragment;
import com.bralenor.fragments.tracker.TrackerFeedbackFragment;
import com.bralenor.fragments.tracker.TrackerHotspotInfoFragment;
import com.bralenor.fragments.tracker.TrackerStJudeFragment;
import com.bralenor.futureorder.OrderingType;
import com.bralenor.futureorder.views.FutureOrderOptionsLayout;
import com.bralenor.futureorder.views.OrderTimingDialogOptionsLayout;
import com.bralenor.loyalty.activity.DelayedAccountCreationActivity;
import com.bralenor.loyalty.datasource.dto.OfferToDisplay;
import com.bralenor.ordersettings.fragments.OrderSettingsInfoFragment;
import com.bralenor.product.builder.view.DipsUpgradeView;
import com.bralenor.product.builder.view.PizzaCheeseView;
import com.bralenor.product.builder.view.SauceView;
import com.bralenor.product.menu.adapter.OrderProductsAdapter;
import com.bralenor.product.menu.view.UpgradeDipsComboView;
import com.bralenor.storecheckin.duc.dialogs.picker.AppData;
import com.bralenor.storecheckin.duc.dialogs.picker.AppPickerLayout;
import com.bralenor.tracker.adapters.GpsOptInBottomSheetAdapter;
import com.bralenor.tracker.fragment.DeliveryTrackerFragment;
import com.bralenor.tracker.fragment.EmergencyPizzaDialogFragment;
import com.bralenor.tracker.fragment.GpsOptInFragment;
import com.bralenor.tracker.fragment.YouTipWeTipDialogFragment;
import com.bralenor.tracker.main.GpsHotSpotTrackerViewModel;
import com.bralenor.tracker.main.PlaceOrderFeaturesDelegate;
import com.bralenor.views.CouponLineView;
import com.vallerel.databinding.CoordinatorFormBinding;
import com.vallerel.databinding.OrderSettingsInfoBinding;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Each instance is immutable: the id and both captured objects are final and set once in the
 * constructor.
 */
public final class CartActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick. Values 0 through 28 pick a named case, and any other value,
     * negative or larger, falls to the default pre-claim banner handler.
     */
    public final int $id;
    /**
     * Second captured object, passed as the handler's second argument. Despite its name it often
     * holds data rather than a view, such as a Coupon in case 2, a Bundle in case 10 or a String
     * in cases 13, 24 and 28.
     */
    public final Object $view;
    /**
     * First captured object, passed as the handler's first argument. It holds fragments, adapters,
     * view holders or listener interfaces depending on the case, and a CoordinatorFormBinding in
     * case 27, so its name says nothing about its type.
     */
    public final Object $viewModel;

    /**
     * The argument order differs from the field order: obj goes to $viewModel and obj2 to $view.
     * Callers must pair the id with objects of exactly the types its case casts to. The casts run
     * only at click time, so a mismatch throws ClassCastException then, not here.
     */
    public CartActionClickListener(int i10, Object obj, Object obj2) {
        this.$id = i10;
        this.$viewModel = obj;
        this.$view = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                CartCouponsViewDelegate.onCouponLineClick((CartMainFragment) this.$viewModel, (CouponLineView) this.$view, view);
                return;
            case 1:
                CartDigitalWalletDelegate.onDigitalWalletClick((CartDigitalWalletDelegate) this.$viewModel, (CartMainActivity) this.$view, view);
                return;
            case 2:
                // The handler gets a Function1 in the first slot instead of a screen object, along
                // with the Coupon from $view.
                CouponsAdapter.CouponsHolder.handleCouponClick((Function1) this.$viewModel, (Coupon) this.$view, view);
                return;
            case 3:
                // Cases 3 and 4 both need a CouponWizardAdapter in $viewModel and differ only in
                // the holder kind in $view. Using id 3 with a ProductViewHolder throws at click
                // time.
                CouponWizardAdapter.CouponViewHolder.onEditCouponClicked((CouponWizardAdapter) this.$viewModel, (CouponWizardAdapter.CouponViewHolder) this.$view, view);
                return;
            case 4:
                CouponWizardAdapter.ProductViewHolder.onEditProductClicked((CouponWizardAdapter) this.$viewModel, (CouponWizardAdapter.ProductViewHolder) this.$view, view);
                return;
            case 5:
                StoreInfoDialog.handleCallStoreClick((StoreInfoDialog) this.$viewModel, (LocatorStore) this.$view, view);
                return;
            case 6:
                StoreInfoDialog.handleGotItClick((StoreInfoDialog) this.$viewModel, (TextView) this.$view, view);
                return;
            case 7:
                DigitalWalletDominosDropsViewHolder.onClosedBoxClick((DigitalWalletDominosDropsViewHolder) this.$viewModel, (DigitalWalletDominosDropsVO) this.$view, view);
                return;
            case 8:
                DigitalWalletEmergencyPizzaCardViewHolder.onClaimFreePizzaClick((DigitalWalletEmergencyPizzaCardViewHolder) this.$viewModel, (DigitalWalletOfferVO) this.$view, view);
                return;
            case 9:
                AddressConfirmFragment.onContinueClick((AddressConfirmFragment) this.$viewModel, (UserAddress) this.$view, view);
                return;
            case 10:
                FeedbackRatingFragment.onSubmitRatingClick((FeedbackRatingFragment) this.$viewModel, (Bundle) this.$view, view);
                return;
            case 11:
                // The cast is to the raw Map type, so only the fact that the object is a Map is
                // checked, not its key or value types.
                TrackerFeedbackFragment.onSubmitFeedbackClick((TrackerFeedbackFragment) this.$viewModel, (Map) this.$view, view);
                return;
            case 12:
                TrackerHotspotInfoFragment.onExpandButtonClick((TrackerHotspotInfoFragment) this.$viewModel, (GpsHotSpotTrackerViewModel) this.$view, view);
                return;
            case 13:
                // Cases 13, 24 and 28 all carry a String in $view, so the id alone decides which
                // of the three handlers receives it.
                TrackerStJudeFragment.openBrowserFromClick((TrackerStJudeFragment) this.$viewModel, (String) this.$view, view);
                return;
            case 14:
                // Cases 14 and 15 put a nested listener interface, not the layout, in $viewModel,
                // so any implementation of that listener type is accepted.
                FutureOrderOptionsLayout.handleOptionClick((FutureOrderOptionsLayout.FutureOrderOptionsListener) this.$viewModel, (ServiceMethod) this.$view, view);
                return;
            case 15:
                OrderTimingDialogOptionsLayout.handleOrderingTypeClick((OrderTimingDialogOptionsLayout.OrderTimingDialogOptionsListener) this.$viewModel, (OrderingType) this.$view, view);
                return;
            case 16:
                DelayedAccountCreationActivity.onCreateProfileClicked((DelayedAccountCreationActivity) this.$viewModel, (Customer) this.$view, view);
                return;
            case 17:
                OrderSettingsInfoFragment.onFutureOrderClick((OrderSettingsInfoFragment) this.$viewModel, (OrderSettingsInfoBinding) this.$view, view);
                return;
            case 18:
                // Cases 18 and 22 use opposite slot orders. Case 18 has the listener in $viewModel
                // and the view in $view, while case 22 has the view in $viewModel and the listener
                // in $view.
                DipsUpgradeView.onDipsUpgradeClick((DipsUpgradeView.Listener) this.$viewModel, (DipsUpgradeView) this.$view, view);
                return;
            case 19:
                // Here $viewModel is the custom TextView from com.bralenor.views.custom, not
                // android.widget.TextView as in case 6.
                PizzaCheeseView.onTapToRemoveClicked((com.bralenor.views.custom.TextView) this.$viewModel, (PizzaCheeseView) this.$view, view);
                return;
            case 20:
                // Here the SauceView sits in $viewModel and its OnUpdateSauce callback in $view.
                SauceView.bindLabelClick((SauceView) this.$viewModel, (SauceView.OnUpdateSauce) this.$view, view);
                return;
            case 21:
                OrderProductsAdapter.OrderProductHolder.showImagePopUp((OrderProductsAdapter) this.$viewModel, (Product) this.$view, view);
                return;
            case 22:
                UpgradeDipsComboView.onUpgradeClick((UpgradeDipsComboView) this.$viewModel, (UpgradeDipsComboView.Listener) this.$view, view);
                return;
            case 23:
                AppPickerLayout.handleClick((AppPickerLayout) this.$viewModel, (AppData) this.$view, view);
                return;
            case 24:
                GpsOptInBottomSheetAdapter.ItemViewHolder.notifyItemClicked((GpsOptInBottomSheetAdapter) this.$viewModel, (String) this.$view, view);
                return;
            case 25:
                DeliveryTrackerFragment.invokeCtaClickHandler((DeliveryTrackerFragment) this.$viewModel, (TrackerOrderStatus) this.$view, view);
                return;
            case 26:
                // Case 26 and the default both hand an OfferToDisplay to their handler. They
                // differ only in the first object, a dialog fragment here versus a
                // PlaceOrderFeaturesDelegate there.
                EmergencyPizzaDialogFragment.onClaimClick((EmergencyPizzaDialogFragment) this.$viewModel, (OfferToDisplay) this.$view, view);
                return;
            case 27:
                // The binding is in $viewModel and the fragment in $view, matching the handler's
                // parameter order rather than the field names.
                GpsOptInFragment.onOptInClick((CoordinatorFormBinding) this.$viewModel, (GpsOptInFragment) this.$view, view);
                return;
            case 28:
                YouTipWeTipDialogFragment.onTermsClick((YouTipWeTipDialogFragment) this.$viewModel, (String) this.$view, view);
                return;
            default:
                // Reached for id 29 and for every id outside 0 to 28, so a wrong id does not fail
                // by itself. It fails only if the captured objects do not cast to
                // PlaceOrderFeaturesDelegate and OfferToDisplay.
                PlaceOrderFeaturesDelegate.onPreClaimBannerClicked((PlaceOrderFeaturesDelegate) this.$viewModel, (OfferToDisplay) this.$view, view);
                return;
        }
    }
}
