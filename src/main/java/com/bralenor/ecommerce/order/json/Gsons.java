/*
 * Holds a fixed set of preconfigured Gson instances, plus one StreamMenuDeserializer, all built
 * once when the class initialises and shared through public static constants. Each Gson registers
 * the custom serializers or deserializers needed for one kind of payload, and callers pick the
 * constant that matches the JSON they read or write. Most constants register adapters for one or a
 * few types, while ORDER_GET_DESERIALIZER_GSON combines thirteen in getOrderDeserializeGson. A
 * Gson is immutable once created and Gson documents it as thread-safe, so every thread may share
 * these instances.
 */
package com.bralenor.ecommerce.order.json;

import com.bralenor.ecommerce.order.error.ErrorType;
import com.bralenor.ecommerce.order.json.deserializer.AmountsBreakdownDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.CreditCardTypeDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.CustomerAddressTypeDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.FulfillerDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.HistoricalOrderListDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.HistoricalOrderSummaryListDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.HttpStatusCodeExceptionDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.MenuDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.OrderDTODeserializer;
import com.bralenor.ecommerce.order.json.deserializer.OrderProductDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.OrderProductSummaryDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.PaymentDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.PaymentTypeDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.ProductCouponTierDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.PromotionsDTODeserializer;
import com.bralenor.ecommerce.order.json.deserializer.StringOrArrayDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.TipPaymentTypeDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.TrackOrderStatusDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.ValidServiceMethodsDeserializer;
import com.bralenor.ecommerce.order.json.deserializer.WalletTypeDeserializer;
import com.bralenor.ecommerce.order.json.serializer.CustomerAddressSerializer;
import com.bralenor.ecommerce.order.json.serializer.OrderDTOSerializer;
import com.bralenor.ecommerce.order.json.serializer.OrderProductSerializer;
import com.bralenor.ecommerce.order.models.coupon.StringOrArray;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderList;
import com.bralenor.ecommerce.order.models.dto.HistoricalOrderSummaryList;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.dto.PromotionsDTO;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.menu.ProductCouponTier;
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown;
import com.bralenor.ecommerce.order.models.order.Fulfiller;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.OrderProductSummary;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.models.payment.WalletType;
import com.bralenor.ecommerce.order.models.store.TipPaymentType;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.processor.StreamMenuDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for Gson static definitions.
 */
public class Gsons
{
    // ----- Static Variables ---------------------------------------------------------------------------------------------- //

    private static final String TRACKER_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Plain Gson with no custom adapters, so every type maps through default reflection.
     */
    public static final Gson DEFAULT_GSON = new Gson();

    /**
     * registerTypeAdapter matches the exact type given, so this adapter applies to
     * HistoricalOrderList itself, not to its subclasses.
     */
    public static final Gson HISTORICAL_ORDER_DESERIALIZER_GSON = new GsonBuilder()
                            .registerTypeAdapter( HistoricalOrderList.class, new HistoricalOrderListDeserializer() )
                            .create();

    /**
     * Same pattern as the historical-order Gson, keyed on the summary list type instead.
     */
    public static final Gson HISTORICAL_ORDER_SUMMARY_DESERIALIZER_GSON = new GsonBuilder()
                            .registerTypeAdapter( HistoricalOrderSummaryList.class, new HistoricalOrderSummaryListDeserializer() )
                            .create();

    /**
     * Only CustomerAddress goes through the custom deserializer; all other types use default
     * reflective mapping.
     */
    public static final Gson CUSTOMER_GSON = new GsonBuilder()
                            .registerTypeAdapter( CustomerAddress.class, new CustomerAddressTypeDeserializer() )
                            .create();

    public static final Gson SAVE_CUSTOMER_GSON = new GsonBuilder()
                            .registerTypeAdapter( CustomerAddress.class, new CustomerAddressSerializer() )
                            .excludeFieldsWithoutExposeAnnotation()
                            .disableHtmlEscaping()
                            .create();

    public static final Gson CREDIT_CARD_GSON = new GsonBuilder()
                            .registerTypeAdapter( CreditCardType.class, new CreditCardTypeDeserializer() )
                            .excludeFieldsWithoutExposeAnnotation()
                            .create();

    /**
     * The product adapter is keyed on the array type OrderProduct[], so it applies to array-typed
     * fields and not to List fields.
     */
    public static final Gson ORDER_SERIALIZER_GSON = new GsonBuilder()
                            .registerTypeAdapter( OrderDTO.class, new OrderDTOSerializer() )
                            .registerTypeAdapter( OrderProduct[].class, new OrderProductSerializer() )
                            .registerTypeAdapter( CustomerAddress.class, new CustomerAddressSerializer() )
                            .create();

    /**
     * Registers only the product-array serializer, for writing products without a whole order.
     */
    public static final Gson ORDER_PRODUCTS_SERIALIZER_GSON = new GsonBuilder()
            .registerTypeAdapter( OrderProduct[].class, new OrderProductSerializer() )
            .create();

    /**
     * The deserializer is keyed on a single OrderProduct, so Gson uses it for each element when it
     * parses an array or collection of products.
     */
    public static final Gson ORDER_PRODUCTS_DESERIALIZER_GSON = new GsonBuilder()
            .registerTypeAdapter(OrderProduct.class, new OrderProductDeserializer() )
            .create();

    /**
     * Same registration as ORDER_PRODUCTS_DESERIALIZER_GSON, held as a separate instance.
     */
    public static final Gson PRODUCTS_BY_PRODUCT_KEY = new GsonBuilder()
            .registerTypeAdapter(OrderProduct.class, new OrderProductDeserializer() )
            .create();

    /**
     * The TypeToken captures the generic ArrayList<OrderProductSummary>, so this adapter fires
     * only when callers pass that exact parameterized Type, not a raw class.
     */
    public static final Gson ORDER_PRODUCT_SUMMARY_DESERIALIZER_GSON = new GsonBuilder()
            .registerTypeAdapter(
                    new TypeToken<ArrayList<OrderProductSummary>>(){}.getType(),
                    new OrderProductSummaryDeserializer()
            )
            .create();

    /**
     * Only Fulfiller goes through the custom deserializer here.
     */
    public static final Gson ORDER_FULFILLER_GSON = new GsonBuilder()
                            .registerTypeAdapter( Fulfiller.class, new FulfillerDeserializer() )
                            .create();

    /**
     * Built by getOrderDeserializeGson, which reads no other static field, so its place among
     * these initialisers does not matter.
     */
    public static final Gson ORDER_GET_DESERIALIZER_GSON = getOrderDeserializeGson();

    /**
     * Registers only the OrderDTO adapter, unlike the combined ORDER_GET_DESERIALIZER_GSON.
     */
    public static final Gson ORDER_DESERIALIZER_GSON = new GsonBuilder()
                            .registerTypeAdapter( OrderDTO.class, new OrderDTODeserializer() )
                            .create();

    /**
     * Reads AmountsBreakdown with its custom deserializer alone.
     */
    public static final Gson ORDER_AMOUNTS_BREAKDOWN_GSON = new GsonBuilder()
            .registerTypeAdapter( AmountsBreakdown.class, new AmountsBreakdownDeserializer() )
            .create();

    /**
     * Reads PromotionsDTO through its custom deserializer; other types use defaults.
     */
    public static final Gson ORDER_PROMOTIONS_GSON = new GsonBuilder()
            .registerTypeAdapter(PromotionsDTO.class, new PromotionsDTODeserializer() )
            .create();

    /**
     * Tree-based menu reader, registered for the Menu type.
     */
    public static final Gson MENU_DESERIALIZER_GSON = new GsonBuilder()
                            .registerTypeAdapter( Menu.class, new MenuDeserializer() )
                            .create();

    /**
     * Holds a StreamMenuDeserializer rather than a Gson; one instance is shared by all callers.
     */
    public static final StreamMenuDeserializer STREAM_MENU_DESERIALIZER_GSON = new StreamMenuDeserializer();

    /**
     * Keyed on the array type ProductCouponTier[], so it applies only to array-typed fields.
     */
    public static final Gson MENU_PRODUCT_DESERIALIZER_GSON = new GsonBuilder()
                            .registerTypeAdapter( ProductCouponTier[].class, new ProductCouponTierDeserializer() )
                            .create();


    /**
     * The List<ServiceMethod> adapter matches only that exact generic type, so a field declared
     * with another collection type would not reach it.
     */
    public static final Gson MENU_COUPON_DESERIALIZER_GSON = new GsonBuilder()
                            .registerTypeAdapter( StringOrArray[].class, new StringOrArrayDeserializer() )
                            .registerTypeAdapter(
                                    new TypeToken<List<ServiceMethod>>(){}.getType(),
                                    new ValidServiceMethodsDeserializer()
                            )
                            .create();

    /**
     * Store profiles combine array adapters for payment, wallet and tip payment types with a
     * single-value CreditCardType adapter.
     */
    public static final Gson STORE_PROFILE_DESERIALIZER_GSON = new GsonBuilder()
                            .registerTypeAdapter( PaymentType[].class, new PaymentTypeDeserializer() )
                            .registerTypeAdapter( WalletType[].class, new WalletTypeDeserializer() )
                            .registerTypeAdapter( CreditCardType.class, new CreditCardTypeDeserializer() )
                            .registerTypeAdapter( TipPaymentType[].class, new TipPaymentTypeDeserializer() )
                            .create();

    /**
     * Reads ErrorType values through HttpStatusCodeExceptionDeserializer.
     */
    public static final Gson CREDIT_CARD_ERROR_DESERIALIZER_GSON = new GsonBuilder()
            .registerTypeAdapter(ErrorType.class, new HttpStatusCodeExceptionDeserializer() )
            .create();

    /**
     * Date fields use this pattern, which has no zone or fraction part, so Gson's date handling
     * applies the JVM's default time zone.
     */
    public static final Gson TRACKER_DATE_GSON = new GsonBuilder()
                            .setDateFormat( TRACKER_TIME_FORMAT )
                            .create();

    /**
     * Reads TrackerOrderStatus through its custom deserializer.
     */
    public static final Gson TRACKER_STATUS_GSON = new GsonBuilder()
                            .registerTypeAdapter( TrackerOrderStatus.class, new TrackOrderStatusDeserializer() )
                            .create();

    /**
     * Keyed on the parameterized ArrayList<Payment>, so callers must parse with that same
     * TypeToken type for the adapter to run.
     */
    public static final Gson PAYMENT_DESERIALIZER_GSON = new GsonBuilder()
           .registerTypeAdapter(
                   new TypeToken<ArrayList<Payment>>(){}.getType(),
                   new PaymentDeserializer()
           )
            .create();

    /**
     * Same three registrations as ORDER_SERIALIZER_GSON, kept as a separate instance.
     */
    public static final Gson ORDER_FOR_UPSELL_SERIALIZER_GSON = new GsonBuilder()
            .registerTypeAdapter( OrderDTO.class, new OrderDTOSerializer() )
            .registerTypeAdapter( OrderProduct[].class, new OrderProductSerializer() )
            .registerTypeAdapter( CustomerAddress.class, new CustomerAddressSerializer() )
            .create();
    // ----- Constructors -------------------------------------------------------------------------------------------------- //

    private Gsons() { } // Static only

    // ----- Private Methods ----------------------------------------------------------------------------------------------- //

    private static Gson getOrderDeserializeGson() {

        // Creates a fresh builder each call; since the method runs only from a static initialiser,
        // it builds once per class load.
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.registerTypeAdapter( AmountsBreakdown.class, new AmountsBreakdownDeserializer() );
        gsonBuilder.registerTypeAdapter( CreditCardType.class, new CreditCardTypeDeserializer() );
        gsonBuilder.registerTypeAdapter( CustomerAddress.class, new CustomerAddressTypeDeserializer() );
        gsonBuilder.registerTypeAdapter( Fulfiller.class, new FulfillerDeserializer() );
        gsonBuilder.registerTypeAdapter( HistoricalOrderList.class, new HistoricalOrderListDeserializer() );
        gsonBuilder.registerTypeAdapter( OrderDTO.class, new OrderDTODeserializer() );
        gsonBuilder.registerTypeAdapter( OrderProduct.class, new OrderProductDeserializer() );
        // Here PaymentDeserializer is keyed on a single Payment, whereas PAYMENT_DESERIALIZER_GSON
        // keys it on ArrayList<Payment>.
        gsonBuilder.registerTypeAdapter( Payment.class, new PaymentDeserializer() );
        gsonBuilder.registerTypeAdapter( PaymentType[].class, new PaymentTypeDeserializer() );
        gsonBuilder.registerTypeAdapter( PromotionsDTO.class, new PromotionsDTODeserializer() );
        gsonBuilder.registerTypeAdapter( TrackerOrderStatus.class, new TrackOrderStatusDeserializer() );
        // Keyed on ServiceMethod[] here, while MENU_COUPON_DESERIALIZER_GSON keys the same
        // deserializer on List<ServiceMethod>.
        gsonBuilder.registerTypeAdapter( ServiceMethod[].class, new ValidServiceMethodsDeserializer() );
        gsonBuilder.registerTypeAdapter( WalletType[].class, new WalletTypeDeserializer() );

        // create fixes the registered adapters into an immutable Gson; the builder is local and is
        // dropped afterwards.
        return gsonBuilder.create();
    }
}
