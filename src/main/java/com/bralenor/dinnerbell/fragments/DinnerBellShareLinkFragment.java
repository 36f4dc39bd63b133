/*
 * Runs the invite step. It shows the group name and lets the user share the group's join URL by
 * mail. The URL is read from the customer cached on DinnerBellManager. When that URL is blank, a
 * share tap fetches the link from the server and retries the share if a URL arrives. The link is
 * also fetched once when the view is created, without sharing, so a later tap can usually share at
 * once. Server errors map to alert types, and the Done tap is forwarded to the host through
 * Listener.
 */
package com.bralenor.dinnerbell.fragments;

import com.bralenor.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupCallback;
import com.bralenor.dinnerbell.model.DinnerBellCustomer;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.loader.LoaderClient;
import com.bralenor.utils.AlertType;

public class DinnerBellShareLinkFragment extends BaseFragment {

    public static final String TAG = "DinnerBellShareLinkFragment";

    /**
     * Enabled once a share has been handed off to the mail helper.
     */
    private Button mDonButton;

    /**
     * The host activity when it implements Listener, cleared in onDetach.
     */
    private Listener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_dinner_bell_share_link, group, false);
    }

    @Override
    protected void onAfterViews(Bundle bundle) {
        Analytics.trackPageView(new Analytics.Builder("Dinner Bell Invite Friends",
                                                      "/dinner_bell/create_group/invite")
                                        .build());
        // Group Name
        TextView lGroup = (TextView) getViewById(R.id.dinner_bell_share_link_group);
        // Requires DinnerBellManager to already hold a DinnerBellCustomer. The name is placed into
        // a string resource that is then parsed as legacy HTML.
        lGroup.setText(
                HtmlCompat.fromHtml(
                        getString(R.string.dinner_bell_share_link_group_name, DinnerBellManager.getInstance().getDinnerBellCustomer().getName()), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Records analytics, then shares or fetches the link depending on whether a join URL is
        // already cached.
        getViewById(R.id.dinner_bell_share_link_share).setOnClickListener(
                v -> {
                    Analytics.trackEvent(new Analytics.Builder("Dinner Bell Invite Friends", "Share Invite", "Tap").build());
                    onShareLinkClicked();
                });
        // Tapping Done only notifies the host; nothing is saved here.
        mDonButton = (Button) getViewById(R.id.dinner_bell_share_link_done);
        mDonButton.setOnClickListener(
                v -> {
                    Analytics.trackEvent(new Analytics.Builder("Dinner Bell Invite Friends", "Done", "Tap").build());
                    if (mListener != null) {
                        mListener.onDinnerBellShareLinkDone();
                    }
                });
        // Load
        loadShareLink(false);
    }

    /**
     * If the join URL is still blank, the link is fetched again and this method is called once
     * more on success when a URL came back. If the reloaded URL is still blank, each tap repeats the load without ever
     * opening the dialog.
     */
    private void onShareLinkClicked() {
        // Reads the manager's cached customer on each call, so a URL stored by a finished load is
        // picked up on the next tap.
        DinnerBellCustomer lCustomer = DinnerBellManager.getInstance().getDinnerBellCustomer();
        // In case of join group url is not there and then do load share link
        if (StringUtil.isBlank(lCustomer.getUrlToJoinGroup())) {
            // Load URL
            loadShareLink(true);
        }
        else {
            // The customer's name and join URL are passed to the helper's mail share using the
            // current context.
            DinnerBellHelper.getInstance().shareLinkThroughMail(getContext(),
                                                                lCustomer.getName(),
                                                                lCustomer.getUrlToJoinGroup());
            // Done is enabled only on this branch, so a tap that only triggers a load leaves its
            // state unchanged.
            mDonButton.setEnabled(true);
        }
    }

    /**
     * pOpenDialog is false for the prefetch from onAfterViews and true when a tap found no URL.
     * Only true leads back into onShareLinkClicked.
     */
    private void loadShareLink(final boolean pOpenDialog) {
        showLoading();
        LoaderClient<Response<CustomerGroupCallback>> lLoader = new LoaderClient<>();
        lLoader.load(this, new LoaderClient.LoaderClientCallback<Response<CustomerGroupCallback>>() {
            @Override
            public Response<CustomerGroupCallback> onLoadInBackground() {
                return DinnerBellManager.getInstance().loadCustomerGroupsShareLink(mSession);
            }

            @Override
            public void onResult(Response<CustomerGroupCallback> pResponse) {
                // Pairs with showLoading before any handler runs, so the loading state ends on
                // every outcome.
                hideLoading();
                // Handle response
                pResponse.setCallback(new CustomerGroupCallback() {
                    @Override
                    public void onBadRequest() {
                        // Error Alert
                        showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);
                    }

                    @Override
                    public void onFailure() {
                        // Error Alert
                        showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);
                    }

                    // A missing group raises no alert, so nothing visible happens.
                    @Override
                    public void onGroupNotFound() {
                    }

                    @Override
                    public void onForbidden() {
                        showAlert(AlertType.DINNER_BELL_FORBIDDEN, TAG);
                    }

                    @Override
                    public void onServiceDown() {
                        showAlert(AlertType.DINNER_BELL_SERVICE_DOWN, TAG);
                    }

                    @Override
                    public void onSuccess(DinnerBellCustomer pDinnerBellCustomer) {
                        // With URL
                        if (pOpenDialog && !StringUtil.isBlank(
                                DinnerBellManager.getInstance().getDinnerBellCustomer().getUrlToJoinGroup())) {
                            onShareLinkClicked();
                        }
                    }
                })
                    .execute();
            }
        });
    }

    /**
     * Takes no arguments; everything it shows comes from DinnerBellManager.
     */
    public static DinnerBellShareLinkFragment newInstance() {
        return new DinnerBellShareLinkFragment();
    }

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);
        // Only a context that implements Listener receives the Done callback.
        if (pContext instanceof Listener) {
            mListener = (Listener) pContext;
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    public interface Listener {
        void onDinnerBellShareLinkDone();
    }

}
