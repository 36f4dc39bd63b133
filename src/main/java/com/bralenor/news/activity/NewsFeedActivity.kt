/*
 * Screen that lists news-feed cards vertically. onAfterViews asks the view model to load them,
 * passing the card a deep link asked for, then observes its live data. In-progress shows loading,
 * success fills the list, and failure shows a generic error whose button closes the screen.
 * Tapping a card opens its URL, and each start logs a page view.
 */
package com.bralenor.news.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.adobe.AdobeProcessor
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.common.kt.BaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.news.adapter.NewsFeedCardAdapter
import com.bralenor.news.model.NewsFeedCard
import com.bralenor.news.viewmodel.NewsFeedViewModel
import com.bralenor.utils.AlertType

class NewsFeedActivity : BaseActivity() {
    private val viewModel: NewsFeedViewModel by viewModels()
    override val applicationConfiguration: ApplicationConfiguration
        get() = ApplicationConfiguration()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdobeProcessor.getInstance().setup(applicationContext)
    }

    override fun onAfterViews() {
        setContentView(R.layout.activity_news_feed)
        setUpToolBar(R.drawable.ic_back_arrow)
        initObservers()
    }

    private fun initObservers() {
        // This is the "id" query parameter of the launching URI, or an empty string when there is
        // none.
        val deepLinkNewsId = intent?.data?.getQueryParameter(DEEP_LINK_KEY) ?: ""
        viewModel.loadNewsFeedCards(deepLinkNewsId)
        // This activity is the lifecycle owner, so updates stop after it is destroyed. Loading is
        // requested first, so a state may already be waiting when observation begins.
        viewModel.newsFeedCardsLiveData.observe(
            this,
            Observer { (status, cardsList) ->
                when (status) {
                    LoadingDataStatus.IN_PROGRESS -> showLoading()
                    LoadingDataStatus.SUCCESS -> {
                        hideLoading()
                        showNewsFeedCard(cardsList)
                    }
                    LoadingDataStatus.FAILED -> {
                        hideLoading()
                        // Dismissing the dialog ends the activity, because a feed that failed to
                        // load leaves nothing to show.
                        generateSimpleAlertDialog(AlertType.GENERIC_ERROR).setNeutralButtonListener {
                            finish()
                        }
                    }
                    else -> {
                    }
                }
            })
    }

    private fun showNewsFeedCard(cardsList: List<NewsFeedCard>) {
        // A new adapter and layout manager are built on every success, replacing any earlier list.
        val cardAdapter = NewsFeedCardAdapter(
            cardsList,
            object : NewsFeedCardAdapter.CardNewsListener {
                override fun onCardClicked(newsFeedCard: NewsFeedCard) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newsFeedCard.url))
                    // Keep the link inside this app when the card disables the web view
                    if (newsFeedCard.webView == false) {
                        // This restricts resolution to this app's own activities. A null webView
                        // is handled like true and leaves the intent open to any app.
                        intent.setPackage(packageName)
                    }
                    startActivity(intent)
                }
            }
        )
        findViewById<RecyclerView>(R.id.listOfCards).apply {
            layoutManager = LinearLayoutManager(this@NewsFeedActivity)
            adapter = cardAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        Analytics.trackPageView(
            Analytics.Builder("Newsfeed", "/home/newsfeed")
                .subgroup("News Feed Loaded")
                .build())
    }

    companion object {
        const val DEEP_LINK_KEY = "id"
    }
}
