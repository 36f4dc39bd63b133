/*
 * Mirrors the order JSON of the price and place calls field for field. Gson maps each field by its
 * SerializedName key and Lombok generates the accessors. The keys are case-sensitive and mostly
 * PascalCase, so changing a key breaks the mapping, while renaming a Java field does not.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.loyalty.PricePlaceLoyalty;
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown;
import com.bralenor.ecommerce.order.models.order.Notifications;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderMethod;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.PushNotify;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * The order as the ordering service prices and places it (the "Order" object of the price/place calls).
 */
@Getter
@Setter
public class OrderDTO implements Serializable {
  @SerializedName("Version")
  private String version;
  @SerializedName("SourceOrganizationURI")
  private String sourceOrganizationURI;
  @SerializedName("OrderChannel")
  private String orderChannel;
  @SerializedName("OrderTaker")
  private String orderTaker;
  /**
   * Three identifiers are kept apart: OrderID, the store's StoreOrderID and PulseOrderGuid.
   */
  @SerializedName("OrderID")
  private String orderId;
  @SerializedName("StoreOrderID")
  private String storeOrderID;
  @SerializedName("PulseOrderGuid")
  private String pulseOrderGUID;
  @SerializedName("StoreID")
  private String storeId;
  @SerializedName("ServiceMethod")
  private String serviceMethod;
  @SerializedName("BusinessDate")
  private String businessDate;
  @SerializedName("FirstName")
  private String firstName;
  @SerializedName("LastName")
  private String lastName;
  @SerializedName("Email")
  private String email;
  @SerializedName("LanguageCode")
  private String languageCode;
  @SerializedName("CustomerID")
  private String customerId;
  @SerializedName("NoCombine")
  private boolean noCombine;
  @SerializedName("PhonePrefix")
  private String phonePrefix;
  @SerializedName("Phone")
  private String phone;
  @SerializedName("Extension")
  private String extension;
  /**
   * Typed as a String, so callers must parse it themselves before doing any arithmetic.
   */
  @SerializedName("EstimatedWaitMinutes")
  private String estimatedWaitMinutes;
  @SerializedName("PendingOrder")
  private boolean pendingOrder;
  @SerializedName("SystemDeliveryInstructions")
  private String systemDeliveryInstructions;
  @SerializedName("Currency")
  private String currency;
  @SerializedName("DataWarehouseUpdate")
  private boolean dataWarehouseUpdate;
  @SerializedName("IP")
  private String ip;
  @SerializedName("Market")
  private String market;
  @SerializedName("OrderName")
  private String orderName;
  @SerializedName("SourceCode")
  private String sourceCode;
  /**
   * Status is a single numeric code, while StatusItems holds a list of separate status entries.
   */
  @SerializedName("Status")
  private int status;
  @SerializedName("StatusItems")
  private List<StatusItem> statusItems;
  @SerializedName("OrderTakeSeconds")
  private int orderTakeSeconds;
  /**
   * A primitive double, so it stays 0 when the key is absent.
   */
  @SerializedName("OverrideAmount")
  private double overrideAmount;
  @SerializedName("PasswordHash")
  private String passwordHash;
  /**
   * Each price and place step keeps an Ms value as a long beside two time strings, one plain and
   * one with the Store prefix.
   */
  @SerializedName("PlaceOrderMs")
  private long placeOrderMs;
  @SerializedName("PlaceOrderTime")
  private String placeOrderTime;
  @SerializedName("StorePlaceOrderTime")
  private String storePlaceOrderTime;
  @SerializedName("PriceOrderMs")
  private long priceOrderMs;
  @SerializedName("PriceOrderTime")
  private String priceOrderTime;
  @SerializedName("StorePriceOrderTime")
  private String storePriceOrderTime;
  @SerializedName("Referrer")
  private String referrer;
  /**
   * TestOrder and TestDelayMs are strings while TestOrderFlagCCProcess is a boolean, and Gson
   * reads each key according to its field's type.
   */
  @SerializedName("TestOrder")
  private String testOrder;
  @SerializedName("TestDelayMs")
  private String testDelayMS;
  @SerializedName("TestOrderFlagCCProcess")
  private boolean testOrderFlagCCProcess;
  @SerializedName("OrderMethod")
  private OrderMethod orderMethod;
  @SerializedName("Address")
  private CustomerAddress address;
  @SerializedName("FutureOrderTime")
  private String futureOrderTime;
  @SerializedName("Platform")
  private String platform;
  @SerializedName("Channel")
  private String channel;
  @SerializedName("Coupons")
  private List<OrderCoupon> coupons;
  @SerializedName("Products")
  private List<OrderProduct> products;
  @SerializedName("Payments")
  private List<Payment> payments;
  @SerializedName("OrderInfoCollection")
  private List<OrderInfo> orderInfoCollection;
  @SerializedName("Loyalty")
  private PricePlaceLoyalty pricePlaceLoyalty;
  @SerializedName("PushNotify")
  private PushNotify pushNotify;
  @SerializedName("Notifications")
  private Notifications notifications;
  @SerializedName("DeliveryHotspot")
  private Hotspot deliveryHotspot;
  /**
   * A free string-to-string map, so any tag key is kept without a field of its own.
   */
  @SerializedName("Tags")
  private Map<String,String> tags;
  /**
   * Amounts is read into AmountsDTO, while AmountsBreakdown uses the order model class
   * AmountsBreakdown.
   */
  @SerializedName("Amounts")
  private AmountsDTO amounts;
  @SerializedName("AmountsBreakdown")
  private AmountsBreakdown amountsBreakdown;
  /**
   * metaData is the one camelCase key in this class and must keep exactly that spelling to match.
   */
  @SerializedName("metaData")
  private MetaData metaData;
  @SerializedName("Promotions")
  private PromotionsDTO promotions;
}
