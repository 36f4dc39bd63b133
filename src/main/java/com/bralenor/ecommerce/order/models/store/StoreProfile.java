/*
 * Holds one store's profile as Gson reads it from a JSON object, using the keys given in the
 * SerializedName annotations, and Lombok generates a getter and a setter for each field. The class
 * has no logic of its own: callers deserialize it, then read flags, fees, hours and payment
 * options through the generated accessors. Several Java names differ from their JSON keys, so a
 * field can be renamed without touching the JSON, but changing an annotation string breaks the
 * mapping. Primitive fields fall back to false or zero when their key is absent.
 */
package com.bralenor.ecommerce.order.models.store;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.models.payment.WalletType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok's class-level annotations cover every non-static field, including the two package-private
 * ones. A primitive boolean field already named with "is" keeps that name as its getter, so the
 * getter is isOpen() rather than isIsOpen().
 */
@Getter
@Setter
public class StoreProfile implements Serializable {

    @SerializedName("AcceptAnonymousCreditCards")
    private boolean acceptAnonymousCreditCards;

    @SerializedName("AcceptGiftCards")
    private boolean acceptGiftCards;

    @SerializedName("AcceptSavedCreditCard")
    private boolean acceptSavedCreditCard;

    @SerializedName("AcceptablePaymentTypes")
    private PaymentType[] acceptablePaymentTypes;

    @SerializedName("AddressDescription")
    private String addressDescription;

    @SerializedName("AdvDelDash")
    private boolean advDelDash;

    @SerializedName("AllowAutonomousDelivery")
    private boolean allowAutonomousDelivery;

    @SerializedName("AllowCardSaving")
    private boolean allowCardSaving;

    @SerializedName("AllowCarryoutOrders")
    private boolean allowCarryoutOrders;

    @SerializedName("AllowDcdgPuw")
    private boolean allowDcdgPuw;

    @SerializedName("AllowDeliveryOrders")
    private boolean allowDeliveryOrders;

    @SerializedName("AllowDineInOrders")
    private boolean allowDineInOrders;

    @SerializedName("AllowDtmOrders")
    private boolean allowDtmOrders;

    @SerializedName("AllowDuc")
    private boolean allowDuc;

    @SerializedName("AllowPickupWindowOrders")
    private boolean allowPickupWindowOrders;

    @SerializedName("AllowPiePass")
    private boolean allowPiePass;

    @SerializedName("AllowRemoteDispatch")
    private boolean allowRemoteDispatch;

    @SerializedName("AlternatePaymentProcess")
    private boolean alternatePaymentProcess;

    @SerializedName("BusinessDate")
    private String businessDate;

    @SerializedName("CarsideTippingEnabled")
    private boolean carsideTippingEnabled;

    @SerializedName("CashLimit")
    private double cashLimit;

    @SerializedName("City")
    private String city;

    @SerializedName("ContactlessCarryout")
    private String contactlessCarryout;

    @SerializedName("ContactlessDelivery")
    private String contactlessDelivery;

    /**
     * The JSON key AcceptableCreditCards is read into creditCardTypes, so callers use
     * getCreditCardTypes().
     */
    @SerializedName("AcceptableCreditCards")
    private CreditCardType[] creditCardTypes;

    @SerializedName("DeliveryFee")
    private double deliveryFee;

    @SerializedName("DriverTrackingSupportMode")
    private DriverTrackingSupportMode driverTrackingSupportMode;

    @SerializedName("DriverTrackingSupported")
    private boolean driverTrackingSupported;

    /**
     * Wait estimates are kept as the strings that were sent and must be parsed before any
     * arithmetic.
     */
    @SerializedName("EstimatedCarryoutWaitMinutes")
    private String estimatedCarryoutWaitMinutes;

    /**
     * The JSON key does not contain "Delivery"; only the Java name carries that word.
     */
    @SerializedName("EstimatedWaitMinutes")
    private String estimatedDeliveryWaitMinutes;

    @SerializedName("FutureOrderBlackoutBusinessDate")
    private String futureOrderBlackoutBusinessDate;

    @SerializedName("FutureOrderDelayInHours")
    private int futureOrderDelayInHours;

    @SerializedName("HasKiosk")
    private boolean hasKiosk;

    /**
     * Two string keys lead to a list of WorkingHours. The initializer leaves an empty map when the
     * key is missing, but an explicit JSON null replaces it with null.
     */
    @SerializedName("Holidays")
    private Map<String, Map<String, List<WorkingHours>>> holidays = new HashMap<>();

    /**
     * Has the same empty-map default as holidays, and each string key maps to a list of
     * WorkingHours.
     */
    @SerializedName("Hours")
    private Map<String, List<WorkingHours>> hours = new HashMap<>();

    @SerializedName("IsAffectedByDaylightSavingsTime")
    private boolean isAffectedByDaylightSavingsTime;

    /**
     * Unlike its neighbours it is package-private, yet other packages can still reach it through
     * the Lombok accessors.
     */
    @SerializedName("IsAllergenWarningEnabled")
    boolean isAllergenWarningEnabled;

    @SerializedName("IsDriverSafetyEnabled")
    boolean isDriverSafetyEnabled;

    /**
     * Filled from the JSON key Pop, not from a key matching its Java name.
     */
    @SerializedName("Pop")
    private boolean isLoyaltyEnabled;

    @SerializedName("IsNGSS")
    private boolean isNGSS;

    @SerializedName("IsOnlineCapable")
    private boolean isOnlineCapable;

    @SerializedName("IsOnlineNow")
    private boolean isOnlineNow;

    @SerializedName("IsOpen")
    private boolean isOpen;

    /**
     * Filled from the JSON key IsAVSEnabled; postal codes appear only in the Java name.
     */
    @SerializedName("IsAVSEnabled")
    private boolean isPostalCodeRequired;

    @SerializedName("IsSaltWarningEnabled")
    private boolean isSaltWarningEnabled;

    @SerializedName("IsSugarWarningEnabled")
    private boolean isSugarWarningEnabled;

    @SerializedName("IsTippingAllowedAtCheckout")
    private boolean isTippingAllowedAtCheckout;

    @SerializedName("LanguageTranslations")
    private LanguageTranslations languageTranslations;

    @SerializedName("LoadAndGoEnabled")
    private boolean loadAndGoEnabled;

    @SerializedName("LobbyAccess")
    private boolean lobbyAccess;

    @SerializedName("LocationInfo")
    private String locationInfo;

    @SerializedName("Market")
    private Market market;

    @SerializedName("MinimumDeliveryOrderAmount")
    private double minimumDeliveryOrderAmount;

    @SerializedName("Phone")
    private String phoneNumber;

    /**
     * This is a boxed Boolean, so unlike the primitive flags it stays null when the key is absent.
     * Unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("PiePassPickup")
    private Boolean piePassPickup;

    @SerializedName("PostalCode")
    private String postalCode;

    @SerializedName("Region")
    private String region;

    @SerializedName("RequireMaskInStore")
    private boolean requireMaskInStore;

    @SerializedName("SaltWarningInfo")
    private SaltWarningInfo saltWarningInfo;

    @SerializedName("ServiceHoursDescription")
    private Map<String, String> serviceHourDescription;

    @SerializedName("ServiceHours")
    private StoreServiceHours serviceHours;

    @SerializedName("ServiceMethodEstimatedWaitMinutes")
    private ServiceMethodEstimatedWaitMinutes serviceMethodEstimatedWaitMinutes;

    @SerializedName("SingleUsePlastic")
    private boolean singleUsePlastic;

    @SerializedName("SmartRunEnabled")
    private boolean smartRunEnabled;

    @SerializedName("SocialReviewLinks")
    private Map<String, String> socialReviewLinks;

    @SerializedName("StoreAsOfTime")
    private String storeAsOfTime;

    @SerializedName("StoreCoordinates")
    private StoreCoordinates storeCoordinates;

    @SerializedName("StoreID")
    private String storeId;

    @SerializedName("StreetName")
    private String streetName;

    /**
     * Holds the SubstitutionStore value, and accessor calls must keep the field's spelling:
     * getSubstitionStoreId().
     */
    @SerializedName("SubstitutionStore")
    private String substitionStoreId;

    @SerializedName("SugarWarningInfo")
    private SugarWarningInfo sugarWarningInfo;

    @SerializedName("TimeZoneCode")
    private String timeZoneCode;

    /**
     * An integer read from TimeZoneMinutes. It defaults to 0 when the key is absent, which cannot
     * be told apart from a 0 that was actually sent.
     */
    @SerializedName("TimeZoneMinutes")
    private int timeZoneMinutes;

    @SerializedName("AcceptableTipPaymentTypes")
    private TipPaymentType[] tipPaymentTypes;

    @SerializedName("Tokenization")
    private boolean tokenization;

    /**
     * Read from the JSON key Upsell into a map from string to UpSellCouponProduct. With no
     * initializer it stays null when the key is absent, unlike hours and holidays.
     */
    @SerializedName("Upsell")
    private Map<String, UpSellCouponProduct> upSellCouponProducts;

    @SerializedName("AcceptableWalletTypes")
    private WalletType[] walletTypes;

}
