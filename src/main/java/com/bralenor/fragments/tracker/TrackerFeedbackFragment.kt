/*
 * Shows a feedback prompt and collects ratings for a tracked order. onCreateView builds a vertical
 * layout in code; onAfterViews reads the tracker arguments, subscribes to the activity-scoped view
 * model and only then asks it to load the questions. A tap turns the loaded questions into models.
 * Ratings come back through the view model's ratingSubmittedData, are paired with the same
 * questions, and are sent as one Feedback before the prompt is hidden.
 */
package com.bralenor.fragments.tracker

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.models.tracker.Feedback
import com.bralenor.ecommerce.order.models.tracker.FeedbackQuestion
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.model.FeedbackQuestionModel
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.main.TrackerFeedBackViewModel
import com.vallerel.R

/**
 * The tracker's feedback prompt: loads the order's feedback questions, hands them to the rating step (the host's
 * listener, else the tracker's feedback view model) when the customer taps it, and sends the ratings back as the
 * order's feedback. Before the order is complete the questions are the before-arrival ones.
 */
class TrackerFeedbackFragment : BaseFragment() {

    /** Told when the customer opens the questions; showComments: the questions are the before-arrival ones. */
    interface OnFeedbackQuestionClickListener {
        fun onQuestionClicked(feedbackQuestions: List<FeedbackQuestionModel>, showComments: Boolean)
    }

    /**
     * Scoped to the activity, so ratings posted by the rating step anywhere in that activity reach
     * this fragment's observer.
     */
    private val viewModel: TrackerFeedBackViewModel by activityViewModels()
    private var listener: OnFeedbackQuestionClickListener? = null
    /**
     * Empty until the view model delivers questions; until then a tap does nothing. The order of
     * its values is both the order handed out and the order ratings are matched against.
     */
    private var questions: Map<String, FeedbackQuestion> = emptyMap()
    private lateinit var trackerInfo: TrackerInfo
    private var trackerOrderStatus: TrackerOrderStatus? = null
    /**
     * Kept so submitFeedback can hide the whole prompt.
     */
    private lateinit var container: LinearLayout

    fun setOnFeedbackQuestionClickListener(listener: OnFeedbackQuestionClickListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.container = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.question_for_your_feedback) })
            addView(Button(context).apply {
                setText(R.string.rate_order)
                setOnClickListener { onFeedbackClicked() }
            })
        }
        return this.container
    }

    override fun onAfterViews() {
        val args = requireArguments()
        // A missing tracker-info argument throws here through the non-null assertion; API 33 and
        // later use the typed lookup.
        trackerInfo = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(ARG_TRACKER_INFO, TrackerInfo::class.java)
            else @Suppress("DEPRECATION") args.getParcelable(ARG_TRACKER_INFO))!!
        // Null when the argument is absent or not a TrackerOrderStatus, which isBeforeArrive
        // treats as not yet complete.
        trackerOrderStatus = args.getSerializable(ARG_TRACKER_STATUS) as? TrackerOrderStatus
        // A null delivery becomes an empty map, which again leaves taps with nothing to send.
        viewModel.loadFeedBackQuestionsData.observe(viewLifecycleOwner) { questions = it.orEmpty() }
        // Only the ratings list of the delivered pair is used.
        viewModel.ratingSubmittedData.observe(viewLifecycleOwner) { (ratings, _) -> submitFeedback(ratings) }
        viewModel.loadFeedbackQuestions(session, trackerInfo)
    }

    private fun isBeforeArrive(): Boolean = trackerOrderStatus?.orderStatus != OrderStatus.COMPLETE

    private fun onFeedbackClicked() {
        val models = questions.values.map { FeedbackQuestionModel(it.id, it.question) }
        if (models.isEmpty()) return
        // The view model is called only when no listener is set, because the listener call yields
        // Unit and the elvis branch then does not run.
        listener?.onQuestionClicked(models, isBeforeArrive()) ?: viewModel.onQuestionClicked(models, isBeforeArrive())
    }

    /** The ratings come in the order of the questions handed out; each becomes its question's answer. */
    private fun submitFeedback(ratings: List<Int>) {
        // zip stops at the shorter list; for example, 3 questions with 2 ratings sends 2 answers.
        val answered = questions.values.zip(ratings).map { (question, rating) ->
            FeedbackQuestion().apply {
                id = question.id
                this.question = question.question
                answer = rating.toString()
            }
        }
        viewModel.submitFeedback(session, Feedback().apply { this.questions = answered })
        // Hidden right after the request starts, without waiting for its result.
        container.visibility = View.GONE
    }

    companion object {
        const val TAG = "TrackerFeedbackFragment"
        private const val ARG_TRACKER_INFO = "arg_tracker_info"
        private const val ARG_TRACKER_STATUS = "arg_tracker_status"

        @JvmStatic
        fun newInstance(trackerInfo: TrackerInfo, trackerOrderStatus: TrackerOrderStatus?): TrackerFeedbackFragment =
            TrackerFeedbackFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TRACKER_INFO, trackerInfo)
                    // A null status is stored as null, and onAfterViews reads it back as null.
                    putSerializable(ARG_TRACKER_STATUS, trackerOrderStatus)
                }
            }
    }
}
