package com.bralenor.ecommerce.order.models.order;

import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.OrderInfo;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.store.StoreInfo;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An order of the customer's history.
 */
@Getter
@Setter
public class HistoricalOrder implements Serializable {
  @SerializedName("id")
  private String orderId;
  @SerializedName("StoreID")
  private String storeId;
  /** The store the order was placed with (its address shown for a carryout reorder). */
  @SerializedName("Store")
  private StoreInfo store;
  @SerializedName("ServiceMethod")
  private ServiceMethod serviceMethod;
  @SerializedName("Address")
  private CustomerAddress address;
  /** The hotspot the order was delivered to (a hotspot delivery order); null for other orders. */
  @SerializedName("DeliveryHotspot")
  private Hotspot deliveryHotspot;
  @SerializedName("Products")
  private List<OrderProduct> products;
  @SerializedName("Coupons")
  private List<OrderCoupon> coupons;
  @SerializedName("Payments")
  private List<Payment> paymentList;
  @SerializedName("EstimatedWaitMinutes")
  private String estimatedWaitMinutes;
  @SerializedName("OrderInfoCollection")
  private List<OrderInfo> orderInfoCollection;
  @SerializedName("PlaceOrderTime")
  private String placeOrderTime;
  @SerializedName("RemovedProducts")
  private boolean removedProducts;
  /** The store's notes on the order, e.g. a product or coupon taken out of it. */
  @SerializedName("OrderMessages")
  private List<OrderMessage> orderMessages;
  @SerializedName("Total")
  private double total;
  @SerializedName("BusinessDate")
  private String businessDate;
}
