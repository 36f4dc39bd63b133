/*
 * Holds an order's metadata as a plain data object that Gson reads from and writes to JSON, with
 * each field bound by @SerializedName to a key whose spelling and case may differ from the Java
 * name. Lombok generates getters, setters, equals and hashCode over all fields. Two instances are
 * equal only when every field matches, including the nested objects, the list and the map. Because
 * the flags are boxed Boolean, a key missing from the payload leaves its field null rather than
 * false.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.bralenor.ecommerce.order.models.order.DucOrder;
import com.bralenor.ecommerce.order.models.order.EpixPromo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class MetaData implements Serializable {
    @SerializedName("easyOrder")
    private Boolean easyOrder;

    @SerializedName("easyOrderNickName")
    private String easyOrderNickName;

    @SerializedName("originatedFrom")
    private String originatedFrom;

    @SerializedName("originalOrderId")
    private String originalOrderId;

    /**
     * Gson matches keys case-sensitively, so a payload key spelled "emailOptIn" would not land
     * here and the field would stay null.
     */
    @SerializedName("EmailOptIn")
    private Boolean emailOptIn;

    @SerializedName("TCandPPConsent")
    private Boolean termsAndConditionsPolicy;

    @SerializedName("ABTests")
    private List<String> abTests;

    @SerializedName("prop65Warning")
    private Boolean prop65Warning;

    @SerializedName("ducOrder")
    private DucOrder ducOrder;

    @SerializedName("calculateNutrition")
    private Boolean calculateNutrition;

    @SerializedName("extensionName")
    private Boolean extensionName;

    @SerializedName("orderFunnel")
    private String orderFunnel;

    /**
     * The payload key is snake case while the field is camel case, and only the annotation links
     * them.
     */
    @SerializedName("button_token")
    private String buttonToken;

    /**
     * For a boxed Boolean, Lombok keeps the "is" in the accessor names, giving getIsContactless
     * and setIsContactless.
     */
    @SerializedName("contactless")
    private Boolean isContactless;

    @SerializedName("referrer")
    private String referrer;

    @SerializedName("verificationCode")
    private String verificationCode;

    @SerializedName("epixPromo")
    private EpixPromo epixPromo;

    @SerializedName("autoCheckInEnabled")
    private Boolean autoCheckInEnabled;

    /**
     * Unlike the Boolean flags, these eligibility values are held as strings, so no true or false
     * parsing happens on them here.
     */
    @SerializedName("COBBEligible")
    private String cobbEligible;

    @SerializedName("COBB2Eligible")
    private String cobb2Eligible;

    @SerializedName("COBB3Eligible")
    private String cobb3Eligible;

    @SerializedName("AAAEligible")
    private String aaaEligible;

    @SerializedName("COTIPEligible")
    private String cotipEligible;

    @SerializedName("PiePassPickup")
    private Boolean piePassPickup;

    @SerializedName("dtmOrder")
    private Boolean dtmOrder;

    @SerializedName("DtmSessionId")
    private String dtmSessionId;

    @SerializedName("emergencyPizzaAutoClaim")
    private Boolean emergencyPizzaAutoClaim;

    @SerializedName("aggregatorOrderId")
    private String aggregatorOrderId;

    /**
     * Gson fills each map value with its Integer adapter, so a non-integer value such as 1.5 or
     * text makes the whole parse fail.
     */
    @SerializedName("SingleUseUtensils")
    private Map<String, Integer> singleUseUtensils;

    @SerializedName("AggregatorPromotions")
    private AggregatorPromotions aggregatorPromotions;

    @SerializedName("AggregatorPremiumMember")
    private Boolean aggregatorPremiumMember;

    @SerializedName("customerProvidedAddress")
    private String customerProvidedAddress;

    @SerializedName("aggregatorProvidedAddress")
    private String aggregatorProvidedAddress;

    @SerializedName("ytwtPizzaPromoCode")
    private String ytwtPizzaPromoCode;

    @SerializedName("EmgRedemptionBouncebackOffer")
    private String emergencyRedemptionBouncebackOffer;

    @SerializedName("COTAutoClaim")
    private Boolean carryoutTipsAutoClaim;

    @SerializedName("COT3")
    private String carryoutTips3PromoCode;

    @SerializedName("LocatedBy")
    private String locatedBy;
}
