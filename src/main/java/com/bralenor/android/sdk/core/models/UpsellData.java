/*
 * Holds upsell configuration: a directory string and a list of products, each with code and
 * exclusion string lists. Instances come from JSON through from() using Gson, or pass between
 * Android components as Parcelables, where the write and read sides must keep the same field
 * order. Lists are kept by reference, so getters and setters share the caller's list.
 */
package com.bralenor.android.sdk.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UpsellData implements Parcelable {

    @Expose
    @SerializedName("upsellDirectory")
    private String upsellDirectory;

    /**
     * Mapped from the JSON key "upsellProduct", not the field name; Gson creates this class
     * without a no-arg constructor, so the initializer is skipped and a missing key leaves this
     * null.
     */
    @Expose
    @SerializedName("upsellProduct")
    private List<UpsellProduct> upsellList = new ArrayList<>();

    protected UpsellData(Parcel in)
    {
        // Reads in the order writeToParcel writes: directory string first, then the list.
        upsellDirectory = in.readString();
        upsellList = new ArrayList<>();
        // The UpsellProduct class loader lets readList rebuild each element, which writeList
        // stored as a Parcelable tagged with its class name.
        in.readList(upsellList,UpsellProduct.class.getClassLoader());
    }

    public UpsellData(List<UpsellProduct> upsellProducts)
    {
        // Keeps the caller's list itself; upsellDirectory stays null until set.
        this.upsellList = upsellProducts;
    }

    public String getUpsellDirectory() {
        return upsellDirectory;
    }

    public void setUpsellDirectory(String upsellDirectory) {
        this.upsellDirectory = upsellDirectory;
    }

    public List<UpsellProduct> getUpsellProduct() {
        return upsellList;
    }

    public void setUpsellProduct(List<UpsellProduct> upsellProduct) {
        this.upsellList = upsellProduct;
    }

    public static UpsellData from(String json) {
        Gson gson = new Gson();
        // A plain Gson instance ignores @Expose, so every field is mapped by its SerializedName.
        return gson.fromJson(json, UpsellData.class);
    }

    /**
     * Returns the same list as getUpsellProduct.
     */
    public List<UpsellProduct> getUpsellList() {
        return upsellList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.upsellDirectory);
        dest.writeList(this.upsellList);
    }

    public static final Creator<UpsellData> CREATOR = new Creator<UpsellData>() {
        public UpsellData createFromParcel(Parcel source) {
            return new UpsellData(source);
        }

        public UpsellData[] newArray(int size) {
            return new UpsellData[size];
        }
    };

    public static class UpsellProduct implements Parcelable {

        @SerializedName("code")
        private List<String> code = new ArrayList<>();

        @SerializedName("excludedBy")
        private List<String> excludedBy = new ArrayList<>();

        /**
         * Gives Gson a no-arg constructor, so keys missing from the JSON leave both lists empty
         * rather than null.
         */
        public UpsellProduct()
        {
            // Empty constructor method
        }
        protected UpsellProduct(Parcel in)
        {
            // Matches writeToParcel order: code, then excludedBy.
            code = in.createStringArrayList();
            excludedBy = in.createStringArrayList();
        }

        public List<String> getCode() {
            return code;
        }

        public void setCode(List<String> code) {
            this.code = code;
        }

        public List<String> getExcludedBy() {
            return excludedBy;
        }

        public void setExcludedBy(List<String> excludedBy) {
            this.excludedBy = excludedBy;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.code);
            dest.writeStringList(this.excludedBy);
        }

        public static final Creator<UpsellProduct> CREATOR = new Creator<UpsellProduct>() {
            public UpsellProduct createFromParcel(Parcel source) {
                return new UpsellProduct(source);
            }

            public UpsellProduct[] newArray(int size) {
                return new UpsellProduct[size];
            }
        };
    }
}
