/*
 * Holds one variation of a configuration experiment as a plain bean: test and experience
 * identifiers, an A/B test key, and keyed text, image, additional and upsell-product content. The
 * Gson annotations let it be filled from JSON, and it is marked Serializable. Getters return, and
 * setters store, the same collection references without copying, so a caller that mutates a
 * returned map or list changes this object.
 */
package com.bralenor.config;

import com.bralenor.ecommerce.order.models.coupon.StringOrArray;
import com.bralenor.android.sdk.core.models.Message;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LDVariation implements Serializable {
    /**
     * Each annotated name equals its field name, so the JSON key stays fixed even if the field is
     * renamed. Unannotated fields use their field names under Gson's default naming policy.
     */
    @SerializedName("additionalContent")
    private Map<String, StringOrArray[]> additionalContent;
    private ConfigABTestKey configABTestKey;
    private String experienceCode;
    private String experienceName;
    @SerializedName("imageContent")
    private List<String> imageContent;
    private String testName;
    @SerializedName("textContent")
    private Map<String, Message> textContent;
    /**
     * Null until it is set or present in the parsed JSON; no getter substitutes an empty map.
     */
    private Map<String, List<String>> upsellProducts;

    public Map<String, StringOrArray[]> getAdditionalContent() {
        return this.additionalContent;
    }

    public ConfigABTestKey getConfigABTestKey() {
        return this.configABTestKey;
    }

    public String getExperienceCode() {
        return this.experienceCode;
    }

    public String getExperienceName() {
        return this.experienceName;
    }

    public List<String> getImageContent() {
        return this.imageContent;
    }

    public String getTestName() {
        return this.testName;
    }

    public Map<String, Message> getTextContent() {
        return this.textContent;
    }

    public Map<String, List<String>> getUpsellProducts() {
        return this.upsellProducts;
    }

    public void setAdditionalContent(Map<String, StringOrArray[]> additionalContent) {
        this.additionalContent = additionalContent;
    }

    public void setConfigABTestKey(ConfigABTestKey configABTestKey) {
        this.configABTestKey = configABTestKey;
    }

    public void setExperienceCode(String experienceCode) {
        this.experienceCode = experienceCode;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
    }

    public void setImageContent(List<String> imageContent) {
        this.imageContent = imageContent;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTextContent(Map<String, Message> textContent) {
        this.textContent = textContent;
    }

    public void setUpsellProducts(Map<String, List<String>> map) {
        this.upsellProducts = map;
    }
}
