/*
 * Builds a PromotionsDTO from a JSON object by pulling out its Redeemable and Valid arrays and
 * handing each one to the Gson context. Element parsing therefore uses whatever adapters that
 * context has for RedeemablePromotionDTO and ValidPromotionDTO. The two lists are read and set
 * independently, Redeemable first.
 */
package com.bralenor.ecommerce.order.json.deserializer;

import com.bralenor.ecommerce.order.models.dto.PromotionsDTO;
import com.bralenor.ecommerce.order.models.dto.RedeemablePromotionDTO;
import com.bralenor.ecommerce.order.models.dto.ValidPromotionDTO;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class PromotionsDTODeserializer extends BaseDeserializer<PromotionsDTO> {

	private static final String REDEEMABLE = "Redeemable";
	private static final String VALID = "Valid";

	@Override
	public PromotionsDTO deserialize(
			JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		PromotionsDTO promotionsDTO = new PromotionsDTO();
		JsonObject jsonObject = json.getAsJsonObject();
		RedeemablePromotionDTO[] redeemablePromotions = context
				.deserialize(getJsonArray(jsonObject, REDEEMABLE), RedeemablePromotionDTO[].class);
		// Copying into an ArrayList gives callers a resizable list, where Arrays.asList alone
		// would be a fixed-size view over the array.
		promotionsDTO.setRedeemable(new ArrayList<>(Arrays.asList(redeemablePromotions)));
		ValidPromotionDTO[] validPromotions = context
				.deserialize(getJsonArray(jsonObject, VALID), ValidPromotionDTO[].class);
		promotionsDTO.setValid(new ArrayList<>(Arrays.asList(validPromotions)));
		return promotionsDTO;
	}

}
