/*
 * Holds the content of an alert: a title, a message, up to three button labels and a flag for
 * scrollable content. Instances are built through one of the constructors and adjusted with
 * chained setters. They then travel between Android components as a Parcelable, so writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.bralenor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertInfo implements Parcelable {
    /**
     * The platform uses this to rebuild single instances and arrays from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<AlertInfo> CREATOR = new Parcelable.Creator<AlertInfo>() {

        @Override // android.os.Parcelable.Creator
        public AlertInfo createFromParcel(Parcel parcel) {
            return new AlertInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public AlertInfo[] newArray(int size) {
            return new AlertInfo[size];
        }
    };
    private String message;
    private String negativeButtonText;
    private String neutralButtonText;
    private String positiveButtonText;
    /**
     * Starts false and changes only through setScrollable or the Parcel constructor; none of the
     * other constructors take it.
     */
    private boolean scrollable;
    private String title;

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Leaves all three button labels null and scrollable false.
     */
    public AlertInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public AlertInfo(String title, String message, String neutralButtonText) {
        this.title = title;
        this.message = message;
        this.neutralButtonText = neutralButtonText;
    }

    public AlertInfo(String title, String message, String positiveButtonText, String negativeButtonText, String neutralButtonText) {
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.neutralButtonText = neutralButtonText;
    }

    /**
     * Reads fields in exactly the order that writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field. Null strings written by writeString come back
     * as null.
     */
    public AlertInfo(Parcel parcel) {
        this.title = parcel.readString();
        this.message = parcel.readString();
        this.positiveButtonText = parcel.readString();
        this.negativeButtonText = parcel.readString();
        this.neutralButtonText = parcel.readString();
        // The flag travels as a single byte: true is written as 1, and any nonzero byte reads back
        // as true.
        this.scrollable = parcel.readByte() != 0;
    }

    /**
     * Each setter returns this, so calls chain, as in new AlertInfo(t,
     * m).setPositiveButtonText(p).setScrollable(true).
     */
    public AlertInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertInfo setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        return this;
    }

    public AlertInfo setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        return this;
    }

    public AlertInfo setNeutralButtonText(String neutralButtonText) {
        this.neutralButtonText = neutralButtonText;
        return this;
    }

    public AlertInfo setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPositiveButtonText() {
        return this.positiveButtonText;
    }

    public String getNegativeButtonText() {
        return this.negativeButtonText;
    }

    public String getNeutralButtonText() {
        return this.neutralButtonText;
    }

    public boolean isScrollable() {
        return this.scrollable;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeString(this.positiveButtonText);
        parcel.writeString(this.negativeButtonText);
        parcel.writeString(this.neutralButtonText);
        parcel.writeByte(this.scrollable ? (byte) 1 : 0);
    }
}
