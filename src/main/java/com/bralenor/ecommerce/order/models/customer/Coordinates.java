/*
 * Holds a latitude and longitude pair that Gson reads from capitalized JSON keys. Either value is
 * left at 0.0 when its key is absent.
 */
package com.bralenor.ecommerce.order.models.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Coordinates implements Serializable {
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
}
