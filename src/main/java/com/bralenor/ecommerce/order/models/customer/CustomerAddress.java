/*
 * Carries one customer address as a Gson-mapped bean, where the @SerializedName value, not the
 * Java field name, is the JSON key that is read and written. Lombok generates a getter and a
 * setter for each field. The class is also Serializable for Java serialization.
 */
package com.bralenor.ecommerce.order.models.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Details about a customer's address as associated with their account and used in order.
 */
@Getter
@Setter
public class CustomerAddress implements Serializable {


    /**
     * A possible addressType value; nothing in this class forces addressType to take it.
     */
    public static final String ADDRESS_TYPE_CAMPUS = "Campus";

    @SerializedName("AddressLine2")
    private String addressLine2;
    @SerializedName("AddressLine4")
    private String addressLine4;
    @SerializedName("AddressLine3")
    private String addressLine3;
    /**
     * Reading accepts either "Type" or "AddressType" as the key, while writing always emits
     * "Type".
     */
    @SerializedName(value = "Type", alternate = "AddressType")
    private String addressType;
    @SerializedName("BuildingID")
    private String buildingId;
    @SerializedName("CampusID")
    private String campusId;
    @SerializedName("City")
    private String city;
    /**
     * Nested object mapped through Coordinates; it stays null when the key is absent.
     */
    @SerializedName("Coordinates")
    private Coordinates coordinates;
    /**
     * Lombok names the accessors isDefault() and setDefault(boolean), dropping the "is" prefix on
     * the setter. A missing key leaves the field false.
     */
    @SerializedName("IsDefault")
    private boolean isDefault;
    @SerializedName("DeliveryInstructions")
    private String deliveryInstructions;
    @SerializedName("UpdateTime")
    private String updateTime;
    @SerializedName("UnitType")
    private String unitType;
    @SerializedName("UnitNumber")
    private String unitNumber;
    @SerializedName("StreetRange")
    private String streetRange;
    @SerializedName("StreetName")
    private String streetName;
    @SerializedName("StreetNumber")
    private String streetNumber;
    @SerializedName("StreetField2")
    private String streetField2;
    @SerializedName("StreetField1")
    private String streetField1;
    @SerializedName("Street")
    private String street;
    @SerializedName("Region")
    private String region;
    @SerializedName("PropertyType")
    private String propertyType;
    @SerializedName("PropertyNumber")
    private String propertyNumber;
    @SerializedName("PostalCode")
    private String postalCode;
    @SerializedName("OrganizationName")
    private String organizationName;
    @SerializedName("Neighborhood")
    private String neighborhood;
    @SerializedName("Name")
    private String name;
    /**
     * The JSON key is "LocationName" even though the field is named location.
     */
    @SerializedName("LocationName")
    private String location;
    /**
     * Read from and written to the upper-case key "ID".
     */
    @SerializedName("ID")
    private String id;
}
