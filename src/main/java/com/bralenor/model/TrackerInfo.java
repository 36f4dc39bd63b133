/*
 * Holds the identifiers of one tracked order as a mutable object that can be passed between
 * components as a Parcelable. The constructor sets the four tracker keys; the phone-search fields
 * and the receiver are filled later through setters. writeToParcel and the Parcel constructor must
 * handle the same seven strings in the same order, with the service method carried as its enum
 * name.
 */
package com.bralenor.model;

import android.content.BroadcastReceiver;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;

/**
 * The order a tracker screen or the tracker service follows: order key and store (the tracker's
 * key), the pulse order GUID, the service method, and, for a search by phone, the store order id,
 * phone number and extension. Travels as the "EXTRA_TRACKER_INFO" extra; the receiver the tracker
 * service registers for its broadcasts stays with this object and is not parcelled.
 */
public class TrackerInfo implements Parcelable {
    private String orderKey;
    private String storeId;
    private String pulseOrderGuid;
    private ServiceMethod serviceMethod;
    private String orderId;
    private String phoneNumber;
    private String extension;
    /**
     * writeToParcel skips this field, so any copy rebuilt from a Parcel has a null receiver; only
     * the instance it was set on holds it.
     */
    private transient BroadcastReceiver trackerReceiver;

    /**
     * orderId, phoneNumber, extension and the receiver stay null until their setters are called.
     */
    public TrackerInfo(String orderKey, String storeId, String pulseOrderGuid, ServiceMethod serviceMethod) {
        this.orderKey = orderKey;
        this.storeId = storeId;
        this.pulseOrderGuid = pulseOrderGuid;
        this.serviceMethod = serviceMethod;
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving one read shifts every later string
     * into the wrong field.
     */
    protected TrackerInfo(Parcel in) {
        orderKey = in.readString();
        storeId = in.readString();
        pulseOrderGuid = in.readString();
        String method = in.readString();
        // A null string means no service method; a name with no matching ServiceMethod constant
        // makes valueOf throw IllegalArgumentException.
        serviceMethod = method == null ? null : ServiceMethod.valueOf(method);
        orderId = in.readString();
        phoneNumber = in.readString();
        extension = in.readString();
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPulseOrderGuid() {
        return pulseOrderGuid;
    }

    public void setPulseOrderGuid(String pulseOrderGuid) {
        this.pulseOrderGuid = pulseOrderGuid;
    }

    public ServiceMethod getServiceMethod() {
        return serviceMethod;
    }

    public void setServiceMethod(ServiceMethod serviceMethod) {
        this.serviceMethod = serviceMethod;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public BroadcastReceiver getTrackerReceiver() {
        return trackerReceiver;
    }

    public void setTrackerReceiver(BroadcastReceiver trackerReceiver) {
        this.trackerReceiver = trackerReceiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderKey);
        dest.writeString(storeId);
        dest.writeString(pulseOrderGuid);
        // The enum travels as its name so the Parcel constructor can restore it with valueOf; a
        // null method is written as a null string.
        dest.writeString(serviceMethod == null ? null : serviceMethod.name());
        dest.writeString(orderId);
        dest.writeString(phoneNumber);
        dest.writeString(extension);
    }

    /**
     * Android finds this public static final field by name to rebuild TrackerInfo objects and
     * arrays from a Parcel.
     */
    public static final Creator<TrackerInfo> CREATOR = new Creator<TrackerInfo>() {
        @Override
        public TrackerInfo createFromParcel(Parcel in) {
            return new TrackerInfo(in);
        }

        @Override
        public TrackerInfo[] newArray(int size) {
            return new TrackerInfo[size];
        }
    };
}
