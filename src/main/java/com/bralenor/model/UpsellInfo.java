package com.bralenor.model;

import com.bralenor.utils.UpsellUtil;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * One upsell offer as the upsell pop-up shows it: the product (name, descriptions, codes, family), its price (the coupon's
 * or the variant's, as text) and discounted price, the coupon that prices it, the calorie texts of the product and its
 * default sides, and the upsell service it comes from.
 */
@Getter
@Setter
public class UpsellInfo implements Serializable {
    private String name;
    private String description;
    private String shortDescription;
    private String productCode;
    private String variantCode;
    private String productType;
    private int productId;
    private String price;
    private String discountPrice;
    private String couponId;
    private String productNutrition;
    private String sideNutrition;
    private UpsellUtil.UpsellServiceType type;
}
