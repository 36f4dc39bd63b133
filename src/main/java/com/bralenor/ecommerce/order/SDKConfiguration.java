/*
 * Holds the SDK's mutable feature flags and settings as one plain object with a getter and setter
 * for each field, and the field initializers are the defaults. DominosSDK keeps one static
 * instance, so a setter call on that instance is seen by every later reader, and setConfiguration
 * swaps the whole object. No setter validates its value, with one exception: setShortZipMap
 * replaces null with an empty map.
 */
package com.bralenor.ecommerce.order;

import com.bralenor.ecommerce.order.models.order.OrderTestConfiguration;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

public final class SDKConfiguration {
    /**
     * The field carries the is prefix itself, so its hand-written accessors are
     * isCalculateNutritionEnabled and setCalculateNutritionEnabled rather than Lombok-generated
     * ones.
     */
    private boolean isCalculateNutritionEnabled = true;
    private boolean mClearCartOnNewOrder = false;
    private boolean mCreditCardOrdersAccepted = true;
    private boolean mStoreMenuLoadingEnabled = true;
    private boolean mHistoryFetchOnPlaceOrderEnabled = true;
    private boolean mLoyaltyEnabled = true;
    private boolean mLoyaltyAvailable = true;
    private boolean mHistoryFetchOnLoginEnabled = true;
    private boolean mFutureOrderEnabled = false;
    private boolean mVerifyDeliveryStoreForHistoricalOrders = true;
    private boolean mFilterDeliveryHotspot = true;
    /**
     * Defaults to 2, and setGiftCardQuantityLimit stores any int unchecked, including zero or
     * negative values.
     */
    private int mGiftCardQuantityLimit = 2;
    /**
     * Starts as Locale.US, and setLocale stores whatever it is given, null included.
     */
    private Locale mLocale = Locale.US;
    /**
     * Stays null until setOrderTestConfiguration is called, so readers of
     * getOrderTestConfiguration must handle null.
     */
    private OrderTestConfiguration orderTestConfiguration = null;
    /**
     * An empty prefix makes Lombok use the field name whole, so the generated accessors are
     * isStreamMenuDeserializationEnabled and setStreamMenuDeserializationEnabled, whatever prefix
     * setting applies elsewhere.
     */
    @Getter @Setter @Accessors(prefix = "")
    private boolean streamMenuDeserializationEnabled = false;
    /**
     * Never null, because it starts as an empty HashMap and the setter turns null into a new empty
     * one.
     */
    private Map<String, String> shortZipMap = new HashMap<>();

    public boolean isCalculateNutritionEnabled() {
        return isCalculateNutritionEnabled;
    }

    public boolean isClearCartOnNewOrder() {
        return mClearCartOnNewOrder;
    }

    public void setClearCartOnNewOrder(boolean clearCartOnNewOrder) {
        this.mClearCartOnNewOrder = clearCartOnNewOrder;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public void setLocale(Locale locale) {
        this.mLocale = locale;
    }

    public OrderTestConfiguration getOrderTestConfiguration() {
        return orderTestConfiguration;
    }

    /**
     * Returns the stored map itself, so entries added or removed through it change this
     * configuration.
     */
    public Map<String, String> getShortZipMap() {
        return shortZipMap;
    }

    public boolean isCreditCardOrdersAccepted() {
        return mCreditCardOrdersAccepted;
    }

    public int getGiftCardQuantityLimit() {
        return mGiftCardQuantityLimit;
    }

    public boolean isStoreMenuLoadingEnabled() {
        return mStoreMenuLoadingEnabled;
    }

    public void setStoreMenuLoadingEnabled(boolean storeMenuLoadingEnabled) {
        this.mStoreMenuLoadingEnabled = storeMenuLoadingEnabled;
    }

    public boolean isHistoryFetchOnPlaceOrderEnabled() {
        return mHistoryFetchOnPlaceOrderEnabled;
    }

    public void setHistoryFetchOnPlaceOrderEnabled(boolean historyFetchOnPlaceOrderEnabled) {
        this.mHistoryFetchOnPlaceOrderEnabled = historyFetchOnPlaceOrderEnabled;
    }

    public boolean isLoyaltyEnabled() {
        return mLoyaltyEnabled;
    }

    public void setLoyaltyEnabled(boolean loyaltyEnabled) {
        this.mLoyaltyEnabled = loyaltyEnabled;
    }

    public boolean isLoyaltyAvailable() {
        return mLoyaltyAvailable;
    }

    public void setLoyaltyAvailable(boolean loyaltyAvailable) {
        this.mLoyaltyAvailable = loyaltyAvailable;
    }

    public boolean isHistoryFetchOnLoginEnabled() {
        return mHistoryFetchOnLoginEnabled;
    }

    public void setHistoryFetchOnLoginEnabled(boolean historyFetchOnLoginEnabled) {
        this.mHistoryFetchOnLoginEnabled = historyFetchOnLoginEnabled;
    }

    public boolean isFutureOrderEnabled() {
        return mFutureOrderEnabled;
    }

    public void setFutureOrderEnabled(boolean futureOrderEnabled) {
        this.mFutureOrderEnabled = futureOrderEnabled;
    }

    public void setCalculateNutritionEnabled(boolean calculateNutritionEnabled) {
        this.isCalculateNutritionEnabled = calculateNutritionEnabled;
    }

    public void setCreditCardOrdersAccepted(boolean creditCardOrdersAccepted) {
        this.mCreditCardOrdersAccepted = creditCardOrdersAccepted;
    }

    public boolean isVerifyDeliveryStoreForHistoricalOrders() {
        return mVerifyDeliveryStoreForHistoricalOrders;
    }

    public void setVerifyDeliveryStoreForHistoricalOrders(boolean verifyDeliveryStoreForHistoricalOrders) {
        this.mVerifyDeliveryStoreForHistoricalOrders = verifyDeliveryStoreForHistoricalOrders;
    }

    public void setGiftCardQuantityLimit(int quantity) {
        this.mGiftCardQuantityLimit = quantity;
    }

    public void setOrderTestConfiguration(OrderTestConfiguration orderTestConfiguration) {
        this.orderTestConfiguration = orderTestConfiguration;
    }

    public boolean isFilterDeliveryHotspot() {
        return mFilterDeliveryHotspot;
    }

    public void setFilterDeliveryHotspot(boolean filterDeliveryHotspot) {
        this.mFilterDeliveryHotspot = filterDeliveryHotspot;
    }

    public void setShortZipMap(Map<String, String> shortZipMap) {
        // A non-null map is kept by reference, so the caller's later changes to it show through
        // getShortZipMap.
        this.shortZipMap = shortZipMap == null ? new HashMap<>() : shortZipMap;
    }
}
