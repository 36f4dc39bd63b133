/*
 * First survey screen, asking for a star rating and a favourite pizza place. The rating is rounded
 * up to a whole star and saved as an answer ID. The place is chosen from a shuffled bottom sheet;
 * picking "Other" opens a second sheet of extra options, and only that second choice is saved.
 * Once a place is saved, a hidden section appears and the scroll view moves to the bottom.
 * Continue leads to the crust screen.
 */
package com.bralenor.pizzapoints.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.fragments.BottomSheetFragment;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.views.custom.TextView;

import java.util.ArrayList;

public class P4PSurveyPizzaFragment extends P4PSurveyFragment {
	
	private static final String TAG = P4PSurveyPizzaFragment.class.getSimpleName();
	
	/**
	 * The rating is stored under the question key with an answer ID built from this prefix and the
	 * star count, for example "aID" followed by 4.
	 */
	private static final String QUESTION_PIZZA_RATING_QUESTION = "qID1";
	private static final String QUESTION_PIZZA_RATING_ANSWER = "aID";
	private static final String QUESTION_PIZZA_PLACES = "pizzaPlaces";
	/**
	 * Choices from the follow-up "Other" sheet are saved under this key instead of the main places
	 * key.
	 */
	private static final String QUESTION_PIZZA_PLACES_OTHER = "pizzaPlacesOther";

	public P4PSurveyPizzaFragment() {}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_p4p_survey_pizza, container, false);
	}
	
	@Override
	protected void onAfterViews(Bundle savedInstanceState) {
		Analytics.trackPageView(new Analytics.Builder("P4P Survey 1").build());
		setupRatingBar();
		setupClickListeners();
		setCommonClickListeners(new P4PSurveyCrustFragment(), P4PSurveyCrustFragment.class.getSimpleName(), "P4P Survey 1");
	}

	private void setupClickListeners() {
		final ArrayList<String> answers = P4PUtil.getSurveyAnswers(QUESTION_PIZZA_PLACES);
		// The list is shuffled once, here, and the same list instance is passed to every sheet
		// opened from this row.
		P4PUtil.shuffleAnswers(answers);
		final String question = P4PUtil.getSurveyQuestion(QUESTION_PIZZA_PLACES, getContext());
		TextView questionTextView = getViewById(R.id.pizza_place_question);
		questionTextView.setText(question);

		View view = getViewById(R.id.row);
		view.setOnClickListener(v -> BottomSheetFragment.newInstance(question,
				answers,
				(title, s) -> handlePizzaTypeSelected(s)).show(getFragmentManager(), TAG));
	}

	private void handlePizzaTypeSelected(String selectedOption) {
		//handle the selection of pizza type, checking for Other option etc.
		if (StringUtil.equalsIgnoreCase("Other", selectedOption)) {
			final ArrayList<String> otherAnswers = P4PUtil.getSurveyAnswers(QUESTION_PIZZA_PLACES_OTHER);

			// The follow-up sheet reuses the places question as its title, so it reads as the same
			// question with more options.
			BottomSheetFragment bottomSheetFragment = BottomSheetFragment.newInstance(P4PUtil.getSurveyQuestion(QUESTION_PIZZA_PLACES, getContext()),
					otherAnswers, (title, s) -> updateViewsAndScroll(QUESTION_PIZZA_PLACES_OTHER, s));

			bottomSheetFragment.show(getFragmentManager(), TAG);
		} else {
			//if Other is selected a 2nd pop up lets the user select from additional options,
			//otherwise just update views.
			updateViewsAndScroll(QUESTION_PIZZA_PLACES, selectedOption);
		}
	}

	/**
	 * Here question is the storage key; it is either the main places key or the "Other" key.
	 */
	private void updateViewsAndScroll(String question, String selectedOption) {
		P4PUtil.saveSingleSurveyAnswer(question, selectedOption);
		TextView answerTextView = getViewById(R.id.answer);
		answerTextView.setText(selectedOption);

		final LinearLayout transitionLayout = getViewById(R.id.pizza_place_transition_layout);
		// Revealed on the first selection; later picks leave it visible.
		transitionLayout.setVisibility(View.VISIBLE);

		//When user selects a pizza place, scroll down to see the rest of the screen content
		final ScrollView scrollView = getViewById(R.id.scroll_view);
		// Posting waits until the view has been laid out again, so the newly shown section has its
		// height before fullScroll runs; scrolling at once could stop short of it.
		scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
	}

	private void setupRatingBar() {
		RatingBar bar = getViewById(R.id.pizza_rating_bar);
		bar.setOnRatingBarChangeListener((ratingBar, v, b) -> {
			//only handle rating changes made by the user
			if (b) {
				// Partial stars round up. For example, 3.5 becomes 4.0 and is saved as "aID4",
				// while 0.0 stays 0 and is saved as "aID0".
				float rating = (float) Math.ceil(v);
				ratingBar.setRating(rating);
				P4PUtil.saveSurveyAnswer(QUESTION_PIZZA_RATING_QUESTION, QUESTION_PIZZA_RATING_ANSWER + Integer.toString(Math.round(rating)), true);
			}
		});
	}

}
