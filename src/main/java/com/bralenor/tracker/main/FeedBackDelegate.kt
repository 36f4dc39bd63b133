/*
 * Shows the tracker feedback fragment in the activity's main fragment container as soon as the
 * delegate is built, then reacts to a TrackerFeedBackViewModel taken from the activity. When
 * question data arrives, a rating fragment slides up into a separate container and goes on the
 * back stack; when a rating is submitted, that entry is popped. A back-stack listener hides the
 * rating container and drops the fragment reference once the stack is empty.
 */
package com.bralenor.tracker.main

import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bralenor.R
import com.bralenor.fragments.tracker.FeedbackRatingFragment
import com.bralenor.fragments.tracker.TrackerFeedbackFragment
import com.bralenor.model.FeedbackQuestionModel
import com.bralenor.model.TrackerInfo

class FeedBackDelegate(private val activity: TrackerActivity, trackerInfo: TrackerInfo) {
    private var feedbackRatingFragment: FeedbackRatingFragment? = null

    init {
        // May be null if no tracker status has been set yet; it is passed to the fragment as is.
        val currentTrackerStatus = activity.trackerViewModel.trackerStatusData.value
        activity.trackerFeedbackFragment = TrackerFeedbackFragment.newInstance(trackerInfo, currentTrackerStatus)
        activity.findViewById<FrameLayout>(R.id.fragmentLayoutView).visibility = View.VISIBLE
        // Uses replace without addToBackStack, so this fragment never counts toward the back-stack
        // checks below.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragmentLayoutView, activity.trackerFeedbackFragment!!, TrackerFeedbackFragment.TAG).commit()

        val viewModel: TrackerFeedBackViewModel by activity.viewModels()
        viewModel.questionData.observe(activity, Observer { showFeedBackRatingFragment(it.first, it.second) })
        viewModel.ratingSubmittedData.observe(activity, Observer {
            // Stops a submission that arrives while no rating fragment is shown from popping an
            // unrelated entry.
            if (feedbackRatingFragment != null) {
                activity.supportFragmentManager.popBackStack()
            }
        })

        activity.supportFragmentManager.addOnBackStackChangedListener {
            // Only the rating fragment is added to the back stack here, so a count of zero means
            // it was popped or dismissed with Back.
            if (activity.supportFragmentManager.backStackEntryCount == 0) {
                feedbackRatingFragment = null
                activity.findViewById<FrameLayout>(R.id.feedback_rating_container).visibility = View.GONE
            }
        }
    }

    private fun showFeedBackRatingFragment(questionList: List<FeedbackQuestionModel>, isBeforeTrackerStatusArrive: Boolean) {
        feedbackRatingFragment = FeedbackRatingFragment.newInstance(questionList, isBeforeTrackerStatusArrive)
        activity.findViewById<FrameLayout>(R.id.feedback_rating_container).visibility = View.VISIBLE
        // The same slide-in animation is used for entering and for re-entering on pop.
        activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.anim_stay, R.anim.slide_in_up, R.anim.anim_stay)
                .add(R.id.feedback_rating_container, feedbackRatingFragment!!, "FeedbackRatingFragment").addToBackStack("FeedbackRatingFragment").commit()
    }
}
