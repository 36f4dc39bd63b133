/*
 * Serializes an array of order products into a JSON array, building one object per product in
 * input order. Scalar fields are written directly. Amount, cooking instructions, toppings,
 * descriptions, status items, coupon ids and tags are added only when present, so missing data
 * leaves its key out instead of sending empty values. Toppings are keyed by their code and hold
 * either a plain value or a side-to-weight object. Tags go through the inherited
 * serializeStringStringMap helper.
 */
package com.bralenor.ecommerce.order.json.serializer;

import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.OrderProductDescription;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.WeightDistribution;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * Serializes the OrderProduct array
 */
public class OrderProductSerializer extends BaseSerializer implements JsonSerializer<OrderProduct[]> {

	/**
	 * ID_CAPS and ID both hold "ID", and QTY and QUANTITY both hold "Qty"; serialize reads ID and
	 * QUANTITY.
	 */
	public static final String ID_CAPS = "ID";
	public static final String NAME_CAPS = "Name";
	public static final String ID = "ID";
	public static final String CODE = "Code";
	public static final String QTY = "Qty";
	public static final String QUANTITY = "Qty";
	public static final String NAME = "Name";
	public static final String PRICE = "Price";
	public static final String STATUS = "Status";
	public static final String AUTO_REMOVE = "AutoRemove";
	public static final String FULFILLED = "Fulfilled";
	public static final String NEEDS_CUSTOMIZATION = "NeedsCustomization";
	public static final String IS_NEW = "IsNew";
	public static final String KEEP = "Keep";
	public static final String LIKE_PRODUCT_ID = "LikeProductID";
	public static final String NO_COMBINE = "NoCombine";
	public static final String OVERRIDE_AMOUNT = "OverrideAmount";
	public static final String OVERRIDE_TYPE = "OverrideType";
	public static final String OVERRIDE_CODE = "OverrideCode";
	public static final String OVERRIDE_TAX_AMOUNT_1 = "OverrideTaxAmount1";
	public static final String OVERRIDE_TAX_AMOUNT_2 = "OverrideTaxAmount2";
	public static final String OVERRIDE_TAX_AMOUNT_3 = "OverrideTaxAmount3";
	public static final String OVERRIDE_TAX_AMOUNT_4 = "OverrideTaxAmount4";
	public static final String OVERRIDE_TAX_AMOUNT_5 = "OverrideTaxAmount5";
	public static final String PRICED_CODE = "PricedCode";
	public static final String SIZE_CODE = "SizeCode";
	public static final String SPECIALTY_CODE = "SpecialtyCode";
	public static final String CATEGORY_CODE = "CategoryCode";
	public static final String FLAVOR_CODE = "FlavorCode";
	public static final String AMOUNT = "Amount";
	public static final String INSTRUCTIONS = "Instructions";
	public static final String OPTIONS = "Options";
	/**
	 * These three keys for descriptions use lower camel case, unlike the capitalized keys around
	 * them, and the output uses them exactly as written.
	 */
	public static final String DESCRIPTIONS = "descriptions";
	public static final String VALUE = "value";
	public static final String PORTION_CODE = "portionCode";
	public static final String STATUS_ITEMS = "StatusItems";
	public static final String COUPON_IDS = "CouponIDs";
	public static final String TAGS = "Tags";
	public static final String MESSAGE = "Message";
	public static final String FIELD = "Field";
	public static final String PULSE_CODE = "PulseCode";
	public static final String PULSE_TEXT = "PulseText";

	@Override
	public JsonElement serialize(OrderProduct[] orderProducts, Type typeOfT, JsonSerializationContext context) {
		JsonArray result = new JsonArray();

		// Copying into a list keeps the array's order; each product becomes one JSON object
		// appended to result in that order.
		List<OrderProduct> orderProductList = new ArrayList<>(Arrays.asList(orderProducts));

		for (OrderProduct product : orderProductList) {
			JsonObject orderProductJsonObject = new JsonObject();
			// Scalar fields are added unconditionally, and Gson's addProperty turns a null String,
			// Number or Boolean into JsonNull, so these keys are present on every product.
			orderProductJsonObject.addProperty(ID, product.getProductId());
			orderProductJsonObject.addProperty(CODE, product.getVariantCode());
			orderProductJsonObject.addProperty(QUANTITY, product.getQuantity());
			orderProductJsonObject.addProperty(NAME, product.getName());
			orderProductJsonObject.addProperty(PRICE, product.getPrice());
			orderProductJsonObject.addProperty(STATUS, product.getStatus());
			orderProductJsonObject.addProperty(AUTO_REMOVE, product.isAutoRemove());
			orderProductJsonObject.addProperty(FULFILLED, product.isFulfilled());
			orderProductJsonObject.addProperty(NEEDS_CUSTOMIZATION, product.isNeedsCustomization());
			orderProductJsonObject.addProperty(CATEGORY_CODE, product.getCategoryCode());
			orderProductJsonObject.addProperty(FLAVOR_CODE, product.getFlavorCode());
			orderProductJsonObject.addProperty(IS_NEW, product.isNew());
			orderProductJsonObject.addProperty(KEEP, product.isKeep());
			orderProductJsonObject.addProperty(LIKE_PRODUCT_ID, product.getLikeProductId());
			orderProductJsonObject.addProperty(NO_COMBINE, product.isNoCombine());
			orderProductJsonObject.addProperty(OVERRIDE_AMOUNT, product.getOverrideAmount());
			orderProductJsonObject.addProperty(OVERRIDE_TYPE, product.getOverrideType());
			orderProductJsonObject.addProperty(OVERRIDE_CODE, product.getOverrideCode());
			orderProductJsonObject.addProperty(OVERRIDE_TAX_AMOUNT_1, product.getOverrideTaxAmount1());
			orderProductJsonObject.addProperty(OVERRIDE_TAX_AMOUNT_2, product.getOverrideTaxAmount2());
			orderProductJsonObject.addProperty(OVERRIDE_TAX_AMOUNT_3, product.getOverrideTaxAmount3());
			orderProductJsonObject.addProperty(OVERRIDE_TAX_AMOUNT_4, product.getOverrideTaxAmount4());
			orderProductJsonObject.addProperty(OVERRIDE_TAX_AMOUNT_5, product.getOverrideTaxAmount5());
			orderProductJsonObject.addProperty(PRICED_CODE, product.getPricedCode());
			orderProductJsonObject.addProperty(SIZE_CODE, product.getSizeCode());
			orderProductJsonObject.addProperty(SPECIALTY_CODE, product.getSpecialtyCode());
			// Amount and Instructions are the exceptions: a null amount, or instructions for which
			// StringUtil.isNotEmpty is false, leave the key out instead of writing JsonNull or an
			// empty string.
			if (product.getAmount() != null) {
				orderProductJsonObject.addProperty(AMOUNT, product.getAmount());
			}
			if (StringUtil.isNotEmpty(product.getCookingInstructions())) {
				orderProductJsonObject.addProperty(INSTRUCTIONS, product.getCookingInstructions());
			}

			// The Options object is built before the check but attached only when the product has
			// at least one topping. Each topping adds a key, so an empty Options object is never
			// sent.
			JsonObject toppingOptionsJsonObject = new JsonObject();

			List<ToppingOption> toppingOptionList = product.getToppingOptionList();
			if (toppingOptionList != null && !toppingOptionList.isEmpty()){
				for (ToppingOption toppingOption : toppingOptionList) {
					// A topping with a weight distribution becomes a nested object keyed by side.
					// For example, code C with two sides gives "C": {side1: "w1", side2: "w2"},
					// with each weight converted by String.valueOf. Any other topping maps its
					// code straight to its value.
					if (!CollectionUtil.isEmpty(toppingOption.getWeightDistribution())) {
						JsonObject weightDistributionObject = new JsonObject();

						for (WeightDistribution weightDistribution : toppingOption.getWeightDistribution()) {
							// JsonObject keeps one value per key, so if two distributions report
							// the same side, only the later weight is kept.
							weightDistributionObject
									.addProperty(weightDistribution.getSideDistribution().getSide(), String.valueOf(weightDistribution.getWeight()));
						}
						// In the same way, a repeated topping code replaces the earlier entry
						// under Options.
						toppingOptionsJsonObject.add(toppingOption.getCode(), weightDistributionObject);
					} else {
						toppingOptionsJsonObject.add(toppingOption.getCode(), new JsonPrimitive(toppingOption.getValue()));
					}

				}
				orderProductJsonObject.add(OPTIONS, toppingOptionsJsonObject);
			}

			List<OrderProductDescription> orderProductDescriptionList = product.getOrderProductDescriptionList();
			// Spring's CollectionUtils.isEmpty is true for null or empty, so descriptions is
			// written only when at least one description exists; each entry carries value and
			// portionCode.
			if (!CollectionUtils.isEmpty(orderProductDescriptionList)) {
				JsonArray orderProductDescriptions = new JsonArray();
				for (OrderProductDescription orderProductDescription : orderProductDescriptionList) {
					JsonObject orderProductDescriptionObject = new JsonObject();
					orderProductDescriptionObject.addProperty(VALUE, orderProductDescription.getValue());
					orderProductDescriptionObject.addProperty(PORTION_CODE, orderProductDescription.getPortionCode());
					orderProductDescriptions.add(orderProductDescriptionObject);
				}
				orderProductJsonObject.add(DESCRIPTIONS, orderProductDescriptions);
			}

			List<StatusItem> statusItemList = product.getStatusItemList();
			// Status items follow the same rule. Each is written as an object with Code, Field,
			// Message, PulseCode and PulseText, reusing the product-level CODE key.
			if (!CollectionUtils.isEmpty(statusItemList)) {
				JsonArray statusItemJsonArray = new JsonArray();
				for (StatusItem statusItem : statusItemList) {
					JsonObject statusItemObject = new JsonObject();
					statusItemObject.addProperty(CODE, statusItem.getCode());
					statusItemObject.addProperty(FIELD, statusItem.getField());
					statusItemObject.addProperty(MESSAGE, statusItem.getMessage());
					statusItemObject.addProperty(PULSE_CODE, statusItem.getPulseCode());
					statusItemObject.addProperty(PULSE_TEXT, statusItem.getPulseText());
					statusItemJsonArray.add(statusItemObject);
				}
				orderProductJsonObject.add(STATUS_ITEMS, statusItemJsonArray);
			}

			List<String> couponIDs = product.getCouponIds();
			// Coupon ids are copied in list order into a plain string array under CouponIDs; a
			// null or empty list omits the key.
			if (!CollectionUtils.isEmpty(couponIDs)) {
				JsonArray couponIDArray = new JsonArray();
				for (String couponID : couponIDs) {
					couponIDArray.add(couponID);
				}
				orderProductJsonObject.add(COUPON_IDS, couponIDArray);
			}

			Map<String, String> tags = product.getTags();
			// Tags are converted by the inherited serializeStringStringMap and added under Tags
			// only when the map has entries.
			if (!CollectionUtils.isEmpty(tags)) {
				JsonObject tagsJsonObject = serializeStringStringMap(tags);
				orderProductJsonObject.add(TAGS, tagsJsonObject);
			}
			// The object is appended only after all its optional parts are attached, so each
			// product is complete when it enters the result.
			result.add(orderProductJsonObject);
		}
		// An empty input array yields an empty JSON array, not null.
		return result;
	}

}
