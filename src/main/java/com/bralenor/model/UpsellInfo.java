package com.bralenor.model;

import android.os.Parcel;
import android.os.Parcelable;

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
public class UpsellInfo implements Serializable, Parcelable {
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

    public UpsellInfo() {
    }

    /** The upsell pop-up hands its offers and the chosen one to the cart in a Bundle. */
    protected UpsellInfo(Parcel in) {
        name = in.readString();
        description = in.readString();
        shortDescription = in.readString();
        productCode = in.readString();
        variantCode = in.readString();
        productType = in.readString();
        productId = in.readInt();
        price = in.readString();
        discountPrice = in.readString();
        couponId = in.readString();
        productNutrition = in.readString();
        sideNutrition = in.readString();
        type = (UpsellUtil.UpsellServiceType) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(shortDescription);
        dest.writeString(productCode);
        dest.writeString(variantCode);
        dest.writeString(productType);
        dest.writeInt(productId);
        dest.writeString(price);
        dest.writeString(discountPrice);
        dest.writeString(couponId);
        dest.writeString(productNutrition);
        dest.writeString(sideNutrition);
        dest.writeSerializable(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpsellInfo> CREATOR = new Creator<UpsellInfo>() {
        @Override
        public UpsellInfo createFromParcel(Parcel in) {
            return new UpsellInfo(in);
        }

        @Override
        public UpsellInfo[] newArray(int size) {
            return new UpsellInfo[size];
        }
    };
}
