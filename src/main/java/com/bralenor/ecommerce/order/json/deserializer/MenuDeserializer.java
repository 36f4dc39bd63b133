/*
 * Parses a store menu in two passes: the members other than "Coupons" by field name with the
 * default Gson, then each coupon entry with the coupon Gson, stored in the coupon map under its
 * key. Missing product and variant maps are replaced by empty maps.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a store's menu: products, variants, toppings, sides and categories by their field names;
 * coupons through the coupon reader, which also takes their service methods and tiers.
 */
public class MenuDeserializer extends BaseDeserializer<Menu> {

    private static final String COUPONS = "Coupons";

    @Override
    public Menu deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Copied so that removing "Coupons" leaves the caller's tree intact and the default Gson
        // only sees the remaining members.
        JsonObject menuObject = json.getAsJsonObject().deepCopy();
        JsonObject coupons = getJsonObject(menuObject, COUPONS);
        menuObject.remove(COUPONS);
        Menu menu = Gsons.DEFAULT_GSON.fromJson(menuObject, Menu.class);
        Map<String, Coupon> couponMap = new HashMap<>();
        // Without a "Coupons" object the coupon map is still set, just empty, never null.
        if (coupons != null) {
            for (Map.Entry<String, JsonElement> entry : coupons.entrySet()) {
                couponMap.put(entry.getKey(), Gsons.MENU_COUPON_DESERIALIZER_GSON.fromJson(entry.getValue(), Coupon.class));
            }
        }
        menu.setCouponMap(couponMap);
        // After these checks a look-up on either map finds nothing rather than meeting a null map.
        if (menu.getProductMap() == null) {
            menu.setProductMap(new HashMap<>());
        }
        if (menu.getVariantMap() == null) {
            menu.setVariantMap(new HashMap<>());
        }
        return menu;
    }
}
