/*
 * Turns a coupon line into a Gson JSON object with its ID, coupon code and status, and adds its
 * status items when there are any; each item is a string map copied into its own JSON object.
 */
package com.bralenor.menu.model.json;

import com.bralenor.menu.model.LabsCoupon;
import com.bralenor.menu.model.LabsCouponLine;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

public class CouponLineSerializer implements JsonSerializer<LabsCouponLine> {

    @SuppressWarnings("rawtypes")
    @Override
    public JsonElement serialize(LabsCouponLine couponLine, Type type, JsonSerializationContext jsonSerializationContext){

        JsonObject couponLineObj = new JsonObject();

        couponLineObj.addProperty("ID", couponLine.getId());
        LabsCoupon coupon = couponLine.getCoupon();
        // An empty code is written when the line has no coupon, so the Code key is present in
        // every output.
        String code = "";
        if(coupon != null){
            code = coupon.getCode();
        }
        couponLineObj.addProperty("Code", code);

        JsonArray statusItemArray = new JsonArray();
        if(couponLine.getStatusItemList() != null){
            for(Map<String,String> statusItem : couponLine.getStatusItemList()){

                JsonObject statusItemObj = new JsonObject();
                // Keys are copied in the map's own iteration order, each as a string property of
                // the item object.
                Iterator keys = statusItem.keySet().iterator();
                while(keys.hasNext()){
                    String key = (String) keys.next();
                    String value = (String) statusItem.get(key);
                    statusItemObj.addProperty(key,value);
                }
                statusItemArray.add(statusItemObj);
            }
        }

        couponLineObj.addProperty("Status", couponLine.getStatus());

        // StatusItems is left out when the list is null or empty, rather than being written as an
        // empty array.
        if(statusItemArray.size() > 0){
            couponLineObj.add("StatusItems", statusItemArray);
        }

        return couponLineObj;

    }

}
