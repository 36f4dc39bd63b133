/*
 * Tracks flags for upsell prompts: whether each one was displayed, answered or dismissed, which
 * extra-cheese, ranch and specialty-topping offers were rejected, and a list of upsell codes. It
 * is a plain mutable bean with no logic between fields: each setter writes one field and each
 * getter reads it back. Any rule that links the flags, such as answered implying displayed, is not
 * enforced here. Because it is Serializable, it can be written whole with Java serialization.
 */
package com.bralenor.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and instances serialized earlier then fail to
 * deserialize.
 */
public class UpsellStatus implements Serializable {
    /**
     * Every boolean flag starts false on a new instance, because no constructor sets them.
     */
    private boolean inlineDippingUpsellAnswered;
    private boolean inlineDippingUpsellDisplayed;
    private boolean inlineLoyaltySizeUpsellAnswered;
    private boolean inlineLoyaltySizeUpsellDisplayed;
    private boolean inlineSizeUpsellAnswered;
    private boolean upsellAnswered;
    /**
     * Null until setUpsellCodeList is called. Serialization succeeds only if the stored list
     * implementation is itself serializable, as ArrayList is.
     */
    private List<String> upsellCodeList;
    private boolean upsellDismissed;
    private boolean upsellDisplayed;
    private boolean userRejectedBYOPExtraCheese;
    private boolean userRejectedExtraCheese;
    private boolean userRejectedRanchUpsell;
    private boolean userRejectedSpecialtyTopping;

    /**
     * Returns the stored list itself, so a caller that mutates it changes this object's state.
     */
    public List<String> getUpsellCodeList() {
        return this.upsellCodeList;
    }

    public boolean isInlineDippingUpsellAnswered() {
        return this.inlineDippingUpsellAnswered;
    }

    public boolean isInlineDippingUpsellDisplayed() {
        return this.inlineDippingUpsellDisplayed;
    }

    public boolean isInlineLoyaltySizeUpsellAnswered() {
        return this.inlineLoyaltySizeUpsellAnswered;
    }

    public boolean isInlineLoyaltySizeUpsellDisplayed() {
        return this.inlineLoyaltySizeUpsellDisplayed;
    }

    public boolean isInlineSizeUpsellAnswered() {
        return this.inlineSizeUpsellAnswered;
    }

    public boolean isUpsellAnswered() {
        return this.upsellAnswered;
    }

    public boolean isUpsellDismissed() {
        return this.upsellDismissed;
    }

    public boolean isUpsellDisplayed() {
        return this.upsellDisplayed;
    }

    public boolean isUserRejectedBYOPExtraCheese() {
        return this.userRejectedBYOPExtraCheese;
    }

    public boolean isUserRejectedExtraCheese() {
        return this.userRejectedExtraCheese;
    }

    public boolean isUserRejectedRanchUpsell() {
        return this.userRejectedRanchUpsell;
    }

    public boolean isUserRejectedSpecialtyTopping() {
        return this.userRejectedSpecialtyTopping;
    }

    public void setInlineDippingUpsellAnswered(boolean inlineDippingUpsellAnswered) {
        this.inlineDippingUpsellAnswered = inlineDippingUpsellAnswered;
    }

    public void setInlineDippingUpsellDisplayed(boolean inlineDippingUpsellDisplayed) {
        this.inlineDippingUpsellDisplayed = inlineDippingUpsellDisplayed;
    }

    public void setInlineLoyaltySizeUpsellAnswered(boolean inlineLoyaltySizeUpsellAnswered) {
        this.inlineLoyaltySizeUpsellAnswered = inlineLoyaltySizeUpsellAnswered;
    }

    public void setInlineLoyaltySizeUpsellDisplayed(boolean inlineLoyaltySizeUpsellDisplayed) {
        this.inlineLoyaltySizeUpsellDisplayed = inlineLoyaltySizeUpsellDisplayed;
    }

    public void setInlineSizeUpsellAnswered(boolean inlineSizeUpsellAnswered) {
        this.inlineSizeUpsellAnswered = inlineSizeUpsellAnswered;
    }

    public void setUpsellAnswered(boolean upsellAnswered) {
        this.upsellAnswered = upsellAnswered;
    }

    /**
     * Stores the caller's reference without copying; passing null puts the list back to its
     * initial null.
     */
    public void setUpsellCodeList(List<String> list) {
        this.upsellCodeList = list;
    }

    public void setUpsellDismissed(boolean upsellDismissed) {
        this.upsellDismissed = upsellDismissed;
    }

    public void setUpsellDisplayed(boolean upsellDisplayed) {
        this.upsellDisplayed = upsellDisplayed;
    }

    public void setUserRejectedBYOPExtraCheese(boolean userRejectedBYOPExtraCheese) {
        this.userRejectedBYOPExtraCheese = userRejectedBYOPExtraCheese;
    }

    public void setUserRejectedExtraCheese(boolean userRejectedExtraCheese) {
        this.userRejectedExtraCheese = userRejectedExtraCheese;
    }

    public void setUserRejectedRanchUpsell(boolean userRejectedRanchUpsell) {
        this.userRejectedRanchUpsell = userRejectedRanchUpsell;
    }

    public void setUserRejectedSpecialtyTopping(boolean userRejectedSpecialtyTopping) {
        this.userRejectedSpecialtyTopping = userRejectedSpecialtyTopping;
    }
}
