/*
 * Carries the order-level state of a session alongside its lines: how and when it is served, the
 * ids and times the service assigns, the amounts breakdown, and the notification and tag extras.
 * The fields have no key annotations, so any Gson serialization uses the Java field names as keys.
 * Lombok generates the accessors, with boolean getters in the is-form, such as isPendingOrder().
 */
package com.bralenor.ecommerce.order.models.order;

import com.bralenor.ecommerce.order.models.dto.MetaData;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * The session's current order apart from its lines: service method, ids and times the service gave it, totals and extras.
 */
@Getter
@Setter
public class OrderData implements Serializable {
  private String orderId;
  private ServiceMethod serviceMethod;
  private boolean driveThruCarryoutOrder;
  /**
   * The wait and the various time fields are plain strings; nothing here parses or checks them.
   */
  private String estimatedWaitMinutes;
  private AmountsBreakdown amountsBreakdown;
  private String futureOrderTime;
  private boolean pendingOrder;
  private OrderMethod orderMethod;
  private Hotspot deliveryHotspot;
  private String referrer;
  private String platform;
  private String channel;
  private Map<String,String> additionalOrderInformation;
  private PushNotify pushNotify;
  private Notifications notifications;
  private Map<String,String> tags;
  private MetaData metaData;
  private boolean easyOrder;
  private String easyOrderNickName;
  private boolean buildFromEasyOrder;
  private String originalOrderId;
  private String extensionName;
  private String storeOrderID;
  private String placeOrderTime;
  private String storePlaceOrderTime;
  private String pulseOrderGUID;
  private String businessDate;
  private List<String> mitigations;
}
