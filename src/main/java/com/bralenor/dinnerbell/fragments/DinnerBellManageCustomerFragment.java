/*
 * Shows the dinner bell groups for the current session in a list and forwards user taps to the
 * hosting activity. onAfterViews wires the buttons, the retry view and the recycler adapter, then
 * calls loadCustomerGroupList. That method fetches the groups through a LoaderClient and gives the
 * returned Response a callback that either fills the list through handleShowingCustomerGroupList
 * or reveals the retry view. When a returned group is marked as owned, creating another group is
 * disabled and a note naming that group is shown. The Listener is taken from the attached context
 * and cleared on detach, so every forwarded tap checks it for null first.
 */
package com.bralenor.dinnerbell.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dinnerbell.adapters.DinnerBellCustomerAdapter;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupListCallback;
import com.bralenor.dinnerbell.model.DinnerBellCustomerGroup;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.loader.LoaderClient;

import java.util.List;

public class DinnerBellManageCustomerFragment extends BaseFragment implements DinnerBellCustomerAdapter.Listener {
    public static final String TAG = "DinnerBellManageCustomerFragment";
    private Listener mListener;
    private RecyclerView mStatusRecyclerView;
    private DinnerBellCustomerAdapter mAdapter;
    private TextView mGroupCountNote;
    private Button mCreateGroupButton;
    private View mRetryView;

    /**
     * Hands the list to the adapter, then sets accessibility on the RecyclerView itself: not
     * important when there are rows, important when the list is empty. Next it searches for the
     * first group whose isOwner is true. Example: for groups [A, B(owner), C], the loop stops at
     * B, disables the create button and shows the note formatted with B's name.
     */
    private void handleShowingCustomerGroupList(List<DinnerBellCustomerGroup> groupList) {
        mAdapter.updateList(groupList);
        if (groupList.size() > 0) {
            mStatusRecyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            mStatusRecyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        DinnerBellCustomerGroup ownerGroup = null;
        for (DinnerBellCustomerGroup group : groupList) {
            if (group.isOwner()) {
                ownerGroup = group;
                break;
            }
        }
        // Returning here leaves the button and note as they already were, so a list with no owned
        // group does not re-enable a button that an earlier load disabled.
        if (ownerGroup == null) return;
        mCreateGroupButton.setEnabled(false);
        mGroupCountNote.setVisibility(View.VISIBLE);
        mGroupCountNote.setText(getString(R.string.txt_customer_create_new_group, ownerGroup.getGroupName()));
    }

    /**
     * The loading indicator is shown before the request. onLoadInBackground runs the manager call
     * with the session and advertising id, and onResult hides the indicator before execute() sends
     * the response to the matching handler below.
     */
    private void loadCustomerGroupList() {
        showLoading();
        new LoaderClient<Response<CustomerGroupListCallback>>().load(
                this,
                new LoaderClient.LoaderClientCallback<Response<CustomerGroupListCallback>>() {
                    @Override public Response<CustomerGroupListCallback> onLoadInBackground() {
                        String advId = DinnerBellHelper.getInstance().getAdvertisingId();
                        return DinnerBellManager.getInstance().getCustomerGroupList(mSession, advId);
                    }

                    @Override public void onResult(Response<CustomerGroupListCallback> response) {
                        // Hiding first means the indicator is cleared for every outcome, success
                        // and error alike.
                        hideLoading();
                        response.setCallback(new CustomerGroupListCallback() {
                            @Override public void onSuccess(List<DinnerBellCustomerGroup> list) {
                                // Only success and group-not-found reveal the list container. The
                                // four error outcomes show the retry view instead and leave the
                                // container as it was.
                                getViewById(R.id.groupsListContainer).setVisibility(View.VISIBLE);
                                handleShowingCustomerGroupList(list);
                            }

                            @Override public void onFailure() {
                                mRetryView.setVisibility(View.VISIBLE);
                            }

                            @Override public void onBadRequest() {
                                mRetryView.setVisibility(View.VISIBLE);
                            }

                            @Override public void onServiceDown() {
                                mRetryView.setVisibility(View.VISIBLE);
                            }

                            @Override public void onForbidden() {
                                mRetryView.setVisibility(View.VISIBLE);
                            }

                            // A missing group is shown as an empty list. The container becomes
                            // visible but the adapter is not updated.
                            @Override public void onGroupNotFound() {
                                getViewById(R.id.groupsListContainer).setVisibility(View.VISIBLE);
                                mStatusRecyclerView.setImportantForAccessibility(
                                        View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                            }
                        }).execute();
                    }
                });
    }

    /**
     * Every view field used by the load handlers is assigned before loadCustomerGroupList runs at
     * the end. Moving that call earlier would let a result reach null fields.
     */
    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        Analytics.trackPageView(new Analytics.Builder("Dinner Bell Group List", "/settings/dinner_bell/manage_group")
                .build());
        mCreateGroupButton = (Button) getViewById(R.id.createNewGroup);
        mCreateGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Analytics.trackEvent(new Analytics.Builder("Dinner Bell Group List", "Create A New Group", "Tap")
                        .build());
                if (mListener != null) {
                    mListener.onCreateNewGroup();
                }
            }
        });

        View orderNowButton = getViewById(R.id.orderNow);
        orderNowButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Analytics.trackEvent(new Analytics.Builder("Dinner Bell Group List", "Order Now", "Tap")
                        .build());
                if (mListener != null) {
                    mListener.onOrderNow();
                }
            }
        });

        mRetryView = getViewById(R.id.retry_container_main);
        getViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The retry view is hidden before reloading. A new failure shows it again.
                mRetryView.setVisibility(View.GONE);
                loadCustomerGroupList();
            }
        });

        mGroupCountNote = (TextView) getViewById(R.id.group_count_note);
        // The note starts hidden, and only handleShowingCustomerGroupList makes it visible.
        mGroupCountNote.setVisibility(View.GONE);

        mStatusRecyclerView = (RecyclerView) getViewById(R.id.statusRecyclerView);
        mStatusRecyclerView.setHasFixedSize(true);
        mStatusRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DinnerBellCustomerAdapter(getContext(), this);
        mStatusRecyclerView.setAdapter(mAdapter);

        loadCustomerGroupList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement Listener, mListener stays null and the buttons only
        // record analytics.
        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_customer, container, false);
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    /**
     * Called by the adapter when a group's manage action is tapped. It logs the tap and asks the
     * host to open that group's details.
     */
    @Override
    public void onManageSelected(DinnerBellCustomerGroup group) {
        Analytics.trackEvent(new Analytics.Builder("Dinner Bell Group List", "Manage", "Tap")
                .build());
        if (mListener != null) {
            mListener.onOpenGroupDetails(group);
        }
    }

    public interface Listener {
        void onCreateNewGroup();

        void onOrderNow();

        void onOpenGroupDetails(DinnerBellCustomerGroup customerGroup);
    }
}
