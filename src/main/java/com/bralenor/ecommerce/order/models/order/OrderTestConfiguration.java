package com.bralenor.ecommerce.order.models.order;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Test switches sent with every order (TestOrder "Yes"/"No" and the delay the store waits).
 */
@Getter
@Setter
public class OrderTestConfiguration implements Serializable {
  private boolean enabled;
  private long delayInMillis;
}
