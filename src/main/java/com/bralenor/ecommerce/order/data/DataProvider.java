/*
 * Acts as a static registry for the external data sources the SDK reads. Each of the seventeen
 * sources lives in a private static field with a static setter and getter. Fifteen getters throw
 * SDKConfigurationException while their field is null, so each must be set before first use. The
 * getters for product nutrition and targeted promotion return null instead. The fields are plain
 * static references with no locking, and each setter replaces the reference seen by every later
 * getter call.
 */
package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.order.exception.SDKConfigurationException;
import com.bralenor.ecommerce.order.models.customer.Customer;

import lombok.Setter;

/**
 * The SDK needs data from external sources in order to function. This class provides static
 * holder objects that can be injected into the SDK in an effort to provide these data sources.
 */
public class DataProvider {

    /**
     * Null until setAuthProxyDataSource is called, and getAuthProxyDataSource throws until then.
     */
    private static AuthProxyDataSource    mAuthProxyDataSource;
    private static PersistableDataSource<Customer> mCustomerDataSource;
    private static OAuthDataSource mOAuthDataSource;
    private static StoreManagementDataSource mStoreManagementDataSource;
    private static PowerDataSource mPowerDataSource;
    private static TrackerDataSource mTrackerSource;
    private static FeedbackDataSource mFeedbackDataSource;
    private static ProductNutritionDataSource mProductNutritionDataSource;
    private static UpsellDataSource mUpsellDataSource;
    private static TargetedPromotionDataSource mTargetedPromotionDataSource;
    private static CampaignActivationServiceDataSource sCampaignActivationServiceDataSource;
    private static CustomerDetailDataSource sCustomerDetailDataSource;
    @Setter
    private static CustomerOrdersDataSource customerOrdersDataSource;
    private static TrackerDataSourceV2 sTrackerSourceV2;
    private static UpsellServiceDataSource sUpsellServiceDataSource;
    private static StorePresentationDataSource sStorePresentationDataSource;
    private static StoreLocatorInternationalDataSource sStoreLocatorInternationalDataSource;

    /**
     * Only static members exist, and the private constructor prevents instances from being created
     * outside the class.
     */
    private DataProvider() {}

    /**
     * This datasource serves to perform the auth process for the proxy
     */
    public static AuthProxyDataSource getAuthProxyDataSource() {
        // Throwing here makes a missing source fail at the point of use with a message that names
        // it, instead of handing back null for the caller to trip over later.
        if (mAuthProxyDataSource == null) { throw new SDKConfigurationException("The Auth Proxy Data Source is not set, see the SDK's DataProvider for more information."); }

        return mAuthProxyDataSource;
    }

    public static CampaignActivationServiceDataSource getCampaignActivationServiceDataSource() {
        if (sCampaignActivationServiceDataSource == null) { throw new SDKConfigurationException("The Campaign Activation Service data source is not set, see the SDK's DataProvider for more information."); }

        return sCampaignActivationServiceDataSource;
    }

    /**
     * This Datasource serves to persist the customer object in storage.
     */
    public static PersistableDataSource<Customer> getCustomerDataSource() {
        // Hands back the generic PersistableDataSource typed to Customer, unlike the other
        // sources, which are subclasses of HttpDataSource.
        if (mCustomerDataSource == null) { throw new SDKConfigurationException("The Customer Data Source is not set, see the SDK's DataProvider for more information."); }

        return mCustomerDataSource;
    }

    public static CustomerDetailDataSource getCustomerDetailDataSource() {
        if (sCustomerDetailDataSource == null) { throw new SDKConfigurationException("The customer detail data source is not set see the SDK's DataProvider for more information"); }

        return sCustomerDetailDataSource;
    }

    public static CustomerOrdersDataSource getCustomerOrdersDataSource() {
        // The field is set through the Lombok-generated setter, but the guard works the same as in
        // every other throwing getter.
        if (customerOrdersDataSource == null) { throw new SDKConfigurationException("The customer orders data source is not set see the SDK's DataProvider for more information"); }

        return customerOrdersDataSource;
    }

    public static FeedbackDataSource getFeedbackDataSource() {
        if (mFeedbackDataSource == null) { throw new SDKConfigurationException("The feedback data source is not set see the SDK's DataProvider for more information"); }

        return mFeedbackDataSource;
    }

    /**
     * This datasource serves to perform the OAuth process
     */
    public static OAuthDataSource getOAuthDataSource() {
        if (mOAuthDataSource == null) { throw new SDKConfigurationException("The OAuth Data Source is not set, see the SDK's DataProvider for more information."); }

        return mOAuthDataSource;
    }

    public static PowerDataSource getPowerDataSource() {
        if (mPowerDataSource == null) { throw new SDKConfigurationException("The Power Data Source is not set, see the SDK's DataProvider for more information."); }

        return mPowerDataSource;
    }

    // Nutrition is optional, so an unset data source does not throw
    public static ProductNutritionDataSource getProductNutritionDataSource() {
        // May return null, so every caller must test the result before using it.
        return mProductNutritionDataSource;
    }

    public static StoreManagementDataSource getStoreManagementDataSource() {
        if (mStoreManagementDataSource == null) { throw new SDKConfigurationException("The store management data source is not set see the SDK's DataProvider for more information"); }

        return mStoreManagementDataSource;
    }

    public static StorePresentationDataSource getStorePresentationDataSource() {
        if (sStorePresentationDataSource == null) { throw new SDKConfigurationException("The Store Presentation Service data source is not set, see the SDK's DataProvider for more information."); }

        return sStorePresentationDataSource;
    }

    // Optional data source, so an unset one does not throw
    public static TargetedPromotionDataSource getTargetedPromotionDataSource() {
        // Like the nutrition getter, this can return null and gives no configuration error.
        return mTargetedPromotionDataSource;
    }

    public static TrackerDataSource getTrackerSource() {
        if (mTrackerSource == null) { throw new SDKConfigurationException("The Tracker Data Source is not set, see the SDK's DataProvider for more information"); }

        return mTrackerSource;
    }

    /**
     * The V2 tracker source is kept apart from mTrackerSource, so setting one tracker source
     * leaves the other getter still throwing if it is unset.
     */
    public static TrackerDataSourceV2 getTrackerSourceV2() {
        if (sTrackerSourceV2 == null) { throw new SDKConfigurationException("The Tracker Data Source V2 is not set, see the SDK's DataProvider for more information"); }

        return sTrackerSourceV2;
    }

    public static UpsellDataSource getUpsellDataSource() {
        if (mUpsellDataSource == null) { throw new SDKConfigurationException("The Upsell Data Source is not set, see the SDK's DataProvider for more information"); }

        return mUpsellDataSource;
    }

    /**
     * A separate slot from UpsellDataSource, so each upsell source must be set on its own.
     */
    public static UpsellServiceDataSource getUpsellServiceDataSource() {
        if (sUpsellServiceDataSource == null) { throw new SDKConfigurationException("The upsell for order data source is not set see the SDK's DataProvider for more information"); }

        return sUpsellServiceDataSource;
    }

    /**
     * The method name keeps the field's s prefix, and the matching setter is
     * setsStoreLocatorInternationalDataSource.
     */
    public static StoreLocatorInternationalDataSource getsStoreLocatorInternationalDataSource() {
        if (sStoreLocatorInternationalDataSource == null) { throw new SDKConfigurationException("The Store Locator International Data Source is not set, see the SDK's DataProvider for more information."); }

        return sStoreLocatorInternationalDataSource;
    }

    /**
     * Setter for the Auth Proxy data source
     * @param dataSource The Auth Proxy data source
     */
    public static void setAuthProxyDataSource(AuthProxyDataSource dataSource) {
        // Null is accepted and returns the source to the unset state, so the getter throws again.
        mAuthProxyDataSource = dataSource;
    }

    public static void setCampaignActivationServiceDataSource(CampaignActivationServiceDataSource dataSource) {
        sCampaignActivationServiceDataSource = dataSource;
    }

    public static void setCustomerDataSource(PersistableDataSource<Customer> dataSource) {
        mCustomerDataSource = dataSource;
    }

    public static void setCustomerDetailDataSource(CustomerDetailDataSource dataSource) {
        sCustomerDetailDataSource = dataSource;
    }

    public static void setFeedbackDataSource(FeedbackDataSource dataSource) {
        mFeedbackDataSource = dataSource;
    }

    /**
     * Setter for the OAuth data source
     */
    public static void setOAuthDataSource(OAuthDataSource dataSource) { mOAuthDataSource = dataSource; }

    public static void setPowerDataSource(PowerDataSource dataSource) {
        mPowerDataSource = dataSource;
    }

    public static void setProductNutritionDataSource(ProductNutritionDataSource dataSource) {
        // Passing null here leaves getProductNutritionDataSource returning null rather than
        // throwing.
        mProductNutritionDataSource = dataSource;
    }

    public static void setStoreManagementDataSource(StoreManagementDataSource dataSource) {
        mStoreManagementDataSource = dataSource;
    }

    public static void setStorePresentationDataSource(StorePresentationDataSource dataSource) {
        sStorePresentationDataSource = dataSource;
    }

    public static void setTargetedPromotionDataSource(TargetedPromotionDataSource dataSource) {
        // Null is stored as given, and the getter then returns null without an error.
        mTargetedPromotionDataSource = dataSource;
    }

    public static void setTrackerSource(TrackerDataSource dataSource) {
        mTrackerSource = dataSource;
    }

    public static void setTrackerSourceV2(TrackerDataSourceV2 dataSource) { sTrackerSourceV2 = dataSource; }

    public static void setUpsellDataSource(UpsellDataSource dataSource) {
        mUpsellDataSource = dataSource;
    }

    public static void setUpsellServiceDataSource(UpsellServiceDataSource dataSource) { sUpsellServiceDataSource = dataSource; }

    public static void setsStoreLocatorInternationalDataSource(StoreLocatorInternationalDataSource dataSource) {
        sStoreLocatorInternationalDataSource = dataSource;
    }
}
