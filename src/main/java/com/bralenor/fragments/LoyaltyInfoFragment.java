/*
 * Dialog that shows either a sign-up prompt or a rewards-activation prompt, chosen by the InfoType
 * argument stored by newInstance. For REGISTER the button opens profile creation and closes the
 * dialog. For any other type it calls activate, which observes LoyaltyInfoDialogViewModel's save
 * status, shows loading while the save is in progress and, once it finishes, runs the returned
 * response with an enrolment callback. Every activate outcome, the close button included,
 * dismisses the dialog and reports success or failure to the target fragment through
 * notifyListener.
 */
package com.bralenor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bralenor.R;
import com.bralenor.activities.CreateProfileActivity;
import com.bralenor.common.BaseDialogFragment;
import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.dialogs.viewmodel.LoyaltyInfoDialogViewModel;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback;

/**
 * The loyalty prompt of the older screens: REGISTER asks a guest to create a profile; the ACTIVATE
 * types ask a signed-in customer to join the rewards program and enroll them on "Activate". The
 * target fragment, when it is an {@link ActivateRewardsListener}, hears how the enrolment ended.
 */
public class LoyaltyInfoFragment extends BaseDialogFragment {

    public static final String TAG = "LoyaltyInfoFragment";
    private static final String EXTRA_INFO_TYPE = "com.bralenor.fragments.LoyaltyInfoFragment.INFO_TYPE";

    public enum InfoType {
        REGISTER, ACTIVATE, ACTIVATE_TRACKER, ACTIVATE_P4P
    }

    public interface ActivateRewardsListener {
        void onActivationSuccess();

        void onActivationFailed();
    }

    private InfoType mInfoType;

    public static LoyaltyInfoFragment newInstance(InfoType infoType) {
        LoyaltyInfoFragment fragment = new LoyaltyInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_INFO_TYPE, infoType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loyalty_info, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was not built by newInstance; a missing type
        // leaves mInfoType null, which behaves as an activate type because only REGISTER is
        // compared.
        mInfoType = (InfoType) requireArguments().getSerializable(EXTRA_INFO_TYPE);
        // Captured once, so both click handlers act on the same choice for this view.
        boolean register = mInfoType == InfoType.REGISTER;
        ((TextView) getViewById(R.id.loyalty_info_message)).setText(register
                ? R.string.loyalty_info_register_message : R.string.loyalty_info_activate_message);
        TextView button = getViewById(R.id.loyalty_info_button);
        button.setText(register ? R.string.loyalty_info_register_button : R.string.loyalty_info_activate_button);
        button.setOnClickListener(v -> {
            if (register) {
                startActivity(CreateProfileActivity.getCreateProfileActivityIntent(
                        requireContext(), false, true, TAG, null, true));
                dismiss();
            } else {
                activate();
            }
        });
        getViewById(R.id.loyalty_info_close).setOnClickListener(v -> {
            dismiss();
            // Closing the guest prompt reports nothing; only the activate types report a failed
            // outcome on close.
            if (!register) notifyListener(false);
        });
    }

    private void activate() {
        // The ViewModel is scoped to this fragment, so repeated taps get the same instance and the
        // same status LiveData.
        LoyaltyInfoDialogViewModel viewModel = new ViewModelProvider(this).get(LoyaltyInfoDialogViewModel.class);
        viewModel.getSaveCustomerWithLoyaltyStatus().observe(getViewLifecycleOwner(), status -> {
            if (status.getFirst() == LoadingDataStatus.IN_PROGRESS) {
                showLoading();
                return;
            }
            hideLoading();
            // A finished save that produced no response is reported as a failed activation.
            if (status.getSecond() == null) {
                dismiss();
                notifyListener(false);
                return;
            }
            // The callback is set before execute so the enrolment outcome reaches one of the four
            // handlers; only onLoyaltyEnrollSuccess reports true.
            status.getSecond().setCallback(new CustomerLoyaltyEnrollCallback() {
                @Override
                public void onLoyaltyEnrollSuccess() {
                    dismiss();
                    notifyListener(true);
                }

                @Override
                public void onLoyaltyEnrollFailure() {
                    dismiss();
                    notifyListener(false);
                }

                @Override
                public void onRequestFailure() {
                    dismiss();
                    notifyListener(false);
                }

                @Override
                public void onSaveCustomerFailure() {
                    dismiss();
                    notifyListener(false);
                }
            }).execute();
        });
        // The save starts after the observer is in place and uses the session's current customer.
        viewModel.saveCustomerWithLoyalty(mSession, CustomerAgent.getCustomer(mSession));
    }

    private void notifyListener(boolean activated) {
        // The listener is the target fragment set by the caller, not the host activity; any other
        // target, or none, receives no call.
        Fragment target = getTargetFragment();
        if (target instanceof ActivateRewardsListener) {
            if (activated) ((ActivateRewardsListener) target).onActivationSuccess();
            else ((ActivateRewardsListener) target).onActivationFailed();
        }
    }
}
