/*
 * Parses an order line: the members except "Options" by field name with the default Gson, then
 * each "Options" entry into a ToppingOption. An entry whose value is an object becomes a list of
 * per-part weights, a scalar value is kept as text, and a JSON null leaves both unset.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.WeightDistribution;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a product line of an order. Its "Options" object maps each topping code either to one
 * amount or to an amount per part of the pizza ({"1/1": "1"}); the other members by field name.
 */
public class OrderProductDeserializer extends BaseDeserializer<OrderProduct> {

    private static final String OPTIONS = "Options";

    @Override
    public OrderProduct deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Works on a copy so the caller's tree keeps its "Options" and the default Gson only sees
        // the remaining members.
        JsonObject productObject = json.getAsJsonObject().deepCopy();
        JsonObject options = getJsonObject(productObject, OPTIONS);
        productObject.remove(OPTIONS);
        OrderProduct orderProduct = Gsons.DEFAULT_GSON.fromJson(productObject, OrderProduct.class);
        // An absent or non-object "Options" member leaves setToppingOptionList uncalled.
        if (options != null) {
            orderProduct.setToppingOptionList(readToppingOptions(options));
        }
        return orderProduct;
    }

    private List<ToppingOption> readToppingOptions(JsonObject options) {
        List<ToppingOption> toppingOptions = new ArrayList<>();
        for (Map.Entry<String, JsonElement> option : options.entrySet()) {
            ToppingOption toppingOption = new ToppingOption();
            toppingOption.setCode(option.getKey());
            if (option.getValue().isJsonObject()) {
                List<WeightDistribution> distributions = new ArrayList<>();
                // Example: {"1/1": "1.5"} yields one WeightDistribution with the side
                // fromSide("1/1") returns and weight 1.5; a weight that is not a number makes
                // parseDouble throw NumberFormatException.
                for (Map.Entry<String, JsonElement> side : option.getValue().getAsJsonObject().entrySet()) {
                    distributions.add(new WeightDistribution(
                            WeightDistribution.SideDistribution.fromSide(side.getKey()),
                            Double.parseDouble(side.getValue().getAsString())));
                }
                toppingOption.setWeightDistribution(distributions);
            } else if (!option.getValue().isJsonNull()) {
                toppingOption.setValue(option.getValue().getAsString());
            }
            // Every entry, a null one included, adds exactly one option, in the options object's
            // key order.
            toppingOptions.add(toppingOption);
        }
        return toppingOptions;
    }
}
