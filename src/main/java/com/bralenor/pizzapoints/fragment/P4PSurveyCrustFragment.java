/*
 * Second survey screen. It asks for crust type through a single-choice bottom sheet, and for
 * cheeses and sauces through checkbox lists. Each answer is saved through P4PUtil as soon as the
 * user picks it. Continue leads on to the toppings screen through the shared handlers in
 * P4PSurveyFragment.
 */
package com.bralenor.pizzapoints.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.fragments.BottomSheetFragment;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.views.custom.TextView;

public class P4PSurveyCrustFragment extends P4PSurveyFragment {
	
	/**
	 * Used as the fragment-manager tag when showing the crust bottom sheet.
	 */
	private static final String TAG = P4PSurveyCrustFragment.class.getSimpleName();

	/**
	 * Keys passed to P4PUtil to look up each question's text and answer options and to store the
	 * answers.
	 */
	private static final String QUESTION_CRUST_TYPE = "crustType";
	private static final String QUESTION_CHEESES = "cheeses";
	private static final String QUESTION_SAUCES = "sauces";

	public P4PSurveyCrustFragment() {}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_p4p_survey_crust, container, false);
	}

	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		Analytics.trackPageView(new Analytics.Builder("P4P Survey 2").build());
		setupClickListeners();
		// The next screen is built here, but the host receives it only when Continue is tapped.
		// "P4P Survey 2" is the page name logged with the Done and Continue events.
		setCommonClickListeners(new P4PSurveyToppingsFragment(), P4PSurveyToppingsFragment.class.getName(), "P4P Survey 2");

		// Both lists use the shared helper, so each check or uncheck updates the saved answers for
		// its key at once.
		setCheckboxOptions(QUESTION_CHEESES, this.<RecyclerView>getViewById(R.id.cheese_recycler_view), getContext());
		setCheckboxOptions(QUESTION_SAUCES, this.<RecyclerView>getViewById(R.id.sauces_recycler_view), getContext());

		TextView cheeseQuestionTextView = getViewById(R.id.p4p_cheeses_question);
		cheeseQuestionTextView.setText(P4PUtil.getSurveyQuestion(QUESTION_CHEESES, getContext()));
	}
	
	private void setupClickListeners() {
		// The question text is read once and captured by the click lambda, so the sheet title
		// always matches the label shown.
		final String question = P4PUtil.getSurveyQuestion(QUESTION_CRUST_TYPE, getContext());
		TextView questionTextView = getViewById(R.id.crust_question);
		questionTextView.setText(question);

		View optionRow = getViewById(R.id.row);
		// Each tap creates a new sheet and fetches the answer options again.
		optionRow.setOnClickListener(v -> BottomSheetFragment.newInstance(question,
				P4PUtil.getSurveyAnswers(QUESTION_CRUST_TYPE),
				(title, s) -> {
					// Shows the chosen option in the row and saves it as the single answer for the
					// crust question.
					TextView answerTextView = getViewById(R.id.answer);
					answerTextView.setText(s);
					P4PUtil.saveSingleSurveyAnswer(QUESTION_CRUST_TYPE, s);
				}).show(getFragmentManager(), TAG));
	}
}
