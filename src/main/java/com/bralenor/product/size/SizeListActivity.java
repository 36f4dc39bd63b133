/*
 * Size-picking screen of the product wizard: it lists the current product's size variants in
 * sorted order, and on a pick it records the size in ProductWizardHelper and in the first partial
 * product, then opens the flavor list or the product builder. onAfterViews skips straight to the
 * builder when only one variant is left. isFromProductBuilder, read from the launching intent and
 * refreshed in onNewIntent, switches how back, home and a pick behave.
 */
package com.bralenor.product.size;

import android.content.Intent;
import android.widget.ListView;

import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.AnalyticsUtil;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.android.sdk.extension.nina.model.NinaPartialProduct;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.models.menu.Flavor;
import com.bralenor.ecommerce.order.models.menu.Size;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.ProductWizardHelper;
import com.bralenor.product.builder.ProductBuilderActivity;
import com.bralenor.product.common.ProductBaseActivity;
import com.bralenor.product.common.VariantListAdapter;
import com.bralenor.product.flavor.FlavorListActivity;
import com.bralenor.utils.ProductUtil;
import com.vallerel.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SizeListActivity extends ProductBaseActivity {
    private static final String TAG = SizeListActivity.class.getSimpleName();
    /**
     * Boolean intent extra; getBooleanExtra yields false when it is absent, so callers that omit
     * it get the non-builder behavior.
     */
    public static final String FROM_BUILDER_KEY = "com.bralenor.product.sizeListActivity_is_from_builder";
    private ListView sizeListView;
    private VariantListAdapter variantListAdapter;
    private boolean isFromProductBuilder;

    private void checkForSingleSizeVariant(List<Variant> sizeList) {
        // With exactly one variant in the copied list, this opens the builder reordered to the
        // front and finishes this activity; any other count changes nothing here.
        if (sizeList.size() == 1) {
            Intent intent = new Intent(this, ProductBuilderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        }
    }

    private boolean handleOnBackPress() {
        String sizePString = AnalyticsUtil.getSizePageName(getProductWizardHelper().getProduct());
        if (StringUtil.isNotBlank(sizePString)) {
            Analytics.trackBackButtonEvent(sizePString);
        }

        // From the builder, edit mode outside a coupon wizard returns with no navigation, and a
        // new default-size product reopens the builder and finishes this screen; every path
        // through the method returns true.
        if (isFromProductBuilder) {
            if (getProductWizardHelper().isEditMode() && !getProductWizardHelper().isFromCouponWizard()) {
                return true;
            } else if (!getProductWizardHelper().isEditMode() && ProductUtil.isDefaultSizeProduct(getProductWizardHelper().getProduct())) {
                Intent intent = new Intent(this, ProductBuilderActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
                return true;
            }
            return true;
        } else {
            try {
                // Outside the builder, going back clears the size in the wizard helper and sets
                // the current partial product's size, if there is one, to an empty string.
                getProductWizardHelper().setSize(null);
                NinaPartialProduct partialProduct = getDomProductHelper().getCurrentPartialProduct();
                if (partialProduct != null) {
                    partialProduct.setSize("");
                }
                // Products with flavors also drop the flavor and rebuild the current partial
                // product from the product; other products clear all partial products instead.
                if (getProductWizardHelper().hasFlavors()) {
                    getProductWizardHelper().setFlavor(null);
                    if (partialProduct != null) {
                        partialProduct.setFlavor("");
                    }
                    getDomProductHelper().resetCurrentPartialProduct(getProductWizardHelper().getProduct());
                } else {
                    getDomProductHelper().clearPartialProductsResetProductController();
                }
                return true;
            } catch (ProductWizardHelper.InvalidSizeException | ProductWizardHelper.InvalidFlavorException iE) {
                LogUtil.e(TAG, iE.getMessage());
            }
        }
        return true;
    }

    private void navigateAfterSizeSelected(Variant sizeVariant) {
        String sizePageName = AnalyticsUtil.getSizePageName(getProductWizardHelper().getProduct());
        if (StringUtil.isNotBlank(sizePageName)) {
            Analytics.trackEvent(new Analytics.Builder(sizePageName)
                    .eventName(DominosSDK.getManagerFactory().getMenuManager(getSession()).getSizeOfVariant(sizeVariant).getName())
                    .build());
        }
        try {
            // setSize runs first, so if it throws InvalidSizeException the partial product is left
            // as it was and no screen opens; only a log entry is written.
            getProductWizardHelper().setSize(sizeVariant.getSizeCode());

            // Only the first partial product gets the size code, the same entry that onResume
            // clears.
            if (!getDomProductHelper().getNinaPartialProducts().isEmpty()) {
                NinaPartialProduct ninaPartialProduct = getDomProductHelper().getNinaPartialProducts().get(0);
                ninaPartialProduct.setSize(sizeVariant.getSizeCode());
            }

            // The flavor list opens only when the product has flavors and
            // isMultipleAvailableFlavors is true; otherwise the builder opens.
            if (getProductWizardHelper().hasFlavors() && getMenuHelper().isMultipleAvailableFlavors()) {
                Intent flavorListActivity = new Intent(this, FlavorListActivity.class);
                flavorListActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(flavorListActivity);
            } else {
                Intent startIntent = new Intent(this, ProductBuilderActivity.class);
                if (!getProductWizardHelper().isEditMode()) {
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                }
                // When returning to the builder outside a coupon wizard, pizzas, wings and drinks
                // finish this screen before the builder starts, and pizzas also store the pick as
                // their default size; in other cases this activity is not finished.
                if (isFromProductBuilder) {
                    if (!getProductWizardHelper().isFromCouponWizard() &&
                            (ProductUtil.isPizza(getProductWizardHelper().getProduct())
                                    || ProductUtil.isWings(getProductWizardHelper().getProduct()) ||
                                    ProductUtil.isDrinkProduct(getProductWizardHelper().getProduct()))) {
                        if (ProductUtil.isPizza(getProductWizardHelper().getProduct())) {
                            getProductWizardHelper().setPizzaDefaultSize(sizeVariant.getSizeCode());
                        }
                        finish();
                    }
                }
                startActivity(startIntent);
            }
        } catch (ProductWizardHelper.InvalidSizeException iE) {
            LogUtil.e(TAG, iE.getMessage());
        }
    }

    private void setUpListAdapter(List<Variant> sizeList) {
        variantListAdapter.setVariantList(sizeList);
        variantListAdapter.setShowFlavorOnly(false);
        sizeListView.setAdapter(variantListAdapter);
        // The clicked position is resolved through the adapter's own getItem, so the selection
        // follows the order the adapter holds.
        sizeListView.setOnItemClickListener((adapterView, view, i, l) -> navigateAfterSizeSelected(variantListAdapter.getItem(i)));
    }

    /**
     * This method is used for sorting sizes as per their sort sequence, then by flavor sort sequence
     */
    private void sortSizeList(List<Variant> variantList) {
        // Sorts by the parsed size sortSeq first; for example, "1" against "3" gives -2, so the
        // first size comes earlier. When the sizes tie or either is missing, the flavor sortSeq
        // decides, and if a flavor is also missing the pair counts as equal. A sortSeq that is not
        // a plain integer makes parseInt throw NumberFormatException.
        Collections.sort(variantList, (v1, v2) -> {
            int result = 0;
            Size size1 = getMenuHelper().getSize(v1);
            Size size2 = getMenuHelper().getSize(v2);
            if (size1 != null && size2 != null) {
                result = Integer.parseInt(size1.getSortSeq()) - Integer.parseInt(size2.getSortSeq());
            }
            if (result == 0) {
                Flavor sharedFlavor1 = getMenuHelper().getFlavor(v1);
                Flavor sharedFlavor2 = getMenuHelper().getFlavor(v2);
                if (sharedFlavor1 != null && sharedFlavor2 != null) {
                    return Integer.parseInt(sharedFlavor1.getSortSeq()) - Integer.parseInt(sharedFlavor2.getSortSeq());
                }
            }
            return result;
        });
    }

    @Override
    public void onAfterViews() {
        // The layout has to be set before findViewById, or sizeListView would be null.
        setContentView(R.layout.size_list_activity);
        onBackPresOverride(this::handleOnBackPress);
        sizeListView = findViewById(R.id.size_list);

        isFromProductBuilder = getIntent().getBooleanExtra(FROM_BUILDER_KEY, false);

        variantListAdapter = new VariantListAdapter(this, getMenuHelper());
        // Copies the wizard's current variants into a new ArrayList, so the checks and grouping
        // below start from a list separate from the helper's.
        List<Variant> variantList = new ArrayList<>(getProductWizardHelper().getCurrentVariants());

        checkForSingleSizeVariant(variantList);

        // The returned list replaces variantList, and its size is checked again below.
        variantList = checkForPartialProductAndGroupRemainingReturnList(variantList, TAG);

        // A single remaining variant needs no choice: its size code goes onto the current partial
        // product when partial products exist, the builder opens, and the toolbar, sorting and
        // list setup are skipped.
        if (variantList.size() == 1) {
            if (!getDomProductHelper().getNinaPartialProducts().isEmpty()) {
                getDomProductHelper().getCurrentPartialProduct().setSize(variantList.get(0).getSizeCode());
            }

            Intent startIntent = new Intent(this, ProductBuilderActivity.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(startIntent);
            finish();
            return;
        }
        setUpToolBar(R.drawable.ic_close, getString(R.string.title_size_activity));
        sortSizeList(variantList);
        setUpListAdapter(variantList);
    }

    @Override
    public void onHomeButtonClicked() {
        if (isFromProductBuilder) {
            onBackPressed();
        } else {
            super.onHomeButtonClicked();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes the flag when an existing instance gets a new intent, so back, home and
        // selection follow the latest caller's value.
        isFromProductBuilder = intent.getBooleanExtra(FROM_BUILDER_KEY, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, including on return from a later screen, the first partial
        // product's size is reset to null.
        if (!getDomProductHelper().getNinaPartialProducts().isEmpty()) {
            NinaPartialProduct ninaPartialProduct = getDomProductHelper().getNinaPartialProducts().get(0);
            ninaPartialProduct.setSize(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size analytics are built only when a product is set, because getProductType, getName
        // and getCode are called on it.
        if (getProductWizardHelper().getProduct() != null) {
            AnalyticsUtil.buildSizesEvent(getProductWizardHelper().getProduct().getProductType(),
                    getProductWizardHelper().getProduct().getName(),
                    getProductWizardHelper().getProduct().getCode());
        }
    }
}
