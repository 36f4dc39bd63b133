/*
 * Fourth and last survey screen. It asks about rewards through a checkbox list, and about service
 * method, temperature and order method through single-choice bottom sheets. Every pick is saved
 * through P4PUtil at once. Continue leads to the thank-you screen, and "P4P Survey 4" is the page
 * name logged with the Done and Continue events.
 */
package com.bralenor.pizzapoints.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.fragments.BottomSheetFragment;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.views.custom.TextView;

public class P4PSurveyRewardsFragment extends P4PSurveyFragment {

	private static final String TAG = P4PSurveyRewardsFragment.class.getSimpleName();

	/**
	 * Keys used with P4PUtil to fetch question text and options and to save answers for this
	 * screen.
	 */
	private static final String QUESTION_REWARDS = "rewards";
	private static final String QUESTION_SERVICE_METHOD = "serviceMethod";
	private static final String QUESTION_TEMPERATURE = "temperature";
	private static final String QUESTION_ORDER_METHOD = "orderMethod";

	public P4PSurveyRewardsFragment() {}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_p4p_survey_rewards, container, false);
	}

	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		Analytics.trackPageView(new Analytics.Builder("P4P Survey 4").build());
		setupClickListeners();
		setCommonClickListeners(new P4PThankYouFragment(), P4PThankYouFragment.class.getSimpleName(), "P4P Survey 4");
		// The rewards list uses the shared checkbox helper, so several rewards can be selected and
		// each toggle is stored immediately.
		setCheckboxOptions(QUESTION_REWARDS, this.<RecyclerView>getViewById(R.id.p4p_rewards_recylerview), getContext());

		TextView rewardsQuestionTextView = getViewById(R.id.p4p_rewards_question);
		rewardsQuestionTextView.setText(P4PUtil.getSurveyQuestion(QUESTION_REWARDS, getContext()));
	}
    
    /**
     * Three rows follow the same pattern: set the label, open a sheet with fresh options on tap,
     * then write the pick to that row's answer view and save it under the row's key.
     */
    private void setupClickListeners() {
		final String question = P4PUtil.getSurveyQuestion(QUESTION_SERVICE_METHOD, getContext());
		TextView questionTextView = getViewById(R.id.service_method_question);
		questionTextView.setText(question);

		LinearLayout serviceMethodRow = getViewById(R.id.p4p_service_method_row);
		serviceMethodRow.setOnClickListener(v -> BottomSheetFragment.newInstance(question,
				P4PUtil.getSurveyAnswers(QUESTION_SERVICE_METHOD),
				(title, s) -> {
					// The lookup is made on the row rather than the fragment because all three
					// rows contain a view with the same R.id.answer; a lookup across the whole
					// fragment would return only the first match.
					TextView answerTextView = serviceMethodRow.findViewById(R.id.answer);
					answerTextView.setText(s);
					// Saved as a single answer for service method, separate from the temperature
					// and order-method keys.
					P4PUtil.saveSingleSurveyAnswer(QUESTION_SERVICE_METHOD, s);
				}).show(getFragmentManager(), TAG));

		// Question text is captured as final so the click lambda can use it as the sheet title.
		final String tempQuestion = P4PUtil.getSurveyQuestion(QUESTION_TEMPERATURE, getContext());
		TextView tempQuestionTextView = getViewById(R.id.temp_question);
		tempQuestionTextView.setText(tempQuestion);

		LinearLayout tempSurveyRow = getViewById(R.id.p4p_temperature_row);
		tempSurveyRow.setOnClickListener(v -> BottomSheetFragment.newInstance(tempQuestion,
				P4PUtil.getSurveyAnswers(QUESTION_TEMPERATURE),
				(title, s) -> {
					// This lookup is scoped to the temperature row, so the service-method answer
					// is not overwritten.
					TextView answerTextView = tempSurveyRow.findViewById(R.id.answer);
					answerTextView.setText(s);
					P4PUtil.saveSingleSurveyAnswer(QUESTION_TEMPERATURE, s);
				}).show(getFragmentManager(), TAG));

		// Same pattern for order method, kept separate by its own key and row.
		final String orderMethodQuestion = P4PUtil.getSurveyQuestion(QUESTION_ORDER_METHOD, getContext());
		TextView orderMethodQuestionTextView = getViewById(R.id.order_method_question);
		orderMethodQuestionTextView.setText(orderMethodQuestion);

		LinearLayout orderMethodSurveyRow = getViewById(R.id.p4p_order_method_row);
		orderMethodSurveyRow.setOnClickListener(v -> BottomSheetFragment.newInstance(orderMethodQuestion,
				P4PUtil.getSurveyAnswers(QUESTION_ORDER_METHOD),
				(title, s) -> {
					// This lookup is scoped to the order-method row, for the same reason as the
					// two rows above.
					TextView answerTextView = orderMethodSurveyRow.findViewById(R.id.answer);
					answerTextView.setText(s);
					P4PUtil.saveSingleSurveyAnswer(QUESTION_ORDER_METHOD, s);
				}).show(getFragmentManager(), TAG));
	}
    
}
