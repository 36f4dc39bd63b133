/*
 * Builds single-side topping options; the three public methods differ only in the ToppingSide they
 * pass to getToppingOption.
 */
package com.bralenor.mobile.sdk.util;

import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.ToppingSide;
import com.bralenor.ecommerce.order.models.order.WeightDistribution;
import com.bralenor.ecommerce.order.models.order.WeightDistribution.SideDistribution;

import java.util.Collections;

public final class ToppingUtil {

    private ToppingUtil() {

    }

    public static ToppingOption getRightToppingOptionFromToppingCode(String toppingCode, float weight) {
        return getToppingOption(toppingCode, weight, ToppingSide.RIGHT);
    }

    public static ToppingOption getLeftToppingOptionFromToppingCode(String toppingCode, float weight) {
        return getToppingOption(toppingCode, weight, ToppingSide.LEFT);
    }

    public static ToppingOption getWholeToppingOptionFromToppingCode(String toppingCode, float weight) {
        return getToppingOption(toppingCode, weight, ToppingSide.WHOLE);
    }

    /**
     * Creates an option with the given code and exactly one weight distribution. The side is
     * mapped by enum name, so valueOf throws IllegalArgumentException if a ToppingSide name has no
     * SideDistribution match. The distribution list is a singleton, so it cannot be added to
     * later.
     */
    private static ToppingOption getToppingOption(String toppingCode, float weight, ToppingSide side) {
        ToppingOption option = new ToppingOption();
        option.setCode(toppingCode);

        WeightDistribution distribution = new WeightDistribution();
        distribution.setSideDistribution(SideDistribution.valueOf(side.name()));
        distribution.setWeight(weight);
        option.setWeightDistribution(Collections.singletonList(distribution));

        return option;
    }
}
