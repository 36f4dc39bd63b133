/*
 * Third survey screen, asking about meat and veggie toppings through two checkbox lists. Each
 * check or uncheck is saved at once under its own key. Continue leads to the rewards screen.
 */
package com.bralenor.pizzapoints.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.views.custom.TextView;

public class P4PSurveyToppingsFragment extends P4PSurveyFragment {

	private static final String TAG = P4PSurveyToppingsFragment.class.getSimpleName();
	
	/**
	 * Separate keys keep the meat selections apart from the veggie selections in the saved
	 * answers.
	 */
	private static final String QUESTION_MEAT_TOPPINGS = "meatToppings";
	private static final String QUESTION_VEGGIE_TOPPINGS = "veggieToppings";

	public P4PSurveyToppingsFragment() {}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_p4p_survey_toppings, container, false);
	}

	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		Analytics.trackPageView(new Analytics.Builder("P4P Survey 3").build());
		setQuestion();
		// "P4P Survey 3" is the page name logged with the Done and Continue events on this screen.
		setCommonClickListeners(new P4PSurveyRewardsFragment(), P4PSurveyRewardsFragment.class.getSimpleName(), "P4P Survey 3");

		// Each list is bound to its own key, so toggling a meat item never changes the veggie
		// answers.
		setCheckboxOptions(QUESTION_MEAT_TOPPINGS, this.<RecyclerView>getViewById(R.id.meat_recycler_view), getContext());
		setCheckboxOptions(QUESTION_VEGGIE_TOPPINGS, this.<RecyclerView>getViewById(R.id.veggie_recycler_view), getContext());
	}

	/**
	 * Sets the meat and the veggie question texts; their lists get their options in onAfterViews.
	 */
	private void setQuestion() {
		TextView meatQuestionTextView = getViewById(R.id.meat_toppings_question);
		meatQuestionTextView.setText(P4PUtil.getSurveyQuestion(QUESTION_MEAT_TOPPINGS, getContext()));
		TextView veggieQuestionTextView = getViewById(R.id.veggie_toppings_question);
		veggieQuestionTextView.setText(P4PUtil.getSurveyQuestion(QUESTION_VEGGIE_TOPPINGS, getContext()));
	}
}
