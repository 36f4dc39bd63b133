/*
 * Captures four strings and a changed mask and replays them, in the same order, into one of two
 * functions when invoked with a Composer and Integer flags: the promo code view restart function
 * or the V2 upsell product details composable.
 */
package com.bralenor.dompiecraftdsm.components.carryout3;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellV2Kt;

import kotlin.jvm.functions.Function2;

public final class PromoCodeViewLambda implements Function2 {
	public final String code;

	public final String name;

	public final String message;

	public final String actionText;

	public final int changed;

	public PromoCodeViewLambda(String code, String name, String message, String actionText, int changed,
			int switchIndex) {
		this.switchIndex = switchIndex;
		this.code = code;
		this.name = name;
		this.message = message;
		this.actionText = actionText;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		// The fields carry promo code names, but any non-zero index passes the same four strings
		// by position to invokeProductDetails. There the first string is not necessarily a code.
		switch (switchIndex) {
		case 0: {
			return PromoCodeViewKt.restartPromoCodeView(code, name, message, actionText, changed, (Composer) composer,
					((Integer) flags).intValue());
		}
		default: {
			return ProductUpsellCellV2Kt.invokeProductDetails(code, name, message, actionText, changed,
					(Composer) composer, ((Integer) flags).intValue());
		}
		}
	}

	// Selects which composable this shared lambda class forwards to.
	public final int switchIndex;
}
