/*
 * Wires the app's network layer. initialize reads the service root URLs from ConfigProvider,
 * appends per-service paths, and registers Spring data sources on DataProvider and Retrofit data
 * sources on DataSourceFactory, along with a few repositories and managers. All Spring sources
 * built there share the RestTemplate of the PowerRestClient singleton, and all Retrofit sources
 * share one OkHttpClient from the app manager. The power source can later be rebuilt on its own:
 * configureDelayedPowerDataSource and restoreStandardPowerDataSource reconfigure PowerRestClient
 * and then call setPowerDataSource. preInitialize registers only the CDN mobile source, and
 * getTpsSseRequest builds the tracker SSE request for one order.
 */
package com.bralenor;

import com.bralenor.android.sdk.common.ConfigProvider;
import com.bralenor.android.sdk.data.http.power.PowerRestClient;
import com.bralenor.bandjumper.api.datasource.RetrofitPromoPresentationDataSource;
import com.bralenor.ccpa.model.datasource.api.RetrofitCustomerPrivacyDataSource;
import com.bralenor.cctoken.RetrofitPaymentGateWayDataSource;
import com.bralenor.digitalwallet.data.service.DigitalWalletDataSource;
import com.bralenor.dinnerbell.client.SpringCustomerGroupDataSource;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dtm.api.RetrofitRouteServiceDataSource;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.data.spring.SpringAuthProxyDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringCampaignActivationServiceDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringCustomerDetailDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringFeedbackDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringOAuthDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringPowerDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringProductNutritionDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringStoreLocatorInternationalDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringStorePresentationDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringTargetedPromotionDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringTrackerDataSourceV2;
import com.bralenor.ecommerce.order.data.spring.SpringUpsellDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringUpsellServiceDataSource;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.DataSourceFactory;
import com.bralenor.factory.Factory;
import com.bralenor.futureorder.api.RetrofitStoreServiceDataSource;
import com.bralenor.loyalty.datasource.RetrofitLoyaltyPromoPresentationDataSource;
import com.bralenor.loyalty.datasource.RetrofitPostOrderLoyaltyDataSource;
import com.bralenor.news.network.RetrofitCDNMobileDataSource;
import com.bralenor.pizzapoints.api.SpringImageUploadDataSource;
import com.bralenor.pizzapoints.api.SpringPPSDataSource;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.storecheckin.RetrofitStoreCheckInDataSource;
import com.bralenor.storecheckin.dps.RetrofitDeliveryPresentationServiceDataSource;
import com.bralenor.storecheckin.piepass.RetrofitPiePassPresentationDataSource;
import com.bralenor.targetoffers.RetrofitTargetOffersDataSource;
import com.bralenor.targetoffers.TargetOffersManagerImpl;
import com.bralenor.tracker.duc.presentation.DucCheckInRepository;
import com.bralenor.tracker.piepass.presentation.PiePassCheckInRepository;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.springframework.web.client.RestTemplate;


public final class SDKSetup {
    /**
     * Service paths carry a trailing slash and no leading one. initialize joins them to the root
     * URLs by plain concatenation and adds no separator of its own.
     */
    private static final String POWER_URL = "power/";
    private static final String CUSTOMER_DETAILS_SERVICE_PATH = "customer-details-service/";
    private static final String AUTH_PROXY_SERVICE_PATH = "auth-proxy-service/";
    private static final String DELIVERY_PRESENTATION_SERVICE_PATH = "delivery-presentation-service/";
    private static final String PIE_PASS_PRESENTATION_SERVICE_PATH = "pie-pass-presentation-service/";
    private static final String PROMO_PRESENTATION_SERVICE_PATH = "promo-presentation-service/";
    private static final String STORE_SERVICE_PATH = "store-service/";
    /**
     * Only the path part of this address is used. initialize appends it to
     * ConfigProvider.getWebURL(), so the scheme and host given here are dropped.
     */
    private static final String ROUTES_URL = "https://routespreferred.googleapis.com";
    /**
     * Format template for getTpsSseRequest. The first %s takes the tracker root URL and the second
     * takes the order number; the query text after the path is kept exactly as written.
     */
    private static final String TPS_SSE_URL = "%stracker-presentation-service/sse/orders/%s??source=Android";

    /**
     * Switches the power client to a request factory with the given socket timeout, then rebuilds
     * the power data source. setPowerDataSource must run second so that it reads the client's
     * template after the change. Only the power source is rebuilt; the other Spring sources built
     * in initialize keep the template they were given.
     */
    public static void configureDelayedPowerDataSource(int socketTimeout) {
        PowerRestClient powerRestClient = PowerRestClient.getInstance();
        powerRestClient.setupTimeoutRequestFactory(socketTimeout);
        setPowerDataSource();
    }

    /**
     * Removes one trailing slash if present, so a root ending in "api/" becomes one ending in
     * "api". Only a single slash is removed, so "api//" becomes "api/". The store presentation
     * source receives this root and a path starting with a slash as separate arguments.
     */
    private static String getStoreLocatorRootUrl(String storeLocatorRootUrl) {
        if (StringUtil.endsWithIgnoreCase(storeLocatorRootUrl, "/")) {
            storeLocatorRootUrl = storeLocatorRootUrl.substring(0, storeLocatorRootUrl.length() - 1);
        }
        return storeLocatorRootUrl;
    }

    /**
     * The URL is formatted from TPS_SSE_URL, and the app manager adds its headers to the builder
     * before build(), so the returned Request carries both. For order 123, the URL is the tracker
     * root followed by tracker-presentation-service/sse/orders/123 and the query.
     */
    public static Request getTpsSseRequest(String orderNo) {
        String sseUrl = String.format(TPS_SSE_URL, ConfigProvider.getTrackerRootURL(), orderNo);
        Request.Builder builder = new Request.Builder().url(sseUrl);
        return Factory.INSTANCE.getAppManager().getSseHeader(builder).build();
    }

    /**
     * Initialize all SDK services and data providers
     */
    public static void initialize() {
        // The five roots are read once, and every URL below is built from these values. A later
        // config change is picked up only when this method runs again, or for the power source
        // alone through setPowerDataSource.
        String powerRootURL = ConfigProvider.getRootURL();
        String apiRootURL = ConfigProvider.getApiRootURL();
        String trackerRootURL = ConfigProvider.getTrackerRootURL();
        String authProxyRootUrl = ConfigProvider.getAuthProxyRootURL();
        String retailRootUrl = ConfigProvider.getRetailRootURL();

        // powerServiceUrl is shared by the power, OAuth and payment gateway sources.
        // customerDetailsServiceUrl is shared by the customer detail and customer privacy sources.
        String powerServiceUrl = powerRootURL + POWER_URL;
        String productNutritionUrl = apiRootURL + "nutrition-service/";
        String customerDetailsServiceUrl = apiRootURL + CUSTOMER_DETAILS_SERVICE_PATH;
        String authProxyServiceUrl = authProxyRootUrl + AUTH_PROXY_SERVICE_PATH;
        String deliveryPresentationServiceUrl = apiRootURL + DELIVERY_PRESENTATION_SERVICE_PATH;
        // A single RestTemplate serves every Spring source registered below, including the dinner
        // bell and pizza points sources.
        RestTemplate restTemplate = PowerRestClient.getInstance()
                .getRestTemplate();

        // Fetched once and passed to every Retrofit source in this method, so they all share one
        // OkHttpClient and its settings.
        OkHttpClient standardRetrofitClient = Factory.appManager.getRetrofitHttpClient();

        // Built the same way setPowerDataSource builds it, from the power root plus POWER_URL.
        DataProvider.setPowerDataSource(new SpringPowerDataSource(restTemplate, powerServiceUrl));
        DataProvider.setTrackerSourceV2(new SpringTrackerDataSourceV2(restTemplate, trackerRootURL + "tracker-presentation-service/"));
        DataProvider.setAuthProxyDataSource(new SpringAuthProxyDataSource(restTemplate, authProxyServiceUrl));
        DataProvider.setOAuthDataSource(new SpringOAuthDataSource(restTemplate, powerServiceUrl));
        DataProvider.setProductNutritionDataSource(new SpringProductNutritionDataSource(restTemplate, productNutritionUrl));
        DataProvider.setFeedbackDataSource(new SpringFeedbackDataSource(restTemplate, apiRootURL + "feedback-service/"));
        DataProvider.setUpsellDataSource(new SpringUpsellDataSource(restTemplate, ConfigProvider.getConfigRootUrl()));
        DataProvider.setTargetedPromotionDataSource(new SpringTargetedPromotionDataSource(restTemplate, apiRootURL + "targeted-offers-service/twist/"));
        DataProvider.setsStoreLocatorInternationalDataSource(new SpringStoreLocatorInternationalDataSource(restTemplate, apiRootURL + "store-locator-international-service/"));
        DataProvider.setCampaignActivationServiceDataSource(new SpringCampaignActivationServiceDataSource(restTemplate, apiRootURL + "campaigns-activations-service/"));
        DataProvider.setCustomerDetailDataSource(new SpringCustomerDetailDataSource(restTemplate, customerDetailsServiceUrl));
        DataProvider.setUpsellServiceDataSource(new SpringUpsellServiceDataSource(restTemplate, apiRootURL + "upsell-service/"));
        // Unlike the other sources, this one gets the API root with its trailing slash stripped,
        // plus a path that has a leading slash.
        DataProvider.setStorePresentationDataSource(new SpringStorePresentationDataSource(restTemplate, getStoreLocatorRootUrl(apiRootURL), "/store-presentation-service"));
        DataSourceFactory dataSourceFactory = DataSourceFactory.INSTANCE;
        // Store check-in uses the bare power root without POWER_URL. Target offers, post-order
        // loyalty, digital wallet and loyalty promo below likewise get the bare API root with no
        // service path.
        dataSourceFactory.setStoreCheckInDataSource(new RetrofitStoreCheckInDataSource(powerRootURL, standardRetrofitClient));
        // The only source built on the retail root.
        dataSourceFactory.setPiePassPresentationDataSource(new RetrofitPiePassPresentationDataSource(retailRootUrl + PIE_PASS_PRESENTATION_SERVICE_PATH, standardRetrofitClient));
        // This repository, the target offers manager and the check-in repository are created
        // without arguments and registered on Factory.INSTANCE, interleaved with the data sources.
        Factory.INSTANCE.setPiePassCheckInRepository(new PiePassCheckInRepository());
        dataSourceFactory.setCustomerPrivacyDataSource(new RetrofitCustomerPrivacyDataSource(customerDetailsServiceUrl, standardRetrofitClient));
        dataSourceFactory.setPaymentGateWayDataSource(new RetrofitPaymentGateWayDataSource(powerServiceUrl, standardRetrofitClient));
        dataSourceFactory.setDeliveryPresentationServiceDataSource(new RetrofitDeliveryPresentationServiceDataSource(deliveryPresentationServiceUrl, standardRetrofitClient));
        dataSourceFactory.setPromoPresentationDataSource(new RetrofitPromoPresentationDataSource(apiRootURL + PROMO_PRESENTATION_SERVICE_PATH, standardRetrofitClient));
        dataSourceFactory.setTargetOffersDataSource(new RetrofitTargetOffersDataSource(apiRootURL, standardRetrofitClient));
        Factory.INSTANCE.setTargetOffersManager(new TargetOffersManagerImpl());
        dataSourceFactory.setPostOrderLoyaltyDataSource(new RetrofitPostOrderLoyaltyDataSource(apiRootURL, standardRetrofitClient));
        Factory.INSTANCE.setDucCheckInRepository(new DucCheckInRepository());
        dataSourceFactory.setStoreServiceDataSource(new RetrofitStoreServiceDataSource(apiRootURL + STORE_SERVICE_PATH, standardRetrofitClient));
        dataSourceFactory.setRouteServiceDataSource(new RetrofitRouteServiceDataSource(ConfigProvider.getWebURL() + java.net.URI.create(ROUTES_URL).getPath(), standardRetrofitClient));
        dataSourceFactory.setDigitalWalletDataSource(new DigitalWalletDataSource(apiRootURL, standardRetrofitClient));
        dataSourceFactory.setLoyaltyPromoPresentation(new RetrofitLoyaltyPromoPresentationDataSource(apiRootURL, standardRetrofitClient));
        // The dinner bell and pizza points sources are installed on their managers' singletons
        // rather than on DataProvider or DataSourceFactory. The image upload source uses the pizza
        // points path with "upload" appended.
        DinnerBellManager.getInstance().setUpDataSource(new SpringCustomerGroupDataSource(restTemplate, apiRootURL + "dinner-bell-service/"));
        PromoPresentationManager.getInstance().setUpDataSource(new SpringPPSDataSource(restTemplate, apiRootURL + "pizza-points-service/"));
        PromoPresentationManager.getInstance().setImageDataSource(new SpringImageUploadDataSource(restTemplate, apiRootURL + "pizza-points-service/upload"));
    }

    /**
     * Registers only the CDN mobile source. It uses its own CDN base URL and the same app-manager
     * HTTP client that initialize uses.
     */
    public static void preInitialize() {
        DataSourceFactory factory = DataSourceFactory.INSTANCE;
        factory.setCdNMobileDataSource(new RetrofitCDNMobileDataSource(ConfigProvider.getCDNMobileBaseURL(),Factory.appManager.getRetrofitHttpClient()));
    }

    /**
     * Counterpart to configureDelayedPowerDataSource. It returns the power client to its standard
     * setup and then rebuilds the power data source from it, in that order.
     */
    public static void restoreStandardPowerDataSource() {
        PowerRestClient powerRestClient = PowerRestClient.getInstance();
        powerRestClient.setupStandardService();
        setPowerDataSource();
    }

    /**
     * Rereads the power root on each call and wraps the current RestTemplate of the
     * PowerRestClient singleton, replacing the power source on DataProvider. Every other source
     * keeps the template it was built with.
     */
    public static void setPowerDataSource() {
        String powerServiceURL = ConfigProvider.getRootURL() + POWER_URL;
        DataProvider.setPowerDataSource(new SpringPowerDataSource(PowerRestClient.getInstance().getRestTemplate(), powerServiceURL));
    }

}
