/*
 * Loads feedback questions and submits feedback on a background coroutine scope, and relays screen
 * events (question tapped, ratings submitted) to observers through LiveData. Every event value is
 * a pair whose Boolean is the caller's isBeforeArrive flag, so an observer can tell which feedback
 * phase it belongs to. All updates use postValue, so they can come from any thread, but observers
 * may only see the latest of several quick posts.
 */
package com.bralenor.tracker.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.common.BaseViewModel
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.manager.impl.Session
import com.bralenor.ecommerce.order.models.tracker.Feedback
import com.bralenor.ecommerce.order.models.tracker.FeedbackQuestion
import com.bralenor.model.FeedbackQuestionModel
import com.bralenor.model.TrackerInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrackerFeedBackViewModel : BaseViewModel() {

    /**
     * The Boolean in this pair, like the one in the ratings pair, is the isBeforeArrive flag
     * passed by the caller.
     */
    private val _questionLiveData: MutableLiveData<Pair<List<FeedbackQuestionModel>, Boolean>> =
        MutableLiveData()

    private val _ratingSubmittedLiveData: MutableLiveData<Pair<List<Int>, Boolean>> =
        MutableLiveData()

    private val _loadFeedBackQuestionsLiveData: MutableLiveData<Map<String, FeedbackQuestion>> =
        MutableLiveData()

    val loadFeedBackQuestionsData: LiveData<Map<String, FeedbackQuestion>>
        get() = _loadFeedBackQuestionsLiveData

    /**
     * Posts the fetched map once the call returns. The returned Job lets the caller cancel or join
     * the load.
     */
    fun loadFeedbackQuestions(session: Session, trackerInfo: TrackerInfo): Job {
        return bgViewModelScope.launch {
            val questions = DataProvider.getFeedbackDataSource().getFeedbackQuestions(
                session.market,
                session.locale,
                trackerInfo.storeId,
                trackerInfo.orderId
            )
            // postValue is needed because this runs on the background scope, where setValue is not
            // allowed.
            _loadFeedBackQuestionsLiveData.postValue(questions)
        }
    }

    val questionData: LiveData<Pair<List<FeedbackQuestionModel>, Boolean>>
        get() = _questionLiveData

    fun onQuestionClicked(modelList: List<FeedbackQuestionModel>, isBeforeArrive: Boolean) {
        _questionLiveData.postValue(Pair(modelList, isBeforeArrive))
    }

    val ratingSubmittedData: LiveData<Pair<List<Int>, Boolean>>
        get() = _ratingSubmittedLiveData

    fun onRatingSubmitted(ratedList: List<Int>, isBeforeArrive: Boolean) {
        _ratingSubmittedLiveData.postValue(Pair(ratedList, isBeforeArrive))
    }

    /**
     * Nothing is posted from this call, so the result is not reported to observers; callers can
     * only join the returned Job.
     */
    fun submitFeedback(session: Session, feedback: Feedback): Job {
        return bgViewModelScope.launch {
            DataProvider.getFeedbackDataSource().submitFeedback(
                session.market,
                session.locale,
                feedback
            )
        }
    }
}
