/*
 * Reads typed values for checkout and related screens out of Bundles and Intents by fixed string
 * keys, one static method per key, and also starts a reverse geocode. Each getter passes the
 * expected class to the platform's class-taking getter and returns its result, which is null when
 * the key has no mapping. Callers therefore cast the Object or Serializable result and must handle
 * null. No state is kept, so the methods can be called in any order.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;

import com.bralenor.android.sdk.core.models.UserAddress;
import com.bralenor.domcheckout.presentation.data.CashAppInfo;
import com.bralenor.domcommons.domain.models.DispatchType;
import com.bralenor.domcommons.domain.models.intent.CheckIntent;
import com.bralenor.domdeals.domain.model.DealDetails;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData;
import com.bralenor.domservicemethod.data.models.StoreUiModel;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData;
import com.bralenor.ecommerce.order.models.menu.Category;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Topping;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeSpot;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.models.tracker.DriverInformation;
import com.bralenor.loyalty.datasource.dto.DelayedPlaceOrderInfoForTracker;
import com.bralenor.model.TrackerInfo;
import com.bralenor.storecheckin.duc.dialogs.picker.AppData;
import com.bralenor.tracker.model.PlaceOrderTrackerInfo;

import java.io.Serializable;
import java.util.ArrayList;

/*
Wrappers around the typed Bundle and Intent getters and the listener-based Geocoder lookup.
 */
public abstract class CheckoutArgsExtractor {

    /**
     * This is one of three upsell dialog keys; getUpsellTopping and getUpsellProduct read the
     * other two, each holding a single object.
     */
    public static Serializable getUpsellVariant(Bundle extras) {
        return extras.getSerializable("upsell.dialog.key.variant", Variant.class);
    }

    /**
     * With ArrayList.class only the list type is checked, because the element type is erased. The
     * elements' own types are not checked by this call, and the same holds for every ArrayList
     * lookup below.
     */
    public static Serializable getProductBuilderToppings(Bundle extras) {
        return extras.getSerializable("com.bralenor.product.builder.fragment.EXTRA_TOPPING_LIST", ArrayList.class);
    }

    /**
     * Specialty upsell uses its own keys for dips combo products and categories, separate from the
     * coupons menu keys that hold the same kinds of lists.
     */
    public static Serializable getSpecialtyDipsComboProducts(Bundle extras) {
        return extras.getSerializable("com.bralenor.specialtyupsell.ARG_DIPS_COMBO_PRODUCTS", ArrayList.class);
    }

    public static Serializable getSpecialtyCategories(Bundle extras) {
        return extras.getSerializable("com.bralenor.specialtyupsell.ARG_CATEGORIES", ArrayList.class);
    }

    /**
     * Reads from the Intent's extras rather than from a Bundle. The stored value is a String,
     * returned typed as Serializable.
     */
    public static Serializable getVenmoError(Intent intent){
      return intent.getSerializableExtra("venmoError", String.class);
    }
    public static Serializable getDefaultDeliverToMeSpot(Bundle extras) {
        return extras.getSerializable("DEFAULT_DELIVER_TO_ME_SPOT", DeliverToMeSpot.class);
    }
    /**
     * Parcelable lookups return Object, unlike the Serializable getters, so the caller casts the
     * result to TrackerInfo.
     */
    public static Object getTrackerInfo(Intent intent){
        return intent.getParcelableExtra(
                "EXTRA_TRACKER_INFO", TrackerInfo.class);
    }
    public static Object getDealDetails(Bundle extras){
        return extras.getParcelable("dealDetails", DealDetails.class);
    }

    /**
     * Unlike the raw ArrayList Serializable lookups, this one passes the element class,
     * CheckIntent, to the parcelable list getter.
     */
    public static ArrayList getCheckIntents(Bundle extras){
        return extras.getParcelableArrayList("check_intent_arg", CheckIntent.class);
    }
    /**
     * Requests at most one address (the 1) for the coordinates. The result reaches geocodeListener
     * instead of being returned, so any use of the address belongs in that listener.
     */
    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, Geocoder.GeocodeListener geocodeListener){
        geocoder.getFromLocation(
                latitude,
                longitude, 1, geocodeListener);
    }
    public static Serializable getCashAppInfo(Intent intent){
        return intent.getSerializableExtra("cashAppInfoBundle", CashAppInfo.class);
    }
    public static Serializable getUserAddress(Bundle bundle){
        return bundle.getSerializable("EXTRA_ADDRESS", UserAddress.class);
    }

    /**
     * getEmergencyTrackerInfo reads a similar tracker key but expects a Serializable rather than a
     * Parcelable.
     */
    public static Object getDelayedPlaceOrderInfo(Intent intent){
        return intent.getParcelableExtra("com.bralenor.activities.tracker.intent", DelayedPlaceOrderInfoForTracker.class);
    }
    public static Object getToastData(Bundle bundle){
        return bundle.getParcelable("externalMessage", ToastData.class);
    }

    public static ArrayList getDialogAppList(Bundle bundle){
        return bundle.getParcelableArrayList("KEY_DIALOG_APP_LIST", AppData.class);
    }

    /**
     * The coupons tabbed menu has three keys: categories, dips combo products and recently ordered
     * products. Each is read as a raw ArrayList.
     */
    public static Serializable getCouponsCategories(Bundle extras) {
        return extras.getSerializable("com.bralenor.CouponsTabbedMenu.ARG_CATEGORIES", ArrayList.class);
    }

    public static Serializable getCouponsDipsComboProducts(Bundle extras) {
        return extras.getSerializable("com.bralenor.CouponsTabbedMenu.ARG_DIPS_COMBO_PRODUCTS", ArrayList.class);
    }

    public static Serializable getCouponsRecentlyProducts(Bundle extras) {
        return extras.getSerializable("com.bralenor.CouponsTabbedMenu.ARG_MM_RECENTLY_PRODUCTS", ArrayList.class);
    }

    /**
     * Expects a single Category under this key, not a list.
     */
    public static Serializable getProductsMenuCategory(Bundle extras) {
        return extras.getSerializable("com.bralenor.ProductsMenuListFragment.ARG_CATEGORIES", Category.class);
    }

    /**
     * The recently ordered items screen reads products and categories under two keys, both as raw
     * ArrayLists.
     */
    public static Serializable getRecentlyOrderedProducts(Bundle extras) {
        return extras.getSerializable("com.bralenor.RecentlyOrderedItemsMMFragment.ARG_MM_RECENTLY_PRODUCTS",
                ArrayList.class);
    }

    public static Serializable getRecentlyOrderedCategories(Bundle extras) {
        return extras.getSerializable("com.bralenor.RecentlyOrderedItemsMMFragment.ARG_CATEGORIES", ArrayList.class);
    }

    /**
     * Read as a Serializable PlaceOrderTrackerInfo from the Intent.
     */
    public static Serializable getEmergencyTrackerInfo(Intent intent) {
        return intent.getSerializableExtra("com.bralenor.activities.tracker.emg_info", PlaceOrderTrackerInfo.class);
    }

    /**
     * Expects a single DriverInformation stored as a Serializable.
     */
    public static Serializable getDriverInformation(Bundle extras) {
        return extras.getSerializable("KEY_DRIVER_PROFILE", DriverInformation.class);
    }
    /**
     * The service method screens store their form data as Parcelables: delivery form, dispatch
     * type, selected store and carryout form.
     */
    public static Object getDeliveryFormData(Bundle bundle){
        return bundle.getParcelable("DELIVERY_FORM_DATA", DeliveryAddressFullAddressData.class);
    }

    /**
     * Expects a single Hotspot stored as a Serializable.
     */
    public static Serializable getHotspot(Bundle extras) {
        return extras.getSerializable("arg_hotspot", Hotspot.class);
    }

    public static Object getDispatchType(Bundle bundle) {
        return bundle.getParcelable("DISPATCH_TYPE_DATA", DispatchType.class);
    }

    public static Serializable getUpsellTopping(Bundle extras) {
            return extras.getSerializable("upsell.dialog.key.topping", Topping.class);
    }

    /**
     * Returns a StoreUiModel typed as Object.
     */
    public static Object getSelectedStoreData(Bundle bundle) {
        return bundle.getParcelable("SELECTED_STORE_DATA", StoreUiModel.class);
    }

    public static Serializable getUpsellProduct(Bundle extras) {
        return extras.getSerializable("upsell.dialog.key.product", Product.class);
    }
    public static Object getCarryoutFormData(Bundle bundle) {
        return bundle.getParcelable("CARRYOUT_FORM_DATA", SearchCarryoutStoreFormData.class);
    }
}
