/*
 * Connects the app to the Branch deep-link SDK: it starts Branch and turns off tracking and ad
 * network callouts when the stored opt-out flag is set. It can force a new session from the launch
 * activity, and it reads Branch's latest referring params to build invites or to return a coupon
 * code, order type or path. Each reader fetches those params again, so its result follows
 * whichever link opened the latest session. A lazily created shared instance also holds one group
 * order, and the class keeps a persisted local id and opens a plain-text share chooser.
 */
package com.bralenor.dinnerbell.manager;

import android.content.Context;
import android.content.Intent;


import com.bralenor.R;
import com.bralenor.android.sdk.common.LogUtil;
import com.bralenor.dinnerbell.model.DinnerBellGroupOrder;
import com.bralenor.dinnerbell.model.DinnerBellMemberInvite;
import com.bralenor.dinnerbell.model.DinnerBellNOLOInvite;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.loadingscreen.InitialLaunchActivity;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.UUID;

import org.json.JSONObject;

public class DinnerBellHelper {

	public static final String TAG = "BRANCH-SDK";
	private static final String ORDER_KEY = "orderKey";
	private static final String PULSE_ORDER_GUID = "pulseOrderGuid";
	private static final String STORE_ID = "storeId";
	private static final String GROUP_ID = "groupId";
	private static final String GROUP_NAME = "groupName";
	private static final String GROUP_OWNER_NAME = "ownerName";
	/**
	 * The ~stage value decides the parser: welcome leads to the NOLO invite parser and joinGroup
	 * to the member invite parser.
	 */
	private static final String STAGE_WELCOME = "welcome";
	private static final String STAGE_JOIN_GROUP = "joinGroup";
	private static final String PATH = "path";
	private static final String COUPON_CODE = "couponCode";
	private static final String ORD_TYPE = "ordtype";
	/**
	 * isDinnerBellUri treats any URI containing one of these three strings as a link for this
	 * feature.
	 */
	private static final String APP_LINK = "app.link";
	private static final String DPZ_IO_LINK = "dpz.io";
	private static final String DYNAMIC_LINK = "dominos-dinnerbell://open";
	/**
	 * This Intent extra must be true for reInitializeBranchSession to restart the session.
	 */
	private static final String BRANCH_FORCE_NEW_SESSION = "branch_force_new_session";
	private static final String STAGE = "~stage";
	private static DinnerBellHelper sHelper;
	/**
	 * Null until setGroupOrderAutoTrack runs, and shared by every caller through the singleton.
	 */
	private DinnerBellGroupOrder mGroupOrderAutoTrack;

	public static void logInitResult(JSONObject referringParams, BranchError error) {
		logBranchInitResult(referringParams, error);
	}

	public static DinnerBellHelper getInstance() {
		if (sHelper == null) {
			sHelper = new DinnerBellHelper();
		}
		return sHelper;
	}

	public static boolean isDinnerBellUri(String uriString) {
		return uriString.contains(APP_LINK) || uriString.contains(DPZ_IO_LINK) || uriString.contains(DYNAMIC_LINK);
	}

	private static void logBranchInitResult(JSONObject result, BranchError error) {
		if (error == null) {
			LogUtil.i(TAG, result.toString());
		} else {
			LogUtil.i(TAG, error.getMessage());
		}
	}

	/**
	 * When no id is stored, the first call generates a random UUID and saves it, so later calls
	 * return that same value.
	 */
	public String getAdvertisingId() {
		String localAdvId = PreferenceProvider.getPreferencesHelper().getAppLocalAdvertisingId();
		if (StringUtil.isNotBlank(localAdvId)) {
			return localAdvId;
		} else {
			String uuid = UUID.randomUUID().toString();
			PreferenceProvider.getPreferencesHelper().setAppLocalAdvertisingId(uuid);
			return uuid;
		}
	}

	public DinnerBellGroupOrder getGroupOrderAutoTrack() {
		return mGroupOrderAutoTrack;
	}

	/**
	 * Returns an invite only when ~stage is joinGroup and groupId, groupName and ownerName are all
	 * non-blank. Any other stage, a blank value, a missing key (getString throws) or null params
	 * ends in the empty catch or the fall-through and yields null.
	 */
	public DinnerBellMemberInvite getOrDinnerBellSessionFromInviteLink() {
		JSONObject params = Branch.getInstance().getLatestReferringParams();
		try {
			String stage = params.getString(STAGE);
			if (STAGE_JOIN_GROUP.equals(stage)) {
				String groupId = params.getString(GROUP_ID);
				String groupName = params.getString(GROUP_NAME);
				String ownerName = params.getString(GROUP_OWNER_NAME);
				if (StringUtil.isNotBlank(groupId) && StringUtil.isNotBlank(groupName) && StringUtil.isNotBlank(ownerName)) {
					return new DinnerBellMemberInvite(groupId, groupName, ownerName);
				}
			}
		} catch (Exception ex) {
		}
		return null;
	}

	/**
	 * There are three outcomes. A welcome link with storeId and orderKey gives a filled invite,
	 * with pulseOrderGuid added when present. A welcome link missing either key gives an invite
	 * whose fields are all null. Any other stage, or any exception, gives null.
	 */
	public DinnerBellNOLOInvite getOrDinnerBellSessionFromNolo() {
		JSONObject params = Branch.getInstance().getLatestReferringParams();
		try {
			String stage = params.getString(STAGE);
			if (STAGE_WELCOME.equals(stage)) {
				if (params.has(STORE_ID) && params.has(ORDER_KEY)) {
					String storeId = params.getString(STORE_ID);
					String orderKey = params.getString(ORDER_KEY);
					DinnerBellNOLOInvite invite = new DinnerBellNOLOInvite(storeId, orderKey);
					if (params.has(PULSE_ORDER_GUID)) {
						String pulseOrderGuid = params.getString(PULSE_ORDER_GUID);
						invite.setPulseOrderGuid(pulseOrderGuid);
					}
					return invite;
				} else {
					return new DinnerBellNOLOInvite();
				}
			}
		} catch (Exception ex) {
		}
		return null;
	}

	/**
	 * Returns couponCode from the latest params, or null when the key or the params are missing;
	 * getOrderType and getPath follow the same pattern.
	 */
	public String getOrSmsCampaignCoupon() {
		try {
			JSONObject params = Branch.getInstance().getLatestReferringParams();
			return params.getString(COUPON_CODE);
		} catch (Exception ex) {
		}
		return null;
	}

	public String getOrderType() {
		try {
			JSONObject params = Branch.getInstance().getLatestReferringParams();
			return params.getString(ORD_TYPE);
		} catch (Exception ex) {
		}
		return null;
	}

	public String getPath() {
		try {
			JSONObject params = Branch.getInstance().getLatestReferringParams();
			return params.getString(PATH);
		} catch (Exception ex) {
		}
		return null;
	}

	/**
	 * Creates the auto instance first; then, only when the opt-out preference is set, it disables
	 * tracking and ad network callouts on it.
	 */
	public void initializeBranch(Context context) {
		Branch.getAutoInstance(context);
		if (PreferenceProvider.getPreferencesHelper().isCCPACustomerOptedOut()) {
			Branch.getInstance().disableTracking(true);
			Branch.getInstance().disableAdNetworkCallouts(true);
		}
	}

	/**
	 * Acts only when the intent carries the force-new-session extra set to true. A null intent, a
	 * missing extra or false does nothing, and the result is only logged.
	 */
	public void reInitializeBranchSession(Intent intent, InitialLaunchActivity launchActivity) {
		if (intent != null && intent.hasExtra(BRANCH_FORCE_NEW_SESSION) && intent.getBooleanExtra(BRANCH_FORCE_NEW_SESSION, false)) {
			Branch.InitSessionBuilder branchReset = Branch.sessionBuilder(launchActivity);
			branchReset.withCallback(DinnerBellHelper::logInitResult);
			branchReset.reInit();
		}
	}

	public void setGroupOrderAutoTrack(DinnerBellGroupOrder groupOrder) {
		mGroupOrderAutoTrack = groupOrder;
	}

	/**
	 * Builds an ACTION_SEND text/plain intent whose subject and body are formatted from string
	 * resources, then wraps it in a chooser. It starts the chooser only when an activity resolves,
	 * which avoids ActivityNotFoundException.
	 */
	public void shareLinkThroughMail(Context context, String shareTitle, String lStylinkOrText) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.dinner_bell_share_user_group_subject, shareTitle));
		share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.dinner_bell_share_user_group_body, lStylinkOrText));
		share.setType("text/plain");

		Intent shareIntent = Intent.createChooser(share, context.getString(R.string.dinner_bell_share_user));
		if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(shareIntent);
		}
	}

}
