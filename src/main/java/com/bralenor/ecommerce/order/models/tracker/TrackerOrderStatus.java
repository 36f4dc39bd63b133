package com.bralenor.ecommerce.order.models.tracker;

import com.bralenor.ecommerce.order.models.customer.Coordinates;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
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
  /** The delivery driver's id (the driver profile is loaded by it). */
  @SerializedName("DriverID")
  private String driverId;
  /** The driver's phone number (Deliver-to-Me: the customer can call the driver). */
  @SerializedName("DriverPhoneNumber")
  private String driverPhoneNumber;
  @SerializedName("ManagerName")
  private String managerName;
  /** The times the order was started and reached each step (the tracker's yyyy-MM-dd'T'HH:mm:ss, Gsons.TRACKER_DATE_GSON). */
  @SerializedName("StartTime")
  private java.util.Date startTime;
  /** How many seconds the delivery took (a completed order: from its start time to the door). */
  @SerializedName("OrderDeliveryTimeSecs")
  private int orderDeliveryTimeSecs;
  /** The driver's stops before this order (a delivery left the store); the tracker says so when there are some. */
  @SerializedName("PrecedingStops")
  private java.util.List<Object> precedingStops;
  /** The time a future order was placed for; null for an order made now. */
  @SerializedName("AdvancedOrderTime")
  private String advancedOrderTime;
  @SerializedName("OrderTakeCompleteTime")
  private String orderTakeCompleteTime;
  @SerializedName("MakeTime")
  private java.util.Date makeTime;
  @SerializedName("OvenTime")
  private java.util.Date ovenTime;
  @SerializedName("RackTime")
  private java.util.Date rackTime;
  @SerializedName("RouteTime")
  private java.util.Date routeTime;
  @SerializedName("DeliveryTime")
  private java.util.Date deliveryTime;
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
  /** Where a delivery goes: the customer's place, or the hotspot's for a hotspot order. */
  @SerializedName("DeliveryLocation")
  private Coordinates deliveryLocation;
  /** Where the driver is now, while the order is out the door (the GPS tracker's map). */
  @SerializedName("CurrentLocation")
  private Coordinates currentLocation;
  /** The placed order's metadata (Deliver-to-Me, Pie Pass pickup ...). */
  @SerializedName("MetaData")
  private com.bralenor.ecommerce.order.models.dto.MetaData metaData;
  /** The hotspot of a hotspot order (service method HOTSPOT). */
  @SerializedName("Hotspot")
  private Hotspot hotspot;
}
