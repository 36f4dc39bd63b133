/*
 * Shows the food menu as a three-column grid, or, when the product wizard helper reports the
 * coupon wizard flow, the coupon's own subcategories as a list with divider lines. onAfterViews
 * creates mProductWizardHelper, and getOrIsCouponWizardFlow, onMenuItemSelected and onStart all
 * read it. Taps come back through the adapter's MenuListener callback. A BuildYourOwn tap outside
 * the coupon flow starts building a pizza, and every other tap opens MenuListActivity with the
 * tapped subcategories. Analytics labels switch between the coupon wizard name and "Menu" using
 * the same flow check.
 */
package com.bralenor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.common.BaseFragment;
import com.bralenor.config.ABExperiences;
import com.bralenor.config.ConfigABTestKey;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.models.menu.Category;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.helper.DomProductHelper;
import com.bralenor.helper.ProductWizardHelper;
import com.bralenor.product.flavor.FlavorListActivity;
import com.bralenor.product.menu.activites.MenuListActivity;
import com.bralenor.product.menu.adapter.MenuAdapter;
import com.bralenor.product.size.SizeListActivity;
import com.bralenor.views.DividerLineDecoration;

import e.a.a.a.a;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseFragment implements MenuAdapter.MenuListener {

    /**
     * Bundle key under which newInstance stores the coupon category, which getOrIsCouponWizardFlow
     * reads back.
     */
    private static final String ARG_CATEGORY = "arg.menu.fragment.category";
    private static final String TAG = MenuFragment.class.getName();

    /**
     * Assigned only in onAfterViews. It answers whether the screen belongs to the coupon wizard
     * and is primed with the pizza product before building starts.
     */
    private ProductWizardHelper mProductWizardHelper;

    /**
     * Returns the category passed as argument if this is part of the coupon wizard flow.
     *
     * @return category otherwise, return null.
     */
    private Category getOrIsCouponWizardFlow() {
        if (!mProductWizardHelper.isFromCouponWizard()) {
            return null;
        }

        final Category category = (Category)getArguments().getSerializable(ARG_CATEGORY);

        // The merge needs the coupon category to hold at least two subcategories, with
        // BuildYourOwn first. With fewer, the merge is skipped.
        if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_SPECIALITY_UPSELL, ABExperiences.B, ABExperiences.C) &&
                CouponUtil.isMixAndMatchCoupon(mSession.getCouponLine().getCouponCode()) && category.getCategories().size() > 1 && "BuildYourOwn".equals(category.getCategories().get(0).getCode())) {

            // Worked example: subcategories [BuildYourOwn, X, Y] become [Pizza{BuildYourOwn, X},
            // Y]. The first two are wrapped in a new category named and coded "Pizza".
            Category pizzaCategory = new Category();
            List<Category> categoryList = new ArrayList<>();
            categoryList.add(category.getCategories().get(0));
            categoryList.add(category.getCategories().get(1));
            pizzaCategory.setCategories(categoryList);
            pizzaCategory.setName("Pizza");
            pizzaCategory.setCode("Pizza");

            // Set must come before remove: once index 0 is replaced, removing index 1 drops X so
            // it is not listed twice, and Y shifts down to index 1.
            category.getCategories().set(0,pizzaCategory);
            category.getCategories().remove(1);

        }

        return category;
    }

    private static MenuFragment newInstance(Category category) {
        MenuFragment fragment = new MenuFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_CATEGORY, category);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Loads the "S_PIZZA" product from the menu manager and primes both the wizard and the partial
     * product with it. It then opens the first step that applies: flavors if there are any,
     * otherwise sizes, otherwise the product builder class chosen by remote configuration.
     */
    private void onBuildYourOwnPizzaSelected() {
        Product pizzaProduct = DominosSDK.getManagerFactory().getMenuManager(mSession).getProductFromMenu("S_PIZZA");
        DomProductHelper mProductHelper = new DomProductHelper(mSession);
        mProductWizardHelper.initialize(pizzaProduct);
        mProductHelper.resetCurrentPartialProduct(pizzaProduct);
        mProductWizardHelper.setCreatedFromMenu(true);

        Intent intent;
        if (mProductWizardHelper.hasFlavors()) {
            intent = new Intent(getContext(), FlavorListActivity.class);
        } else if (mProductWizardHelper.hasSizes()) {
            intent = new Intent(getContext(), SizeListActivity.class);
        } else {
            intent = new Intent(getContext(), Factory.remoteConfiguration.getProductBuilderClass(mSession));
        }

        // With REORDER_TO_FRONT, an existing instance of the target activity in the task is
        // brought forward rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        RecyclerView mRecyclerView = getViewById(R.id.rv_menu_list);
        mRecyclerView.C0(true);

        // Must exist before getOrIsCouponWizardFlow runs on the next lines, because that method
        // reads it first.
        mProductWizardHelper = new ProductWizardHelper(mSession);

        List<Category> categories;
        boolean isGrid = true;

        final Category category = getOrIsCouponWizardFlow();

        // A non-null category means the coupon wizard flow, which uses a linear list with
        // dividers. Otherwise the full food category tree is shown in a grid.
        if (category != null) {
            categories = category.getCategories();
            isGrid = false; //list
        } else {
            categories = DominosSDK.getManagerFactory().getMenuManager(mSession).getFoodCategory().getCategories();
        }

        if (isGrid) {
            mRecyclerView.E0(new GridLayoutManager(getContext(), 3));
        } else {
            mRecyclerView.E0(new LinearLayoutManager(getContext()));
            mRecyclerView.i(new DividerLineDecoration(getContext()));
        }

        // The adapter receives the same isGrid flag used to pick the layout, and this fragment as
        // its listener.
        mRecyclerView.A0(new MenuAdapter(categories, getContext(), isGrid, false, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131493062, container, false);
    }

    @Override
    public void onMenuItemSelected(ArrayList<Category> subCategories) {
        // Only the first subcategory drives the analytics name and the routing, while the whole
        // list is forwarded to MenuListActivity. An empty list throws here.
        Category category = subCategories.get(0);
        Analytics.Builder eventBuilder = new Analytics.Builder(mProductWizardHelper.isFromCouponWizard() ? "Coupon Wizard Available Products" : "Menu");
        Analytics.trackEvent(eventBuilder.eventName(category.getName()).eventAction("Tap").build());
        // Inside the coupon wizard, BuildYourOwn does not start the pizza builder and falls
        // through to the menu list like any other category.
        if (StringUtil.equalsIgnoreCase(category.getCode(), "BuildYourOwn") && !mProductWizardHelper.isFromCouponWizard()) {
            onBuildYourOwnPizzaSelected();
        } else {
            // Only experience B routes here, while the merge in getOrIsCouponWizardFlow also
            // covers C. C users therefore see the merged Pizza entry but open it through the
            // regular openActivity.
            if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_SPECIALITY_UPSELL, ABExperiences.B) &&
                    CouponUtil.isMixAndMatchCoupon(mSession.getCouponLine().getCouponCode()) && mProductWizardHelper.isFromCouponWizard()) {
                MenuListActivity.openActivityForSpecialityABTestExpB(getContext(), subCategories);
            } else {
                MenuListActivity.openActivity(getContext(), subCategories);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the same label choice as the tap analytics in onMenuItemSelected.
        a.N(mProductWizardHelper.isFromCouponWizard() ? "Coupon Wizard Available Products" : "Menu");
    }
}
