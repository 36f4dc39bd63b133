package com.bralenor.pizzapoints.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.adapters.CheckboxAdapter;
import com.bralenor.analytics.Analytics;
import com.bralenor.common.BaseFragment;
import com.bralenor.pizzapoints.interfaces.P4PSurveyListener;
import com.bralenor.pizzapoints.util.P4PUtil;

public class P4PSurveyFragment extends BaseFragment {
	
	private static final String TAG = P4PSurveyFragment.class.getSimpleName();
	
	/**
	 * Protected so that subclasses can reach the host; it stays null when the host does not
	 * implement P4PSurveyListener.
	 */
	protected P4PSurveyListener mListener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof P4PSurveyListener) {
			mListener = (P4PSurveyListener) context;
		}
	}

	@Override
	public void onDetach() {
		mListener = null;
		super.onDetach();
	}
	
	/**
	 * The answer options come from P4PUtil under questionKey, and the same key is captured by both
	 * callbacks, so every toggle is stored against the right question.
	 */
	void setCheckboxOptions(final String questionKey, RecyclerView recyclerView, Context context) {
		CheckboxAdapter adapter = new CheckboxAdapter(P4PUtil.getSurveyAnswers(questionKey), new CheckboxAdapter.Listener() {
            @Override
            public void onItemChecked(String checkedItem) {
                // Each checked item is added under the key, which allows several answers per
                // question; unchecking removes only that item.
                P4PUtil.saveMultipleSurveyAnswers(questionKey, checkedItem);
            }

            @Override
            public void onItemUnchecked(String uncheckedItem) {
                P4PUtil.removeFromSurveyFile(questionKey, uncheckedItem);
            }

        });
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
		recyclerView.setAdapter(adapter);
	}
	
	void setCommonClickListeners(final BaseFragment nextSurveyFragment, final String nextSurveyFragmentName, final String previousPageName) {
		TextView doneTextView = getViewById(R.id.done_textview);
		// The underline flag is ORed into the existing paint flags, so any other flags already set
		// are kept.
		doneTextView.setPaintFlags(doneTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		doneTextView.setOnClickListener(v -> {
			Analytics.trackEvent(new Analytics.Builder()
					.pageName(previousPageName)
					.eventName("I'm Done")
					.build());

            // With no host, the tap is still logged but nothing else happens.
            if (mListener != null) {
				mListener.surveyDone();
			}
        });

		View continueButton = getViewById(R.id.continue_button);
		continueButton.setOnClickListener(v -> {
			Analytics.trackEvent(new Analytics.Builder()
					.pageName(previousPageName)
					.eventName("Continue")
					.build());

            if (mListener != null) {
				// The host gets both the prebuilt next fragment and the name string passed in, and
				// decides how to show it.
				mListener.goToNextSurveyScreen(nextSurveyFragment, nextSurveyFragmentName);
			}
        });
	}

	/**
	 * Empty default; each survey screen overrides it to build its own content.
	 */
	@Override
	protected void onAfterViews(Bundle savedInstanceState) {}
}
