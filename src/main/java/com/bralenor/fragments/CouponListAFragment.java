/*
 * Shows coupons in a ListView, with a Spinner of menu categories that refills the list with the
 * chosen category's coupons that pass CouponUtil.isCouponValid. onAfterViews creates the adapters
 * and binds the views, then setUpFragment wires the filter and the list. Each time the shown list
 * changes, it is also recorded in a CouponWizardHelper. List taps, speech index events and global
 * speech selections all end in the attached CouponListFragmentInterface.
 */
package com.bralenor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import com.bralenor.adapters.CouponListAdapter;
import com.bralenor.adapters.CouponSpinnerAdapter;
import com.bralenor.android.sdk.app.ApplicationEventBus;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.bus.events.ExplicitNavigationEvents$CouponListActivityTransition;
import com.bralenor.common.BaseFragment;
import com.bralenor.helper.CouponWizardHelper;
import com.bralenor.interfaces.CouponListFragmentInterface;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.menu.Category;
import com.vallerel.R;

import java.util.ArrayList;
import java.util.List;

public class CouponListAFragment extends BaseFragment {

    public static final String TAG = CouponListAFragment.class.getSimpleName();

    private ListView mCouponListView;
    private Spinner mCouponFilter;
    /**
     * Created on the first resume and reused afterwards, so the same instance is registered on
     * each resume and unregistered on each pause.
     */
    private CouponListABusSubscriber mBusSubscriber = null;

    CouponListAdapter mCouponListAdapter;
    CouponSpinnerAdapter mCouponSpinnerAdapter;
    /**
     * Package-private so CouponListABusSubscriber can read it; null when the host context does not
     * implement the interface, or after onDetach.
     */
    CouponListFragmentInterface mFragmentListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_list_a, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        mCouponListAdapter = new CouponListAdapter(getActivity());
        mCouponSpinnerAdapter = new CouponSpinnerAdapter(getActivity());

        mCouponFilter = getViewById(R.id.couponFilter);
        mCouponListView = getViewById(R.id.coupon_list_a_lv_coupons);

        // Must come after both adapters and both views are assigned, because setUpFragment uses
        // all four.
        setUpFragment();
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

        if (mBusSubscriber == null) {
            mBusSubscriber = new CouponListABusSubscriber(this);
        }
        ApplicationEventBus.getInstance().register(mBusSubscriber);

        // Posted on every resume after registration, including a return from another screen, not
        // only on the first display.
        ApplicationEventBus.getInstance().post(new ExplicitNavigationEvents$CouponListActivityTransition());
    }

    @Override
    public void onPause() {
        if (mBusSubscriber != null) {
            ApplicationEventBus.getInstance().unregister(mBusSubscriber);
        }
        super.onPause();
    }

    private void setUpFragment() {

        // The spinner listener below captures this helper, so every category change updates this
        // same instance.
        final CouponWizardHelper couponHelper = new CouponWizardHelper(getSession());
        final List<Category> categories = mMenuHelper.getCategoryList();

        mCouponSpinnerAdapter.setCategories(categories);
        mCouponFilter.setAdapter(mCouponSpinnerAdapter);
        mCouponFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position gives a list of codes; each code is looked up in the menu
                // and kept only if it is valid for the current order and store. For example, codes
                // [A, B, C] with B invalid display [A, C].
                List<String> allProductCodes = mCouponSpinnerAdapter.getCouponsInCategory(position);
                List<Coupon> couponList = new ArrayList<>();
                for (String couponCode : allProductCodes) {
                    Coupon coupon = mMenuHelper.getCoupon(couponCode);
                    if (CouponUtil.isCouponValid(coupon, mOrderHelper, mStoreHelper)) {
                        couponList.add(coupon);
                    }
                }
                couponHelper.setDisplayedCouponList(couponList);
                mCouponListAdapter.setCouponList(couponList);
                mCouponListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Preselect the "All" category in the filter
        int count = mCouponFilter.getAdapter().getCount();
        // Every index whose category code equals "All" is selected, so if several match, the last
        // one wins; the selection change can fire onItemSelected and replace the list with that
        // category's valid coupons.
        for (int i = 0; i < count; i++) {
            if (categories.get(i).getCode().equals("All")) {
                mCouponFilter.setSelection(i);
            }
        }

        // The ListView adapter and click listener are attached only when this initial menu list is
        // non-empty; otherwise the ListView gets no adapter.
        final List<Coupon> couponList = couponHelper.getCouponsFromMenu(mOrderHelper, mStoreHelper);
        if (couponList != null && !couponList.isEmpty()) {
            couponHelper.setDisplayedCouponList(couponList);
            mCouponListAdapter.setCouponList(couponList);
            mCouponListView.setAdapter(mCouponListAdapter);
            mCouponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the adapter's current list, which the category filter
                    // may have replaced since setup.
                    final Coupon coupon = mCouponListAdapter.getItem(position);
                    if (mFragmentListener != null) {
                        mFragmentListener.onCouponSelected(coupon);
                    }
                }
            });
        }
    }

    /**
     * The bus subscriber calls this on the UI thread with a speech-supplied index, which goes to
     * getItem as given.
     */
    final void onVoiceClick(int position) {
        final Coupon coupon = mCouponListAdapter.getItem(position);
        if (mFragmentListener != null) {
            mFragmentListener.onCouponSelected(coupon);
        }
    }
}
