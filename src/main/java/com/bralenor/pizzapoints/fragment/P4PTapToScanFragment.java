/*
 * Pre-scan dashboard screen. It logs a page view tagged with the customer group and binds the
 * bottom sheet in its pre-scan state. The tap-to-scan image and the sheet's main button both lead
 * to one path that checks camera permission. If permission is granted, the host's onContinueToScan
 * is called. If not, the activity is asked to request it, and the scan continues only once it is
 * granted. FAQ and terms taps are forwarded to the host as well.
 */
package com.bralenor.pizzapoints.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseActivity;
import com.bralenor.common.BaseFragment;
import com.bralenor.pizzapoints.util.FirebaseLogger;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.pizzapoints.view.P4PBottomSheetView;
import com.bralenor.utils.PermissionUtil;

public class P4PTapToScanFragment extends BaseFragment implements P4PBottomSheetView.Listener {

	private Listener mListener;
	/**
	 * Kept in a field so that enableButtonBehind can toggle it later.
	 */
	private ImageView mTapToScanButton;

	public P4PTapToScanFragment() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_p4p_tap_to_scan, container, false);
	}
	
	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		FirebaseLogger.logEvent(getContext(), "p4p_camera_tap_to_scan");
		// The group is read once and captured by the click lambda, so the page view and the Start
		// event report the same group.
		String group = P4PUtil.getP4PCustomerGroup();
		Analytics.trackPageView(new Analytics.Builder("P4P Dashboard Ready To Go")
				.group(group)
				.build());

		P4PBottomSheetView bottomSheetView = getViewById(R.id.p4p_bttm_sheet);
		bottomSheetView.bindView(P4PBottomSheetView.STATE_PRE_SCAN, this, "P4P Dashboard Ready To Go");

		mTapToScanButton = getViewById(R.id.tap_to_scan_button);
		mTapToScanButton.setOnClickListener(view -> {
			Analytics.trackEvent(new Analytics.Builder("P4P Dashboard Ready To Go", "Start", "Tap")
					.group(group)
					.build());
			// Logging comes first, so the Start tap is recorded even if the permission path stops
			// the scan.
			onScanPizzaTapped();
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof Listener) {
			mListener = (Listener) context;
		}
	}

	@Override
	public void onDetach() {
		mListener = null;
		super.onDetach();
	}

	@Override
	public void onBttmSheetButtonClicked() {
		// The sheet's main button takes the same permission-checked path as the scan image.
		onScanPizzaTapped();
	}

	private void onScanPizzaTapped() {
		// Without camera permission the request is logged and started, and the scan waits for the
		// result; otherwise the host is told to scan at once.
		if (!PermissionUtil.isCameraPermissionGranted(getContext())) {
			FirebaseLogger.logEvent(getContext(), "p4p_camera_permission_req");
            requestForPermission();
		} else {
			if (mListener != null) {
				mListener.onContinueToScan();
			}
		}
	}

	private void requestForPermission() {
		// The host activity is expected to be a BaseActivity; the cast throws ClassCastException
		// otherwise.
		BaseActivity baseActivity = (BaseActivity) getActivity();
		baseActivity.requestPermission(Manifest.permission.CAMERA,
				R.string.permission_camera_rationale_title, R.string.permission_camera_rationale_message,
				new BaseActivity.PermissionListener() {
					@Override
					public void onPermissionGranted(String permission) {
						if (mListener != null) {
							// Posting moves onContinueToScan to a later turn of the main message
							// loop instead of running it inside the permission callback.
							new Handler().post(() -> mListener.onContinueToScan());
						}
					}

					@Override
					public void onPermissionDenied(String permission) {
						// A denial is only logged; the user stays on this screen and can tap again
						// to retry.
						FirebaseLogger.logEvent(getContext(), "p4p_camera_permission_denied");
					}
				});
	}

	@Override
	public void enableButtonBehind(boolean enable) {
		// Lets the bottom sheet enable or disable the scan button that lies behind it.
		mTapToScanButton.setEnabled(enable);
	}

	@Override
	public void onFaqsCliked() {
		if (mListener != null) {
			mListener.onFaqs();
		}
	}

	@Override
	public void onTermsClicked() {
		if (mListener != null) {
			mListener.onTermsCondition();
		}
	}

	/**
	 * Contract the host activity implements to start scanning and to open the FAQ and terms
	 * screens.
	 */
	public interface Listener {
		void onContinueToScan();
		void onTermsCondition();
		void onFaqs();
	}
}
