/*
 * Shows one dinner bell group from DinnerBellManager, listing the owner and then the members, and
 * lets the user delete the group, remove a member and share a join link. onAfterViews compares the
 * owner's customer id with the session customer's id to set mIsOwner. That flag decides which
 * controls appear and how a successful member removal is handled. Destructive actions first open a
 * confirmation alert with this fragment as its listener. onSimpleAlertPositiveButtonClicked then
 * routes the confirmed alert type to deleteGroup or deleteMember, and each runs a background
 * request whose Response outcomes become alerts or Listener calls. Sharing sends the group's join
 * URL by mail and fetches the URL through loadShareLink when it is blank.
 */
package com.bralenor.dinnerbell.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.dinnerbell.adapters.DinnerBellGroupAdapter;
import com.bralenor.dinnerbell.manager.DinnerBellHelper;
import com.bralenor.dinnerbell.manager.DinnerBellManager;
import com.bralenor.dinnerbell.manager.callback.CustomerGroupCallback;
import com.bralenor.dinnerbell.model.DinnerBellCustomer;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.loader.LoaderClient;
import com.bralenor.utils.AlertType;

import java.util.ArrayList;
import java.util.List;

public class DinnerBellManageGroupFragment extends BaseFragment implements DinnerBellGroupAdapter.Listener {
    public static final String TAG = "DinnerBellManageGroupFragment";
    private Listener mListener;

    private RecyclerView mStatusRecyclerView;
    private DinnerBellGroupAdapter mAdapter;
    /**
     * Set once in onAfterViews from the manager. Later request results update the adapter but
     * never replace this field.
     */
    private DinnerBellCustomer mCustomerGroup;
    /**
     * True when the session customer's id equals the owner's customer id. It is set in
     * onAfterViews before any click or alert handler can use it.
     */
    private boolean mIsOwner;

    /**
     * Sends the delete request for the session's group. On success it only notifies the host
     * through onGroupDelete. Each error outcome shows an alert tagged with TAG, and bad request
     * and generic failure share one alert type.
     */
    private void deleteGroup() {
        showLoading();
        new LoaderClient<Response<CustomerGroupCallback>>().load(
                this,
                new LoaderClient.LoaderClientCallback<Response<CustomerGroupCallback>>() {
                    @Override public Response<CustomerGroupCallback> onLoadInBackground() {
                        String advId = DinnerBellHelper.getInstance().getAdvertisingId();
                        return DinnerBellManager.getInstance().deleteCustomerGroup(mSession, advId);
                    }

                    @Override public void onResult(Response<CustomerGroupCallback> response) {
                        hideLoading();
                        response.setCallback(new CustomerGroupCallback() {
                            @Override public void onSuccess(DinnerBellCustomer customerGroup) {
                                if (mListener != null) {
                                    mListener.onGroupDelete();
                                }
                            }

                            @Override public void onGroupNotFound() {
                                showAlert(AlertType.DINNER_BELL_GROUP_NOT_FOUND, TAG);
                            }

                            @Override public void onBadRequest() {
                                showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);
                            }

                            @Override public void onServiceDown() {
                                showAlert(AlertType.DINNER_BELL_SERVICE_DOWN, TAG);
                            }

                            @Override public void onFailure() {
                                showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);
                            }

                            @Override public void onForbidden() {
                                showAlert(AlertType.DINNER_BELL_FORBIDDEN, TAG);
                            }
                        }).execute();
                    }
                });
    }

    /**
     * member is final so the anonymous loader callback can read its id inside onLoadInBackground.
     * The request removes that member id for the session along with the advertising id.
     */
    private void deleteMember(final DinnerBellCustomer.Member member) {
        showLoading();
        new LoaderClient<Response<CustomerGroupCallback>>().load(
                this,
                new LoaderClient.LoaderClientCallback<Response<CustomerGroupCallback>>() {
                    @Override public Response<CustomerGroupCallback> onLoadInBackground() {
                        final String advId = DinnerBellHelper.getInstance().getAdvertisingId();
                        return DinnerBellManager.getInstance().deleteMemberFromCustomerGroup(mSession,
                                                                                             member.getMemberId(),
                                                                                             advId);
                    }

                    @Override public void onResult(Response<CustomerGroupCallback> response) {
                        hideLoading();
                        response.setCallback(new CustomerGroupCallback() {
                            @Override public void onSuccess(DinnerBellCustomer customerGroup) {
                                // For the owner, the list is rebuilt from the group returned by
                                // the request, so the removed member disappears. For anyone else,
                                // the host is told the returned group's id through
                                // onGroupUpdateMemberLeftGroup and the list is left alone.
                                if (mIsOwner) {
                                    mAdapter.updateList(getMembersListToShow(customerGroup));
                                } else {
                                    if (mListener != null) {
                                        mListener.onGroupUpdateMemberLeftGroup(customerGroup.getId());
                                    }
                                }
                            }

                            @Override public void onGroupNotFound() {
                                showAlert(AlertType.DINNER_BELL_GROUP_NOT_FOUND, TAG);

                            }

                            @Override public void onBadRequest() {
                                showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);

                            }

                            @Override public void onServiceDown() {
                                showAlert(AlertType.DINNER_BELL_SERVICE_DOWN, TAG);

                            }

                            @Override public void onFailure() {
                                showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);

                            }

                            @Override public void onForbidden() {
                                showAlert(AlertType.DINNER_BELL_FORBIDDEN, TAG);

                            }
                        }).execute();

                    }
                });
    }

    /**
     * Builds the rows with the owner always first, followed by the members when the member list is
     * non-null and non-empty. Example: owner O with members [M1, M2] gives [O, M1, M2], and null
     * members give [O]. It also sets accessibility on mStatusRecyclerView, so that field must be
     * assigned before this is called, as onAfterViews does before creating the adapter.
     */
    private List<DinnerBellCustomer.Member> getMembersListToShow(DinnerBellCustomer customerGroup) {
        List<DinnerBellCustomer.Member> member = new ArrayList<>();
        member.add(customerGroup.getOwner());
        if (customerGroup.getMembers() != null && !customerGroup.getMembers().isEmpty()) {
            member.addAll(customerGroup.getMembers());
        }
        if (member.size() > 0) {
            mStatusRecyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            mStatusRecyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        return member;
    }

    /**
     * Fetches the share link for the session. On success it calls onShareLinkClicked again, which
     * reads the URL from mCustomerGroup rather than from the returned group. Error outcomes other
     * than group-not-found show alerts.
     */
    private void loadShareLink() {
        showLoading();
        new LoaderClient<Response<CustomerGroupCallback>>().load(
                this,
                new LoaderClient.LoaderClientCallback<Response<CustomerGroupCallback>>() {
                    @Override public Response<CustomerGroupCallback> onLoadInBackground() {
                        return DinnerBellManager.getInstance().loadCustomerGroupsShareLink(mSession);
                    }

                    @Override public void onResult(Response<CustomerGroupCallback> response) {
                        hideLoading();
                        response.setCallback(new CustomerGroupCallback() {
                            @Override public void onSuccess(DinnerBellCustomer customerGroup) {
                                onShareLinkClicked();
                            }

                            @Override public void onGroupNotFound() {

                            }

                            @Override public void onBadRequest() {
                                showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);
                            }

                            @Override public void onServiceDown() {
                                showAlert(AlertType.DINNER_BELL_SERVICE_DOWN, TAG);
                            }

                            @Override public void onFailure() {
                                showAlert(AlertType.DINNER_BELL_BAD_REQUEST_OR_FAILURE, TAG);
                            }

                            @Override public void onForbidden() {
                                showAlert(AlertType.DINNER_BELL_FORBIDDEN, TAG);
                            }
                        }).execute();
                    }
                });
    }

    /**
     * A blank join URL triggers a fetch and returns. Otherwise the group name and URL are passed
     * to the mail-sharing helper.
     */
    private void onShareLinkClicked() {
        if (StringUtil.isBlank(mCustomerGroup.getUrlToJoinGroup())) {
            loadShareLink();
            return;
        }

        DinnerBellHelper.getInstance().shareLinkThroughMail(getContext(), mCustomerGroup.getName(),
                                                            mCustomerGroup.getUrlToJoinGroup());
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        Analytics.trackPageView(new Analytics.Builder("Dinner Bell Manage Group", "/settings/dinner_bell")
                .build());

        // The group must be loaded before the name, ownership check and adapter below can read it.
        mCustomerGroup = DinnerBellManager.getInstance().getDinnerBellCustomer();

        TextView groupName = (TextView) getViewById(R.id.groupName);
        groupName.setText(mCustomerGroup.getName());
        Button addGroupMember = (Button) getViewById(R.id.add_new_group_member);
        ImageView deleteGroup = (ImageView) getViewById(R.id.delete_group);
        // Ownership compares customer id strings with StringUtil.equals. It controls whether the
        // delete and add controls are wired or hidden.
        mIsOwner = StringUtil.equals(mCustomerGroup.getOwner().getCustomerId(),
                                     CustomerAgent.getCustomer(mSession).getCustomerId());
        if (mIsOwner) {
            deleteGroup.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_red),
                                       PorterDuff.Mode.SRC_IN);

            deleteGroup.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    Analytics.trackPageView(new Analytics.Builder("Dinner Bell Manage Group", "Delete Group", "Tap")
                            .build());
                    // Because this fragment is the alert listener, confirming the prompt arrives
                    // in onSimpleAlertPositiveButtonClicked as DINNER_BELL_DELETE_GROUP.
                    showAlert(AlertType.DINNER_BELL_DELETE_GROUP, mCustomerGroup.getName(), TAG)
                            .setOnAlertDialogListener(DinnerBellManageGroupFragment.this);
                }


            });

            addGroupMember.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Analytics.trackPageView(new Analytics.Builder("Dinner Bell Manage Group", "Add Member", "Tap")
                            .build());
                    // Adding a member means sharing the join link. The link is fetched first if
                    // the group has none yet.
                    onShareLinkClicked();
                }
            });
        } else {
            // Non-owners lose the add button entirely with GONE. The delete icon is only
            // INVISIBLE, so it keeps its space in the layout.
            addGroupMember.setVisibility(View.GONE);
            deleteGroup.setVisibility(View.INVISIBLE);
        }

        mStatusRecyclerView = (RecyclerView) getViewById(R.id.groupsRecyclerView);
        mStatusRecyclerView.setHasFixedSize(true);
        mStatusRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Besides the rows, the adapter receives the requesting member's advertising id, the
        // session customer id and the owner flag. This fragment is its listener for delete taps.
        mAdapter = new DinnerBellGroupAdapter(getContext(),
                                              getMembersListToShow(mCustomerGroup),
                                              mCustomerGroup.getRequestingMemberAdvId(),
                                              CustomerAgent.getCustomer(mSession).getCustomerId(),
                                              mIsOwner,
                                              this);
        mStatusRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Listener) {
            mListener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_group_details, container, false);
    }

    /**
     * Both branches attach the member as the alert's data so the confirm handler can pass it to
     * deleteMember. The owner's prompt names the member, while a non-owner's prompt names the
     * group.
     */
    @Override
    public void onDeleteMember(DinnerBellCustomer.Member member) {
        if (mIsOwner) {
            Analytics.trackEvent(new Analytics.Builder("Dinner Bell Manage Group", "Delete Member", "Tap")
                    .group("Owner")
                    .build());
            showAlert(AlertType.DINNER_BELL_DELETE_GROUP_MEMBER_BY_OWNER, member.getName(), TAG)
                    .setOnAlertDialogListener(this)
                    .setData(member);
        } else {
            Analytics.trackEvent(new Analytics.Builder("Dinner Bell Manage Group", "Delete Member", "Tap")
                    .group("Member")
                    .build());
            showAlert(AlertType.DINNER_BELL_DELETE_GROUP_MEMBER_BY_MEMBER, mCustomerGroup.getName(), TAG)
                    .setOnAlertDialogListener(this)
                    .setData(member);
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public void onSimpleAlertPositiveButtonClicked(AlertType alertType, Object data) {
        // Both member-removal alerts share deleteMember. The data is cast back to the Member
        // attached in onDeleteMember. Any other alert type goes to the base class.
        switch (alertType) {
            case DINNER_BELL_DELETE_GROUP:
                deleteGroup();
                break;
            case DINNER_BELL_DELETE_GROUP_MEMBER_BY_OWNER:
            case DINNER_BELL_DELETE_GROUP_MEMBER_BY_MEMBER:
                deleteMember((DinnerBellCustomer.Member) data);
                break;
            default:
                super.onSimpleAlertPositiveButtonClicked(alertType, data);
        }
    }

    public interface Listener {
        void onGroupDelete();

        void onGroupUpdateMemberLeftGroup(String groupId);
    }
}
