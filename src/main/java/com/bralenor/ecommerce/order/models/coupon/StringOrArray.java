package com.bralenor.ecommerce.order.models.coupon;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One value of a menu field that the service sends either as one string or as an array of strings.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class StringOrArray implements Serializable {
  private String name;
}
