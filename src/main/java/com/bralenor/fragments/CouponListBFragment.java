/*
 * Shows coupons in a RecyclerView and passes a featured coupon code from the application
 * configuration to CouponUtil.reorderCoupons and to the image adapter. The list is built once in
 * onAfterViews. It takes the codes of the category whose code is "All" and keeps each one that
 * passes CouponUtil.isCouponValid; when there is no such category, or it has no codes, it uses the
 * helper's menu coupons instead. Adapter taps, speech index events and global speech selections
 * all end in the attached CouponListFragmentInterface.
 */
package com.bralenor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralenor.adapters.CouponListImgAdapter;
import com.bralenor.adapters.CouponListImgAdapter$CouponListAdapterListener;
import com.bralenor.android.sdk.app.ApplicationEventBus;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.bus.events.ExplicitNavigationEvents$CouponListActivityTransition;
import com.bralenor.common.BaseFragment;
import com.bralenor.helper.CouponWizardHelper;
import com.bralenor.interfaces.CouponListFragmentInterface;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.menu.Category;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing a list of coupons.
 * <p/>
 * An attached context implementing {@link CouponListFragmentInterface} is notified of selected coupons.
 */
public class CouponListBFragment extends BaseFragment implements CouponListImgAdapter$CouponListAdapterListener {

    public static final String TAG = CouponListAFragment.class.getSimpleName();
    private static final String SEE_ALL_CATEGORY_CODE = "All";

    /**
     * Created on the first resume and reused afterwards, so the same instance is registered on
     * each resume and unregistered on each pause.
     */
    private CouponListBBusSubscriber mBusSubscriber = null;
    private CouponWizardHelper mCouponWizardHelper;
    private CouponListImgAdapter mCouponListAdapter;

    CouponListFragmentInterface mFragmentListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_list_b, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {

        // Must exist before getAllValidCoupons runs, since that method falls back to this helper
        // when "All" yields no codes.
        mCouponWizardHelper = new CouponWizardHelper(getSession());
        RecyclerView recyclerView = getViewById(R.id.coupon_list_b_rv_coupon_list);
        recyclerView.a(true);
        recyclerView.a(new LinearLayoutManager(getContext()));

        // A null or empty result leaves the RecyclerView without an adapter and mCouponListAdapter
        // null, which onVoiceClick checks for.
        List<Coupon> couponList = getAllValidCoupons();
        if (couponList != null && !couponList.isEmpty()) {
            String featuredCouponCode = mApplicationConfiguration.getFeaturedCoupon();
            // The same featured code goes to reorderCoupons and to the adapter, and the reordered
            // list is what the helper records as displayed.
            CouponUtil.reorderCoupons(couponList, featuredCouponCode);
            mCouponWizardHelper.setDisplayedCouponList(couponList);
            mCouponListAdapter = new CouponListImgAdapter(getContext(), couponList, featuredCouponCode, this);
            recyclerView.a(mCouponListAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CouponListFragmentInterface) {
            mFragmentListener = (CouponListFragmentInterface) context;
        }
    }

    @Override
    public void onDetach() {
        mFragmentListener = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mBusSubscriber  == null) {
            mBusSubscriber = new CouponListBBusSubscriber(this);
        }
        ApplicationEventBus.getInstance().register(mBusSubscriber);

        ApplicationEventBus.getInstance().post(new ExplicitNavigationEvents$CouponListActivityTransition());
    }

    @Override
    public void onPause() {
        if (mBusSubscriber != null) {
            ApplicationEventBus.getInstance().unregister(mBusSubscriber);
        }
        super.onPause();
    }

    /**
     * Called back by CouponListImgAdapter, which receives this fragment as its listener when it is
     * constructed.
     */
    @Override
    public void onCouponItemSelected(Coupon coupon) {
        if (mFragmentListener != null) {
            mFragmentListener.onCouponSelected(coupon);
        }
    }

    /**
     * For example, if "All" lists codes [A, B] and only A is valid, the result is [A]. If every
     * code is invalid, the result is an empty list rather than the fallback, because the fallback
     * applies only when the code list itself is null or empty.
     */
    private List<Coupon> getAllValidCoupons() {
        List<String> couponCodeList = getAllCategoryCoupons();
        List<Coupon> couponList = null;
        if (couponCodeList != null && !couponCodeList.isEmpty()) {
            couponList = new ArrayList<>();
            for (String couponCode : couponCodeList) {
                Coupon coupon = mMenuHelper.getCoupon(couponCode);
                if (CouponUtil.isCouponValid(coupon, mOrderHelper, mStoreHelper)) {
                    couponList.add(coupon);
                }
            }
        } else {
            couponList = mCouponWizardHelper.getCouponsFromMenu(mOrderHelper, mStoreHelper);
        }

        return couponList;
    }

    /**
     * Returns the codes of the first category whose code matches "All" by StringUtil.equals, or
     * null when none matches; the category list is iterated directly, so it must be non-null.
     */
    private List<String> getAllCategoryCoupons() {
        List<Category> categories = mMenuHelper.getCategoryList();
        for (Category category : categories) {
            if (StringUtil.equals(category.getCode(), SEE_ALL_CATEGORY_CODE)) {
                return category.getProductsCodes();
            }
        }
        return null;
    }


    /**
     * Nothing is sent while the fragment is detached, or when onAfterViews created no adapter
     * because no coupons were found.
     */
    final void onVoiceClick(int position) {
        if (mFragmentListener != null && mCouponListAdapter != null) {
            mFragmentListener.onCouponSelected(mCouponListAdapter.getItem(position));
        }
    }
}
