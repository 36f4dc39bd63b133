/*
 * Builds the lists of upsell suggestions offered with an order and decides which extra-cheese or
 * topping upsells apply to a pizza line. Each entry point turns candidate variants into order
 * lines through the shared MenuHelper, wraps each line in an UpsellInfo, and then fills in
 * calories with one batched nutrition lookup. getUpsellInfoList chooses between store coupon
 * products and the default upsell variants through determineUpsellType. getUpsellFromService takes
 * its variants and coupon prices from the upsell service. The cheese and specialty-topping checks
 * read the session's upsell status and menu limits.
 */
package com.bralenor.helper;

import com.bralenor.MobileAppSession;
import com.bralenor.config.ConfigKey;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.ProductNutrition;
import com.bralenor.ecommerce.order.models.menu.Side;
import com.bralenor.ecommerce.order.models.menu.Topping;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.ToppingSide;
import com.bralenor.ecommerce.order.models.store.UpSellCouponProduct;
import com.bralenor.ecommerce.order.models.upsell.UpsellForOrder;
import com.bralenor.ecommerce.order.models.upsell.UpsellProduct;
import com.bralenor.ecommerce.order.util.NumberUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.model.UpsellInfo;
import com.bralenor.model.UpsellStatus;
import com.bralenor.utils.UpsellUtil;
import com.bralenor.utils.UpsellUtil.UpsellServiceType;
import com.bralenor.utils.ProductUtil;
import com.bralenor.utils.ToppingUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public class UpsellHelper {

  /**
   * Specialty product codes; getUpsellToppingCodeForProductCode and
   * isToppingEligibleForSpecialtyUpsell both match against these, so a code added here must be
   * added to both switches to take part in the specialty topping upsell.
   */
  public static final String SPECIALTY_PIZZA_MEATZZA_CODE = "S_MX";
  //S_PIZBP
  public static final String SPECIALTY_PIZZA_BUFFALO_CHICKEN_CODE = "S_PIZBP";
  //S_PIZUH
  public static final String SPECIALTY_PIZZA_HAWAIIAN_CODE = "S_PIZUH";
  //S_PIZPX
  public static final String SPECIALTY_PIZZA_ULTIMATE_PEPPERONI_CODE = "S_PIZPX";
  //S_PIZPH
  public static final String SPECIALTY_PIZZA_PHILLY_CHEESE_CODE = "S_PIZPH";
  //S_PIZCZ
  public static final String SPECIALTY_PIZZA_WISCONSIN_6_CHEESE_CODE = "S_PIZCZ";
  //S_PIZCK
  public static final String SPECIALTY_PIZZA_BBQ_CHICKEN_CODE = "S_PIZCK";
  //S_DX
  public static final String SPECIALTY_PIZZA_DELUXE_CODE = "S_DX";
  public static final String SPECIALTY_PIZZA_EXTRAVAGANZZA_CODE = "S_ZZ";

  public static final String SPECIALTY_PIZZA_PACIFIC_VEGGIE_CODE = "S_PIZPV";

  // S_PISPF
  public static final String SPECIALTY_PIZZA_SPINACH_AND_FETA_CODE = "S_PISPF";

  public static final String SPECIALTY_PIZZA_CALI_CHICKEN_CODE = "S_PIZCR";

  public static final String SPECIALTY_PIZZA_SPICY_CHICKEN_BACON_CODE = "S_PIZSC";

  /**
   * Key looked up directly in the menu's variant map by getRanchDippingCupInlineUpsell.
   */
  private static final String RANCH_DIPPING_CUP_VARIANT_KEY_NAME = "RANCH";
  /**
   * Variant-map keys tried by getDippingCupUpsellOrderProductList; their order here is the order
   * of the returned dip cup lines.
   */
  private static final ArrayList<String> dipCupsListForPizza;
  /**
   * Session shared with the MenuHelper below, so menu lookups and store, order and upsell-status
   * reads all come from the same session.
   */
  private final MobileAppSession mSession;
  private final MenuHelper mMenuHelper;

  static {
    List<String> dips =
        Collections.unmodifiableList(new ArrayList<>(Arrays.asList("RANCH", "GARBUTTER",
            "MARINARA",
            "HOTSAUCE", "CEAHABC", "CEABBQC", "CEANACHO", "BLUECHS")));
    // The unmodifiable list is copied into a new ArrayList, so the field holds a mutable list with
    // the same eight keys in the same order.
    dipCupsListForPizza = new ArrayList<>(dips);
  }

  /**
   * Topping option codes returned by getUpsellToppingCodeForProductCode and compared against the
   * order's topping options; CHEESE_OPTION_VALUE is the option the cheese upsell checks.
   */
  public static final String BACON_OPTION_VALUE = "K";
  public static final String JALAPENOS_OPTION_VALUE = "J";
  public static final String PEPPERONI_OPTION_VALUE = "P";
  public static final String ONIONS_OPTION_VALUE = "O";
  public static final String BANANA_PEPPERS_OPTION_VALUE = "Z";
  public static final String BLACK_OLIVES_OPTION_VALUE = "R";
  public static final String CHEESE_OPTION_VALUE = "C";
  public static final String PREMIUM_CHICKEN_OPTION_VALUE = "Du";

  public static final int MAX_UPSELL_SIZE = 3;

  public UpsellHelper(final MobileAppSession aSession) {
    mSession = aSession;
    mMenuHelper = new MenuHelper(mSession);
  }

  /**
   * Returns true as soon as any line's variant resolves to a salad product; an empty order list
   * gives false. A true result keeps determineUpsellType from choosing the store-driven type.
   */
  private boolean containsSalad(final List<OrderProduct> orderProducts) {
    for (OrderProduct orderProduct : orderProducts) {
      Product product = mMenuHelper.getProductFromVariantCode(orderProduct.getVariantCode());
      if (ProductUtil.isSalad(product)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Turns the store profile's coupon products into upsell entries, taking at most maxSize products
   * in the map's iteration order. Products missing from the menu are skipped and do not count
   * toward maxSize.
   */
  private List<UpsellInfo> createStoreDrivenUpsell(final String source, final int maxSize,
      final UpsellServiceType upsellServiceType) {
    List<UpsellInfo> upsellInfos = new ArrayList<>();
    List<OrderProduct> orderProducts = new ArrayList<>();

    final Map<String, UpSellCouponProduct> upSellCouponProducts =
        mSession.getStoreProfile().getUpSellCouponProducts();

    for (UpSellCouponProduct upSellCouponProduct : upSellCouponProducts.values()) {
      Product product =
          mMenuHelper.getProductFromProductCode(upSellCouponProduct.getProductCode());

      if (product != null) {
        // The product's first variant is used for the upsell.
        Variant selectedVariant = mMenuHelper.getVariant(product.getVariants().get(0));

        OrderProduct orderProduct =
            mMenuHelper.createProductLineFromVariantCode(selectedVariant.getCode());

        // The line is added before the code comparison below, so it counts toward maxSize and is
        // sent for nutrition even when no UpsellInfo is kept for it.
        orderProducts.add(orderProduct);

        UpsellInfo upsellInfo =
            com.bralenor.utils.UpsellUtil.createUpsellInfo(orderProduct, mSession, source,
                selectedVariant, mMenuHelper, null, upsellServiceType);

        // Only products whose menu code matches the coupon's product code, ignoring case, get a
        // price and are returned.
        if (StringUtil.equalsIgnoreCase(product.getCode(), upSellCouponProduct.getProductCode())) {
          determineUpsellInfo(upSellCouponProduct.getCouponCode(), upSellCouponProduct.getPrice(),
              upsellInfo,
              selectedVariant);

          upsellInfos.add(upsellInfo);
        }
      }

      // Checked after each product, so with maxSize 3 the loop stops right after the third
      // resolved product; a maxSize of 0 or less still lets the first resolved product through.
      if (orderProducts.size() >= maxSize) {
        break;
      }
    }

    if (!orderProducts.isEmpty()) {
      fillNutritionInformation(orderProducts, upsellInfos);
    }

    return upsellInfos;
  }

  /**
   * Sets the price and coupon id on the entry. Example: coupon "X" with a blank stored price loads
   * the coupon and uses its price; a stored price of "5.99" is used as is and no coupon is loaded.
   */
  private void determineUpsellInfo(String couponCode,
      String upSellCouponProductPrice, UpsellInfo upsellInfo, Variant selectedVariant) {
    String couponSellingPrice = upSellCouponProductPrice;

    if (!StringUtil.isBlank(couponCode) && StringUtil.isBlank(upSellCouponProductPrice)) {
      // One-element array so the anonymous callback can hand the loaded coupon back to this
      // method.
      final Coupon[] coupons = new Coupon[1];
      DominosSDK.getManagerFactory().getStoreManager(mSession)
          .loadStoreCoupon(couponCode)
          .setCallback(new LoadStoreCouponCallback() {
            @Override
            public void onStoreCouponLoaded(Coupon coupon) {
              coupons[0] = coupon;
            }

            @Override
            public void onRequestFailure() {

            }

            @Override
            public void onCouponLoadFailed() {

            }
          }).execute();
      // Read right after execute returns; if the callback has not stored a coupon by then, the
      // price is set to empty and the variant price is used below.
      Coupon coupon = coupons[0];
      if (coupon != null) {
        couponSellingPrice = coupon.getPrice();
      } else {
        couponSellingPrice = "";
      }
    }

    // Falls back to the variant price when no coupon price is known.
    if (StringUtil.isBlank(couponSellingPrice)) {
      couponSellingPrice = String.valueOf(selectedVariant.getPrice());
    }

    upsellInfo.setPrice(couponSellingPrice);
    // The coupon id is set even when the price came from the variant, so a blank coupon code is
    // stored as given.
    upsellInfo.setCouponId(couponCode);
  }

  /**
   * Makes one nutrition request for all lines, then matches each entry to the result by its
   * product id as a string. Entries with no match, or with null calories, keep no nutrition; a
   * null or empty result changes nothing.
   */
  private void fillNutritionInformation(final List<OrderProduct> orderProducts,
      final List<UpsellInfo> upsellInfos) {
    final Map<String, ProductNutrition> nutritionInfos =
        DataProvider.getProductNutritionDataSource().getCalories(
            mSession.getMarket(), mSession.getLocale(), orderProducts);

    for (final UpsellInfo upsellInfo : upsellInfos) {
      if (nutritionInfos != null && !nutritionInfos.isEmpty()) {
        final ProductNutrition foodNutrition =
            nutritionInfos.get(String.valueOf(upsellInfo.getProductId()));

        if (foodNutrition != null &&
            foodNutrition.getCalories() != null) {
          upsellInfo.setProductNutrition(
              foodNutrition.getCalories());

          // Side calories are looked up in the same result map, so they are found only when the
          // batch request returned entries keyed by the side codes.
          final String sideNutritionInfo =
              getSidesNutritionInfo(upsellInfo.getVariantCode(), nutritionInfos);

          upsellInfo.setSideNutrition(sideNutritionInfo);
        }
      }
    }
  }

  /**
   * Builds the calorie text of the default sides for the given variant code.
   */
  private String getSidesNutritionInfo(final String variantCode,
      final Map<String, ProductNutrition> nutritionInfos) {
    // Each side found in the map adds a newline and then its calories; two sides of 120 and 80
    // give "\n120\n80", and no matching side gives an empty string.
    final StringBuilder builder = new StringBuilder();
    // get list of default side option for selected variant
    final List<Side> sides =
        DominosSDK.getManagerFactory().getMenuManager(mSession)
            .getDefaultSidesForVariant(variantCode);
    for (final Side side : sides) {
      // try to get item code of default sides for product code
      if (nutritionInfos.containsKey(side.getCode())) {
        builder.append("\n");
        final ProductNutrition foodNutrition = nutritionInfos.get(side.getCode());
        builder.append(foodNutrition.getCalories());
      }
    }
    return builder.toString();
  }

  /**
   * Builds the exclusion list passed to the upsell manager: "STJUDE" is excluded when the
   * ST_JUDE_ALLOWED feature is off, otherwise the list is empty.
   */
  private List<String> getUpsellExcludedList() {
    List<String> upsellExcludedList = new ArrayList<>();
    if (!Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.ST_JUDE_ALLOWED)) {
      upsellExcludedList.add("STJUDE");
    }
    return upsellExcludedList;
  }

  /**
   * Maps a specialty product code to the one topping code offered as its upsell, matching
   * case-sensitively. Example: "S_MX" gives BACON_OPTION_VALUE, and an unlisted code gives an
   * empty string. A null code throws NullPointerException, because a Java switch on a String does
   * that.
   */
  public static String getUpsellToppingCodeForProductCode(final String productCode) {
    switch (productCode) {
      case SPECIALTY_PIZZA_MEATZZA_CODE:
      case SPECIALTY_PIZZA_BUFFALO_CHICKEN_CODE:
      case SPECIALTY_PIZZA_ULTIMATE_PEPPERONI_CODE:
      case SPECIALTY_PIZZA_BBQ_CHICKEN_CODE:
        return BACON_OPTION_VALUE;
      case SPECIALTY_PIZZA_PHILLY_CHEESE_CODE:
      case SPECIALTY_PIZZA_PACIFIC_VEGGIE_CODE:
        return BANANA_PEPPERS_OPTION_VALUE;

      case SPECIALTY_PIZZA_HAWAIIAN_CODE:
      case SPECIALTY_PIZZA_EXTRAVAGANZZA_CODE:
        return JALAPENOS_OPTION_VALUE;
      case SPECIALTY_PIZZA_WISCONSIN_6_CHEESE_CODE:
        return PEPPERONI_OPTION_VALUE;

      case SPECIALTY_PIZZA_DELUXE_CODE:
        return BLACK_OLIVES_OPTION_VALUE;

      case SPECIALTY_PIZZA_SPINACH_AND_FETA_CODE:
        return PREMIUM_CHICKEN_OPTION_VALUE;

      case SPECIALTY_PIZZA_CALI_CHICKEN_CODE:
      case SPECIALTY_PIZZA_SPICY_CHICKEN_BACON_CODE:
        return ONIONS_OPTION_VALUE;
      default:
        return "";
    }
  }

  /**
   * The reverse of the mapping above, comparing product codes without regard to case: true when
   * toppingCode is the upsell topping for productCode. Example: "Z" with "S_PIZPH" gives true, "Z"
   * with "S_DX" gives false. A null topping code throws NullPointerException in the switch.
   */
  private Boolean isToppingEligibleForSpecialtyUpsell(final String productCode,
      final String toppingCode) {
    switch (toppingCode) {
      case BACON_OPTION_VALUE:
        return (SPECIALTY_PIZZA_ULTIMATE_PEPPERONI_CODE.equalsIgnoreCase(productCode)
            || SPECIALTY_PIZZA_BUFFALO_CHICKEN_CODE.equalsIgnoreCase(productCode)
            || SPECIALTY_PIZZA_MEATZZA_CODE.equalsIgnoreCase(productCode)
            || SPECIALTY_PIZZA_BBQ_CHICKEN_CODE.equalsIgnoreCase(productCode));
      case JALAPENOS_OPTION_VALUE:
        return (SPECIALTY_PIZZA_EXTRAVAGANZZA_CODE.equalsIgnoreCase(productCode)
            || SPECIALTY_PIZZA_HAWAIIAN_CODE.equalsIgnoreCase(productCode));
      case PEPPERONI_OPTION_VALUE:
        return SPECIALTY_PIZZA_WISCONSIN_6_CHEESE_CODE.equalsIgnoreCase(productCode);
      case ONIONS_OPTION_VALUE:
        return (SPECIALTY_PIZZA_CALI_CHICKEN_CODE.equalsIgnoreCase(productCode)
            || SPECIALTY_PIZZA_SPICY_CHICKEN_BACON_CODE.equalsIgnoreCase(productCode));
      case BANANA_PEPPERS_OPTION_VALUE:
        return (SPECIALTY_PIZZA_PACIFIC_VEGGIE_CODE.equalsIgnoreCase(productCode)
            || SPECIALTY_PIZZA_PHILLY_CHEESE_CODE.equalsIgnoreCase(productCode));
      case BLACK_OLIVES_OPTION_VALUE:
        return SPECIALTY_PIZZA_DELUXE_CODE.equalsIgnoreCase(productCode);
      case PREMIUM_CHICKEN_OPTION_VALUE:
        return SPECIALTY_PIZZA_SPINACH_AND_FETA_CODE.equalsIgnoreCase(productCode);
      default:
        return false;
    }
  }

  /**
   * Tests whether doubling the cheese still passes the menu's quantity rules. It sets the cheese
   * option to 2.0 on the whole pizza, validates, then restores the option's original weights, so
   * the order line is changed only while the check runs. Returns false when the line has no cheese
   * option.
   */
  public boolean canAddExtraCheese(final OrderProduct orderProduct,
      final Map<String, Topping> avToppings) {
    List<ToppingOption> toppingOptions = orderProduct.getToppingOptionList();
    for (ToppingOption option : toppingOptions) {
      if (StringUtil.equals(option.getCode(), CHEESE_OPTION_VALUE)) {
        // Copy taken before the change so the original weight distribution can be put back below.
        ToppingOption cloneOption = new ToppingOption(option);

        ToppingUtil.setQuantityForPart(option, ToppingSide.WHOLE, 2.0f);

        boolean canAddMore;

        // Pan pizzas are checked against a quantity limit of 3.0 with the available toppings;
        // other pizzas pass only when side validation returns "VALID_TOPPINGS_QUANTITY_CODE".
        if (mMenuHelper.isPanPizza(orderProduct.getVariantCode())) {
          canAddMore =
              !mMenuHelper.isPanQtyLimitReached(orderProduct, 3.0, avToppings);
        } else {
          String errorCode;

          errorCode = mMenuHelper.validateSidesOptionsQuantity(orderProduct);
          canAddMore = StringUtil.equals(errorCode, "VALID_TOPPINGS_QUANTITY_CODE");
        }

        // Restores the weights before returning; without this the order line would keep the
        // doubled cheese.
        option.setWeightDistribution(cloneOption.getWeightDistribution());
        return canAddMore;
      }
    }
    return false;
  }

  /**
   * If the cheese upsell should be shown for the product in the OrderProduct object or not.
   *
   * @param orderProduct The product we are going to check for cheese upsell.
   * @return true when the cheese upsell can be shown for this product.
   */
  public boolean canShowBYOPCheeseUpsell(final OrderProduct orderProduct,
      final Map<String, Topping> avToppings, final Product product) {
    // Only for build-your-own pizzas while the app configuration enables the cheese upsell; any
    // other product returns false without looking at toppings.
    if (ProductUtil.isBuildYourOwnPizza(product) &&
        mSession.getApplicationConfiguration().isCheeseUpsellEnabled()) {

      List<ToppingOption> toppingOptions = orderProduct.getToppingOptionList();

      for (ToppingOption option : toppingOptions) {
        if (StringUtil.equals(CHEESE_OPTION_VALUE, option.getCode())) {

          // && binds before ||, so this reads WHOLE == 1 or (LEFT == 1 and RIGHT == 1). Normal
          // cheese on the whole pizza, or on both halves, qualifies; cheese at 1 on only one half
          // does not.
          if (ToppingUtil.getQuantityForPart(option, ToppingSide.WHOLE)
              == 1.0f
              || ToppingUtil.getQuantityForPart(option, ToppingSide.LEFT)
              == 1.0f
              &&
              ToppingUtil.getQuantityForPart(option, ToppingSide.RIGHT)
                  == 1.0f) {
            return canAddExtraCheese(orderProduct, avToppings);
          }
        }
      }
    }
    return false;
  }

  /**
   * If the cheese upsell should be shown for the product in the OrderProduct object or not.
   *
   * @param orderProduct The product we are going to check for cheese upsell.
   * @return true when the cheese upsell can be shown for this product.
   */
  public boolean canShowCheeseUpsell(final OrderProduct orderProduct,
      final boolean isRemoteConfigExcluded,
      final boolean isUserRejected,
      final boolean isUpsellEnabled,
      final Map<String, Topping> avToppings) {
    // Same topping test as canShowBYOPCheeseUpsell, but for any pizza, with the feature,
    // remote-config and user-rejection flags supplied by the caller.
    Product product = mMenuHelper.getProductFromVariantCode(orderProduct.getVariantCode());

    if (!isUpsellEnabled || isRemoteConfigExcluded || isUserRejected
        || !ProductUtil.isPizza(product)) {
      return false;
    }

    List<ToppingOption> toppingOptions = orderProduct.getToppingOptionList();
    for (ToppingOption option : toppingOptions) {
      if (StringUtil.equals(CHEESE_OPTION_VALUE, option.getCode())) {
        // WHOLE == 1, or LEFT and RIGHT both == 1, as && binds before ||; a cheese option that
        // fails this lets the loop go on to the next option.
        if (ToppingUtil.getQuantityForPart(option, ToppingSide.WHOLE)
            == 1.0f
            || ToppingUtil.getQuantityForPart(option, ToppingSide.LEFT)
            == 1.0f
            &&
            ToppingUtil.getQuantityForPart(option, ToppingSide.RIGHT)
                == 1.0f) {
          return canAddExtraCheese(orderProduct, avToppings);
        }
      }
    }
    return false;
  }

  /**
   * If the specialty topping upsell should be shown for the product in the OrderProduct object or
   * not.
   *
   * @param orderProduct The product we are going to check for specialty upsell.
   * @return true when the specialty upsell can be shown for this product.
   */
  public boolean canShowSpecialtyToppingUpsell(final OrderProduct orderProduct) {
    // Shows the specialty topping upsell only for a specialty pizza that is not a pan pizza, that
    // offers its mapped topping for this variant, and that does not already carry that topping. A
    // rejection of either the specialty topping or the extra cheese upsell suppresses it.
    Product product = mMenuHelper.getProductFromVariantCode(orderProduct.getVariantCode());
    UpsellStatus upsellStatus = mSession.getUpsellStatus();

    if (upsellStatus.isUserRejectedSpecialtyTopping() ||
        upsellStatus.isUserRejectedExtraCheese() ||
        !ProductUtil.isPizza(product) ||
        ProductUtil.isBuildYourOwnPizza(product) ||
        mMenuHelper.isPanPizza(orderProduct.getVariantCode())) {
      return false;
    }

    final String toppingCode = getUpsellToppingCodeForProductCode(product.getCode());

    // The mapped topping must be in the variant's available toppings, otherwise there is nothing
    // to offer.
    if (mMenuHelper.getToppingFromAvailableToppingList(toppingCode, orderProduct.getVariantCode())
        == null) {
      return false;
    }

    List<ToppingOption> toppingOptions = orderProduct.getToppingOptionList();
    for (ToppingOption option : toppingOptions) {
      // If the line already has the topping this product would be offered, the upsell is not
      // shown. Example: an "S_MX" line that already has "K" returns false.
      if (isToppingEligibleForSpecialtyUpsell(product.getCode(), option.getCode())) {
        return false;
      }
    }

    return true;
  }

  /**
   * Builds one order line and entry per variant in the map's iteration order, passing each
   * variant's mapped value as its coupon price. The size check runs before each line is built, so
   * at most maxSize lines are made; variants that yield no line are skipped and do not count.
   */
  public List<UpsellInfo> createUpsellInfoList(final Map<Variant, String> variantCouponHashMap,
      final String source, final int maxSize, final UpsellServiceType upsellServiceType) {

    List<OrderProduct> orderProducts = new ArrayList<>();
    List<UpsellInfo> upsellInfoList = new ArrayList<>();

    for (final Variant variant : variantCouponHashMap.keySet()) {

      if (orderProducts.size() >= maxSize) {
        break;
      }

      final OrderProduct orderProduct =
          mMenuHelper.createProductLineFromVariantCode(variant.getCode());

      if (orderProduct != null) {
        orderProducts.add(orderProduct);

        final UpsellInfo upsellInfo =
            com.bralenor.utils.UpsellUtil.createUpsellInfo(orderProduct, mSession, source,
                variant, mMenuHelper, variantCouponHashMap.get(
                    variant), upsellServiceType);

        upsellInfoList.add(upsellInfo);
      }
    }

    if (!orderProducts.isEmpty()) {
      fillNutritionInformation(orderProducts, upsellInfoList);
    }

    return upsellInfoList;
  }

  /**
   * SOURCE retention means the annotation is dropped at compile time; it only marks ints that must
   * be one of the three constants below, which are the values determineUpsellType returns.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface UpsellType {

    int UPSELL_TYPE_STANDARD = 1;
    int UPSELL_TYPE_ST_JUDE = 2;
    int UPSELL_TYPE_STORE = 3;
  }

  /**
   * Determines the type of upsell to be shown
   *
   * @param upSellCouponProductMap available upsells for the store
   * @param orderProducts order products
   * @param upsellProductCode used to determine if a product is ST JUDE
   * @return upsell type - either default, ST.Jude or Store driven
   */
  @UpsellType
  public int determineUpsellType(final Map<String, UpSellCouponProduct> upSellCouponProductMap,
      final List<OrderProduct> orderProducts, final String upsellProductCode) {
    // Checks run in order of priority: store coupon products win whenever the map is non-empty and
    // the order has no salad; otherwise the code is tested for the ST_JUDE type; otherwise the
    // standard type. Example: a non-empty map with a salad in the order falls through to the code
    // check.
    if (upSellCouponProductMap != null &&
        !upSellCouponProductMap.isEmpty() &&
        !containsSalad(orderProducts)) {
      return UpsellType.UPSELL_TYPE_STORE;
    } else if (StringUtil.isNotBlank(upsellProductCode) && com.bralenor.utils.UpsellUtil
        .isStJudeProduct(upsellProductCode)) {
      return UpsellType.UPSELL_TYPE_ST_JUDE;
    } else {
      return UpsellType.UPSELL_TYPE_STANDARD;
    }
  }

  /**
   * Returns two lists whose entries match by index: the dip cup line for each twist and that
   * twist's name. A twist is kept only when product "F_" plus its code exists and its first
   * variant gives a line with a positive price.
   */
  public Pair<List<OrderProduct>, List<String>> getDippingCupTwistsUpsellOrderProductList(
      final List<Side> twists) {
    List<OrderProduct> orderProducts = new ArrayList<>();
    List<String> dipCupsForTwists = new ArrayList<>();

    if (twists.isEmpty()) {
      return new Pair<>(orderProducts, dipCupsForTwists);
    }

    for (final Side twist : twists) {
      final String dipProductCode = "F_" + twist.getCode();
      final Product dipcupProduct = mMenuHelper.getProductFromProductCode(dipProductCode);

      if (dipcupProduct != null) {
        final OrderProduct orderProduct =
            mMenuHelper.createProductLineFromVariantCode(dipcupProduct.getVariants().get(0));
        if (orderProduct != null && NumberUtil.isPositive(orderProduct.getPrice())) {

          orderProducts.add(orderProduct);
          dipCupsForTwists.add(twist.getName());
        }
      }
    }
    return new Pair<>(orderProducts, dipCupsForTwists);
  }

  /**
   * Tries each key of dipCupsListForPizza in order and keeps lines with a positive price, so keys
   * missing from the menu or priced zero are left out; a null or empty variant map gives an empty
   * list.
   */
  public List<OrderProduct> getDippingCupUpsellOrderProductList() {

    final Map<String, Variant> variantMap = mMenuHelper.getMenu().getVariantMap();

    final List<OrderProduct> orderProducts = new ArrayList<>();

    if (variantMap == null || variantMap.isEmpty()) {
      return orderProducts;
    }

    for (final String s : dipCupsListForPizza) {
      if (variantMap.containsKey(s)) {
        final OrderProduct orderProduct =
            mMenuHelper.createProductLineFromVariantCode(variantMap.get(s).getCode());

        if (orderProduct != null && NumberUtil.isPositive(orderProduct.getPrice())) {
          orderProducts.add(orderProduct);
        }
      }
    }
    return orderProducts;
  }

  /**
   * Returns the ranch variant from the menu, or null when the variant map is null, empty or has no
   * "RANCH" key.
   */
  public Variant getRanchDippingCupInlineUpsell() {
    final Map<String, Variant> variantMap = mMenuHelper.getMenu().getVariantMap();

    if (variantMap == null || variantMap
        .isEmpty() || !variantMap.containsKey(
        RANCH_DIPPING_CUP_VARIANT_KEY_NAME)) {
      return null;
    }

    return variantMap.get(RANCH_DIPPING_CUP_VARIANT_KEY_NAME);
  }

  public List<UpsellInfo> getUpsellFromService(final String source,
      final AuthorizedCustomer authorizedCustomer,
      final int maxSize, final UpsellServiceType upsellServiceType) {

    final UpsellForOrder upsellForOrder;

    // Signed-in customers go through the historical-order request, all others through the guest
    // request; both send the same order built from maxSize, the service type and the session.
    if (authorizedCustomer != null) {
      upsellForOrder = DataProvider.getUpsellServiceDataSource()
          .getUpsellForHistoricalOrder(
              mSession.getMarket(), mSession.getLocale(),
              UpsellUtil.createOrderForUpsell(maxSize, upsellServiceType, mSession),
              authorizedCustomer);
    } else {
      upsellForOrder = DataProvider.getUpsellServiceDataSource()
          .getGuestUpsell(mSession.getMarket(), mSession.getLocale(),
              UpsellUtil.createOrderForUpsell(maxSize, upsellServiceType, mSession));
    }

    // A null response or a null product array gives an empty list instead of failing.
    if (upsellForOrder == null) {
      return new ArrayList<>();
    }

    final UpsellProduct[] upsellProducts = upsellForOrder.getUpsellProducts();

    if (upsellProducts == null) {
      return new ArrayList<>();
    }
    final Map<Variant, String> upsellVariants = new LinkedHashMap<>();

    for (final UpsellProduct upsellProduct : upsellProducts) {
      // Only the first variant of each upsell product is used.
      final String variantKey = (String) upsellProduct.getVariants().keySet().toArray()[0];
      final String couponPrice =
          Objects.requireNonNull(upsellProduct.getVariants().get(variantKey)).getDiscountPrice();

      // Keys are menu variants; when two products resolve to the same variant, the later discount
      // price replaces the earlier one and the first insertion position is kept, as LinkedHashMap
      // does on re-put.
      upsellVariants.put(DominosSDK.getManagerFactory().getMenuManager(mSession).getVariantFromMenu(
          Objects.requireNonNull(upsellProduct.getVariants().get(variantKey)).getCode()),
          couponPrice);
    }

    // Entries are built with the upsell type reported by the service response, not the type passed
    // in for the request.
    return createUpsellInfoList(upsellVariants, source, maxSize,
        UpsellUtil.INSTANCE
            .toUpsellServiceType(upsellForOrder.getUpsellType()));
  }

  /**
   * Collects the default upsell variants (with "STJUDE" excluded unless the feature allows it),
   * each with a null coupon price, then lets the first variant's product code and the store
   * profile pick the upsell type.
   */
  public List<UpsellInfo> getUpsellInfoList(final String source, final int maxSize) {
    List<UpsellInfo> upsellInfos = new ArrayList<>();

    LinkedHashMap<Variant, String> upsellLineProducts = new LinkedHashMap<>();
    final List<Variant> variants =
        DominosSDK.getManagerFactory().getUpsellManager(mSession).getUpsellVariants(
            getUpsellExcludedList());
    if (variants != null) {
      for (Variant variant : variants) {
        upsellLineProducts.put(variant, null);
      }
    }

    // With no default variants the method returns an empty list, even when the store has coupon
    // products.
    if (upsellLineProducts.isEmpty()) {
      return upsellInfos;
    }

    final Variant firstVariant = upsellLineProducts.keySet().iterator().next();
    final String productCode = firstVariant.getProductCode();

    final int upsellType =
        determineUpsellType(mSession.getStoreProfile().getUpSellCouponProducts(),
            mSession.getOrderProducts(),
            productCode);

    if (upsellType == UpsellType.UPSELL_TYPE_ST_JUDE) {
      // This branch passes the variant count as the limit, so every default variant is built and
      // maxSize is ignored.
      return createUpsellInfoList(upsellLineProducts, source,
          upsellLineProducts.size(), UpsellServiceType.DEFAULT);
    } else if (upsellType == UpsellType.UPSELL_TYPE_STORE) {
      // Store-driven entries come from the store profile; when none match, the default variants
      // are used instead, limited by maxSize.
      upsellInfos = createStoreDrivenUpsell(source, maxSize, UpsellServiceType.DEFAULT);
      // falls back to the default upsell when no store-driven upsell was built
      if (upsellInfos.isEmpty()) {
        return createUpsellInfoList(upsellLineProducts, source, maxSize,
            UpsellServiceType.DEFAULT);
      } else {
        return upsellInfos;
      }
    } else {
      return createUpsellInfoList(upsellLineProducts, source, maxSize,
          UpsellServiceType.DEFAULT);
    }
  }

}
