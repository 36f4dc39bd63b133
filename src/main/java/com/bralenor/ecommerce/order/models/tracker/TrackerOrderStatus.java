package com.bralenor.ecommerce.order.models.tracker;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The tracker's state of one order.
 */
@Getter
@Setter
public class TrackerOrderStatus implements Serializable {
  @SerializedName("OrderID")
  private String orderId;
  @SerializedName("StoreID")
  private String storeId;
  @SerializedName("OrderKey")
  private String orderKey;
  @SerializedName("OrderDescription")
  private String orderDescription;
  @SerializedName("Phone")
  private String phone;
  @SerializedName("DriverName")
  private String driverName;
  @SerializedName("ManagerName")
  private String managerName;
  @SerializedName("StartTime")
  private String startTime;
  /** The time a future order was placed for; null for an order made now. */
  @SerializedName("AdvancedOrderTime")
  private String advancedOrderTime;
  @SerializedName("OrderTakeCompleteTime")
  private String orderTakeCompleteTime;
  @SerializedName("MakeTime")
  private String makeTime;
  @SerializedName("OvenTime")
  private String ovenTime;
  @SerializedName("RackTime")
  private String rackTime;
  @SerializedName("RouteTime")
  private String routeTime;
  @SerializedName("DeliveryTime")
  private String deliveryTime;
  @SerializedName("EstimatedWaitMinutes")
  private String estimatedWaitMinutes;
  @SerializedName("PulseOrderGuid")
  private String pulseOrderGuid;
  private DeliveryStatus deliveryStatus;
  @SerializedName("CustomerEtaInSeconds")
  private int customerEtaInSeconds;
  @SerializedName("LocationUpdatedAt")
  private java.util.Date locationUpdatedAt;
  private ServiceMethod serviceMethod;
  private OrderStatus orderStatus;
  private OrderSource orderSource;
  @SerializedName("CarsideOrder")
  private CarsideOrder carsideOrder;
}
