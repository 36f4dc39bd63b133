/*
 * Shows a list of rating questions and sends the chosen ratings to an activity-scoped view model.
 * newInstance stores the questions as a Serializable ArrayList plus a before-arrive flag.
 * onAfterViews reads them, builds one FeedbackRatingQuestionView per question in list order, wires
 * the submit button and, under explore-by-touch, moves accessibility focus to the first question.
 * On submit, the ratings are read back from the container's children in that same order, so each
 * rating sits at its question's index.
 */
package com.bralenor.fragments.tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.bralenor.common.kt.BaseFragment
import com.bralenor.model.FeedbackQuestionModel
import com.bralenor.tracker.main.TrackerFeedBackViewModel
import com.bralenor.utils.isExploreByTouchEnabled
import com.bralenor.utils.setTouchFocusForAccessibility
import com.bralenor.views.FeedbackRatingQuestionView
import com.vallerel.R

@Suppress("DEPRECATION")
open class FeedbackRatingFragment : BaseFragment() {

    private lateinit var mQuestionsContainer: LinearLayout

    override fun onAfterViews() {
        mQuestionsContainer = requireView().findViewById(R.id.questionsContainer)
        val bundle = requireArguments()

        @Suppress("UNCHECKED_CAST")
        showQuestionList(bundle.getSerializable(KEY_QUESTION_LIST) as ArrayList<FeedbackQuestionModel>)

        requireView().findViewById<View>(R.id.button_submit_feedback_rating).setOnClickListener {
            submitRating(bundle, it)
        }

        focusOnFirstView()
    }

    private fun focusOnFirstView() {
        if (mQuestionsContainer.isExploreByTouchEnabled()) {
            // Child 0 is the first question, because showQuestionList adds the views in list
            // order.
            mQuestionsContainer.getChildAt(0).setTouchFocusForAccessibility()
        }
    }

    private fun getRatedList(): ArrayList<Int> {
        val ratedList = ArrayList<Int>()
        for (i in 0 until mQuestionsContainer.childCount) {
            val currentQuestionsView = mQuestionsContainer.getChildAt(i)
            // Each child must be a FeedbackRatingQuestionView; in this code only showQuestionList
            // adds views to this container.
            val questionView = currentQuestionsView as FeedbackRatingQuestionView
            ratedList.add(questionView.getRating())
        }

        return ratedList
    }

    private fun submitRating(bundle: Bundle, view: View) {
        // The view model is taken from the activity, so this is the same instance that the
        // activity and its other fragments obtain.
        ViewModelProvider(requireActivity())[TrackerFeedBackViewModel::class.java].onRatingSubmitted(
            getRatedList(),
            bundle.getBoolean(KEY_IS_BEFORE_ARRIVE)
        )
    }


    private fun showQuestionList(questionList: ArrayList<FeedbackQuestionModel>) {
        // Clearing first keeps a repeated call from stacking duplicate question views.
        mQuestionsContainer.removeAllViews()
        for (feedbackQuestionModel in questionList) {
            val feedbackRatingQuestionView = FeedbackRatingQuestionView(requireContext())
            feedbackRatingQuestionView.bind(feedbackQuestionModel)
            mQuestionsContainer.addView(feedbackRatingQuestionView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feedback_rating, container, false)
    }

    companion object {
        private const val KEY_QUESTION_LIST: String = "key_question_list"
        private const val KEY_IS_BEFORE_ARRIVE: String = "key_is_before_arrive"

        @JvmStatic
        fun newInstance(
            questionList: List<FeedbackQuestionModel>,
            isBeforeArrive: Boolean
        ): FeedbackRatingFragment {
            val bundle = Bundle()
            // The list is copied into an ArrayList because putSerializable needs a Serializable,
            // and the List type does not guarantee one.
            bundle.putSerializable(KEY_QUESTION_LIST, ArrayList(questionList))
            bundle.putBoolean(KEY_IS_BEFORE_ARRIVE, isBeforeArrive)
            val feedbackRatingFragment = FeedbackRatingFragment()
            feedbackRatingFragment.arguments = bundle

            return feedbackRatingFragment
        }
    }
}
