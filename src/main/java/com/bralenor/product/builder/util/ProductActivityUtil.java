/*
 * Static helpers that turn a product's menu toppings and its order line into ToppingOption lists
 * for the builder views. filterAvailableToppingList sorts visible toppings into sauce, meat and
 * non-meat lists that the caller owns, and returns a pizza cheese apart. addMissingDefaultToppings
 * and singleToppingListReadOnly append placeholder options to lists the caller passes in. Hidden
 * toppings arrive as one colon-separated string that getHideToppings parses. The other methods
 * decide which sections and missing-topping messages to show, and build the crust seasoning
 * choices.
 */
package com.bralenor.product.builder.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Topping;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.ToppingSide;
import com.bralenor.ecommerce.order.models.order.WeightDistribution;
import com.bralenor.ecommerce.order.util.MenuUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.MenuHelper;
import com.bralenor.utils.ProductUtil;
import com.bralenor.utils.ToppingUtil;
import com.vallerel.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class ProductActivityUtil {

    /**
     * Codes for the missing-message checks: ham is compared case-insensitively with option codes,
     * and mushroom is looked up as an exact key in the default topping map.
     */
    private static final String MUSHROOM_TOPPING_CODE = "M";
    private static final String HAM_TOPPING_CODE = "H";

    /**
     * Only appends to toppingOptionLinkedList, so entries the caller already put there count as
     * present in the second loop; every placeholder it adds is a whole-side option of weight 0F.
     */
    public static void addMissingDefaultToppings(OrderProduct orderProduct,
                                                 List<Topping> availableToppingList,
                                                 List<ToppingOption> toppingOptionLinkedList,
                                                 Map<String, Topping> defaultToppingMap) {
        for (Topping availableTopping : availableToppingList) {
            ToppingOption toppingOption =
                    ToppingUtil.getToppingOptionFromProductLine(availableTopping.getCode(), orderProduct);
            // A line option is reused only when its topping offers more than one weight; with
            // exactly one weight it is left out, while a topping missing from the line always gets
            // a placeholder.
            if (toppingOption == null || availableTopping.getOptionWeightAvailability().size() == 1) {
                if (toppingOption == null) {
                    toppingOption = new ToppingOption();
                    toppingOption.setCode(availableTopping.getCode());
                    toppingOption.setWeightDistribution(new ArrayList<>());
                    toppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.WHOLE, 0F));
                    toppingOptionLinkedList.add(toppingOption);
                }
            } else {
                toppingOptionLinkedList.add(toppingOption);
            }
        }

        // Default codes still absent, such as defaults not in availableToppingList, get the same
        // 0F placeholder.
        for (String code : defaultToppingMap.keySet()) {
            if (!containsTopping(code, toppingOptionLinkedList)) {
                ToppingOption toppingOption = new ToppingOption();
                toppingOption.setCode(code);
                toppingOption.setWeightDistribution(new ArrayList<>());
                toppingOption.getWeightDistribution().add(new WeightDistribution(ToppingSide.WHOLE, 0F));
                toppingOptionLinkedList.add(toppingOption);
            }
        }
    }

    /**
     * True when the product allows fewer than two sauces and some available sauce is not hidden; a
     * limit of two or more returns false before any topping is checked.
     */
    public static boolean containsSauceSelector(List<Topping> availableToppingList,
                                                @Nullable String hideToppings,
                                                Product product) {
        if (product.getTags().getMaxSauceQty() >= 2) {
            return false;
        }

        List<String> hideToppingList = getHideToppings(hideToppings);
        for (Topping topping : availableToppingList) {
            if (topping.getTags().isSauce()) {
                // Skip this sauce if it's in the hide toppings list
                if (hideToppings == null || !hideToppingList.contains(topping.getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Codes are compared with StringUtil.equals; the first match ends the scan, and an empty list
     * gives false.
     */
    public static boolean containsTopping(String toppingCode, List<ToppingOption> toppingOptionLinkedList) {
        for (ToppingOption toppingOption : toppingOptionLinkedList) {
            if (StringUtil.equals(toppingCode, toppingOption.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only the whole-side quantity, through ToppingUtil; the crust seasoning choices pass 1F
     * or 0F.
     */
    private static ToppingOption createToppingOption(String code, float whole) {
        ToppingOption toppingOption = new ToppingOption();
        toppingOption.setCode(code);
        ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE, whole);
        return toppingOption;

    }

    /**
     * Each visible topping goes into at most one list, tested top-down so the first match wins:
     * sauce; cheese on a non-pizza; non-meat non-cheese; meat, or a steak hoagie patty on a
     * build-your-own hoagie; and last cheese, which only a pizza reaches. Toppings matching none
     * are dropped. Returns the pizza cheese with its option, the last one found if there are
     * several, or null when there is none.
     */
    @Nullable
    public static Pair<Topping, ToppingOption> filterAvailableToppingList(
            OrderProduct orderProduct,
            ArrayList<ToppingOption> meatList,
            ArrayList<ToppingOption> nonMeatList,
            ArrayList<ToppingOption> sauceList,
            Product product,
            List<Topping> availableToppingList,
            @Nullable String hideToppings,
            boolean mtrCheeseNotAvailable) {
        Topping cheese = null;
        ToppingOption cheeseToppingOption = null;
        List<String> hideToppingList = getHideToppings(hideToppings);
        for (Topping availableTopping : availableToppingList) {

            // Skip this topping if it's in the hide toppings list
            if (hideToppings == null || !hideToppingList.contains(availableTopping.getCode())) {

                ToppingOption toppingOption =
                        ToppingUtil.getToppingOptionFromProductLine(availableTopping.getCode(), orderProduct);
                if (toppingOption == null) {
                    // This topping option does not appear on the product, but you still need a topping option
                    toppingOption = new ToppingOption();
                    // Options missing from the line take the topping's default weight, unlike the
                    // 0F placeholders of addMissingDefaultToppings.
                    toppingOption.setCode(availableTopping.getCode());
                    ToppingUtil.setQuantityForPart(toppingOption, ToppingSide.WHOLE,
                            availableTopping.getDefaultWeight());
                }
                if (availableTopping.getTags().isSauce()) {
                    sauceList.add(toppingOption);
                } else if (availableTopping.getTags().isCheese() && !ProductUtil.isPizza(product)) {
                    nonMeatList.add(toppingOption);
                } else if (availableTopping.getTags().isNonMeat() && !availableTopping.getTags().isCheese()) {
                    // With mtrCheeseNotAvailable set, the "Cp" topping (any case) is dropped and
                    // lands in no list.
                    if (mtrCheeseNotAvailable && StringUtil.equalsIgnoreCase(availableTopping.getCode(), "Cp")) {
                        continue;
                    }
                    nonMeatList.add(toppingOption);
                } else if (availableTopping.getTags().isMeat() ||
                        (availableTopping.getTags().isSteakHoagiePatty()
                                && ProductUtil.isBuildYourOwnHoagie(product))) {
                    meatList.add(toppingOption);
                } else if (availableTopping.getTags().isCheese()) {
                    cheese = availableTopping;
                    cheeseToppingOption = toppingOption;
                }
            }
        }
        if (cheese != null && cheeseToppingOption != null) {
            return new Pair<>(cheese, cheeseToppingOption);
        }
        return null;
    }

    /**
     * Maps a display label to the options it applies, and LinkedHashMap keeps insertion order.
     * Crust "PSC" gets three choices over PARM and GOB: both 1F, PARM 0F with GOB 1F, and both 0F.
     * Any other crust gets two choices over GOB alone: 1F and 0F.
     */
    public static Map<String, List<ToppingOption>> getCrustSeasoningMap(Context context, String crustCode) {
        Map<String, List<ToppingOption>> crustSeasoningMap = new LinkedHashMap<>();
        if (StringUtil.equals(crustCode, "PSC")) {
            crustSeasoningMap.put(
                    context.getString(R.string.all_options),
                    Arrays.asList(createToppingOption("PARM", 1F), createToppingOption("GOB", 1F)));
            crustSeasoningMap.put(
                    context.getString(R.string.parmesan),
                    Arrays.asList(createToppingOption("PARM", 0F), createToppingOption("GOB", 1F)));
            crustSeasoningMap.put(
                    context.getString(R.string.none),
                    Arrays.asList(createToppingOption("PARM", 0F), createToppingOption("GOB", 0F)));
        } else {
            crustSeasoningMap.put(
                    context.getString(R.string.parmesan),
                    Collections.singletonList(createToppingOption("GOB", 1F)));
            crustSeasoningMap.put(
                    context.getString(R.string.none),
                    Collections.singletonList(createToppingOption("GOB", 0F)));
        }
        return crustSeasoningMap;
    }

    /**
     * Splits on colons, e.g. "A:B" gives [A, B], as a fixed-size Arrays.asList view. A non-null
     * string without a colon becomes a one-element list, and otherwise the returned list is empty.
     */
    private static List<String> getHideToppings(@Nullable String hideToppings) {
        ArrayList<String> toppings = new ArrayList<>();
        if (StringUtil.containsIgnoreCase(hideToppings, ":")) {
            return Arrays.asList(hideToppings.split(":"));
        } else if (hideToppings != null) {
            toppings.add(hideToppings);
        }
        return toppings;
    }

    /**
     * Keeps the variant's sauces only when the product is build-your-own pasta or not pasta, and
     * allows fewer than two sauces. These checks ignore the topping itself, so the result is every
     * sauce or none.
     */
    public static List<Topping> getSauceList(OrderProduct orderProduct, Product product, MenuHelper menuHelper) {
        List<Topping> availableToppingList = menuHelper.getAvailableToppingList(orderProduct.getVariantCode());
        ArrayList<Topping> saucesList = new ArrayList<>();
        for (Topping topping : availableToppingList) {
            if (topping.getTags().isSauce() &&
                    (ProductUtil.isBuildYourOwnPasta(product) || !MenuUtil.isPasta(product)) &&
                    product.getTags().getMaxSauceQty() < 2) {
                saucesList.add(topping);
            }
        }

        return saucesList;
    }

    /**
     * True only for build-your-own pizza, pasta, hoagie or sandwich slide products with no option
     * coded ham (any case), so an empty list on them gives true; other products return false at
     * once.
     */
    public static boolean isShowHamMissingMessage(List<ToppingOption> toppingOptions, Product product) {
        if (ProductUtil.isBuildYourOwnPizza(product)
                || ProductUtil.isBuildYourOwnPasta(product)
                || ProductUtil.isBuildYourOwnHoagie(product)
                || ProductUtil.isBuildYourOwnSandwichSlide(product)) {
            for (ToppingOption toppingOption : toppingOptions) {
                if (HAM_TOPPING_CODE.equalsIgnoreCase(toppingOption.getCode())) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * False when the menu has no default map for the product type; otherwise true when the
     * mushroom key is absent or mapped to null.
     */
    public static boolean isShowMushroomsMissingMessage(Menu menu, Product product) {
        Map<String, Topping> defaultToppingMap = menu.getToppingMap().get(product.getProductType());
        return defaultToppingMap != null && defaultToppingMap.get(MUSHROOM_TOPPING_CODE) == null;
    }

    /**
     * Artisan products always count; other products count unless they are pizza or build-your-own
     * pasta, hoagie or sandwich slide.
     */
    public static boolean isSingleToppingListProduct(Product currentProduct) {
        return currentProduct.getTags().isArtisan()
                || (!ProductUtil.isPizza(currentProduct)
                && !ProductUtil.isBuildYourOwnPasta(currentProduct)
                && !ProductUtil.isBuildYourOwnHoagie(currentProduct)
                && !ProductUtil.isBuildYourOwnSandwichSlide(currentProduct));
    }

    /**
     * Needs an option with the default topping's code, plus ToppingUtil reporting defaultTopping
     * itself as added; the amounts on the matched option are not examined.
     */
    public static boolean isToppingAdded(OrderProduct currentOrderProduct, ToppingOption defaultTopping) {
        for (ToppingOption toppingOption : currentOrderProduct.getToppingOptionList()) {
            if (StringUtil.equals(toppingOption.getCode(), defaultTopping.getCode())
                    && ToppingUtil.isToppingAdded(defaultTopping)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each topping with exactly one weight, appends a new option holding that weight on the
     * whole side; toppings with zero or several weights are skipped.
     */
    public static void singleToppingListReadOnly(
            ArrayList<ToppingOption> nonMeatList,
            List<Topping> availableToppingList) {
        for (Topping topping : availableToppingList) {
            if (topping.getOptionWeightAvailability().size() == 1) {
                ToppingOption newToppingOption = new ToppingOption();
                newToppingOption.setCode(topping.getCode());
                ToppingUtil.setQuantityForPart(newToppingOption, ToppingSide.WHOLE,
                        topping.getOptionWeightAvailability().get(0));
                nonMeatList.add(newToppingOption);
            }
        }
    }

}
