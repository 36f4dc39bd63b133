package com.bralenor.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.bralenor.R;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Topping;
import com.bralenor.helper.MenuHelper;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.ToppingSide;
import com.bralenor.ecommerce.order.models.order.WeightDistribution;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Amounts of a topping per part of the pizza, as the older builder screens and analytics read and set them on a
 * product line's ToppingOption (its weight distribution: one entry per part that has the topping).
 */
public final class ToppingUtil {

    private ToppingUtil() {
    }

    /** The amount on the given part; 0 when the topping is not on that part (or no part is given). */
    public static float getQuantityForPart(ToppingOption option, ToppingSide side) {
        WeightDistribution distribution = findPart(option, side);
        return distribution == null ? 0f : (float) distribution.getWeight();
    }

    /**
     * Puts the amount on the given part (replacing the part's earlier amount); the other parts stay as they are. A topping
     * on no part yet (no part given: the builder passes the part it has, none for a new one) goes on the whole product.
     */
    public static void setQuantityForPart(ToppingOption option, ToppingSide side, float quantity) {
        if (side == null) {
            side = ToppingSide.WHOLE;
        }
        WeightDistribution distribution = findPart(option, side);
        if (distribution != null) {
            distribution.setWeight(quantity);
            return;
        }
        if (option.getWeightDistribution() == null) {
            option.setWeightDistribution(new ArrayList<>());
        }
        option.getWeightDistribution().add(new WeightDistribution(toSideDistribution(side), quantity));
    }

    /** The first part (whole, left, right) that has an amount above 0; null when the topping is on none. */
    public static ToppingSide getPartWithQuantity(ToppingOption option) {
        for (ToppingSide side : ToppingSide.values()) {
            if (getQuantityForPart(option, side) > 0f) {
                return side;
            }
        }
        return null;
    }

    /** Whether the topping has no amount on the whole product (it may still be on a half). */
    public static boolean isToppingWholeWheightZero(ToppingOption option) {
        return getQuantityForPart(option, ToppingSide.WHOLE) == 0f;
    }

    /** Whether the cheese option there is was taken off (no amount on any part); false without one. */
    public static boolean isCheeseRemoved(ToppingOption cheeseOption) {
        return cheeseOption != null && getPartWithQuantity(cheeseOption) == null;
    }

    /** Whether the line carries no sauce (a topping the menu tags Sauce) on any part. */
    public static boolean isSauceRemoved(OrderProduct orderProduct, MenuHelper menuHelper) {
        Product product = menuHelper.getProductFromVariantCode(orderProduct.getVariantCode());
        Map<String, Topping> toppings = product == null || menuHelper.getMenu().getToppingMap() == null
                ? null : menuHelper.getMenu().getToppingMap().get(product.getProductType());
        if (toppings != null && orderProduct.getToppingOptionList() != null) {
            for (ToppingOption option : orderProduct.getToppingOptionList()) {
                Topping topping = toppings.get(option.getCode());
                if (topping != null && topping.getTags() != null && topping.getTags().isSauce() && isToppingAdded(option)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether the topping is on some part of the pizza. */
    public static boolean isToppingAdded(ToppingOption option) {
        return getPartWithQuantity(option) != null;
    }

    /** The product line's topping with the given code; null when the line does not carry it. */
    public static ToppingOption getToppingOptionFromProductLine(String toppingCode, OrderProduct orderProduct) {
        if (orderProduct == null || orderProduct.getToppingOptionList() == null) {
            return null;
        }
        for (ToppingOption option : orderProduct.getToppingOptionList()) {
            if (option.getCode() != null && option.getCode().equals(toppingCode)) {
                return option;
            }
        }
        return null;
    }

    private static WeightDistribution findPart(ToppingOption option, ToppingSide side) {
        List<WeightDistribution> distributions = option == null ? null : option.getWeightDistribution();
        if (distributions == null || side == null) {
            return null;
        }
        WeightDistribution.SideDistribution part = toSideDistribution(side);
        for (WeightDistribution distribution : distributions) {
            if (distribution.getSideDistribution() == part) {
                return distribution;
            }
        }
        return null;
    }

    /**
     * The name of a topping amount as the builder shows it: 0 none, 0.5 light, 1 normal, 1.5 extra, 2 double (the
     * amounts the menu's weight availability lists); another amount shows as its number.
     */
    public static String getWeightName(Context context, float weight) {
        if (weight == 0f) {
            return context.getString(R.string.older_start_weight_none);
        } else if (weight == 0.5f) {
            return context.getString(R.string.older_start_weight_light);
        } else if (weight == 1f) {
            return context.getString(R.string.older_start_weight_normal);
        } else if (weight == 1.5f) {
            return context.getString(R.string.older_start_weight_extra);
        } else if (weight == 2f) {
            return context.getString(R.string.older_start_weight_double);
        }
        return String.valueOf(weight);
    }

    public static String getWeightName(Context context, double weight) {
        return getWeightName(context, (float) weight);
    }

    /**
     * A product line's option text ("Whole: Pepperoni" lines, then its sides and cooking instructions) with each
     * line's part label, up to its colon, in bold.
     */
    public static SpannableString makeSpannableString(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        int start = 0;
        for (String line : text.split("\n", -1)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + colon + 1, 0);
            }
            start += line.length() + 1;
        }
        return spannable;
    }

    /** What the pizza is left without, as the no cheese / no sauce confirmation names it; empty for neither. */
    public static String getNoCheeseNoSauceMessage(boolean noCheese, boolean noSauce, Context context) {
        if (noCheese && noSauce) {
            return context.getString(R.string.topping_no_cheese_no_sauce);
        }
        if (noCheese) {
            return context.getString(R.string.topping_no_cheese);
        }
        return noSauce ? context.getString(R.string.topping_no_sauce) : "";
    }

    private static WeightDistribution.SideDistribution toSideDistribution(ToppingSide side) {
        return WeightDistribution.SideDistribution.valueOf(side.name());
    }
}
