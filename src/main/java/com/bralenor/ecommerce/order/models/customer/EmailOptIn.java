/*
 * Holds the contact and location details sent with an email subscription choice. Gson maps each
 * field from a capitalized JSON key.
 */
package com.bralenor.ecommerce.order.models.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Arbitrary fields for capturing email subscription information.
 */
@Getter
@Setter
public class EmailOptIn implements Serializable {
    @SerializedName("City")
    private String city;
    /**
     * Mapped from "EmailOptIn". Lombok names the accessors isOptIn() and setOptIn(boolean), and a
     * missing key leaves the value false.
     */
    @SerializedName("EmailOptIn")
    private boolean isOptIn;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("PostalCode")
    private String postalCode;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("Region")
    private String region;
    @SerializedName("StoreID")
    private String storeId;
    @SerializedName("Street")
    private String street;
    @SerializedName("Email")
    private String email;
    @SerializedName("Source")
    private String source;
}
