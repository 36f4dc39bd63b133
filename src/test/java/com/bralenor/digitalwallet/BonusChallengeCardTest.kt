/*
 * Checks which views the bonus challenge card shows when 0, 1 or 3 of 3 orders are completed. card
 * parses a one-offer JSON answer with Gson and installs a SharedPreferencesHelper before the use
 * case builds its repository. It then fetches the challenge for an e-mail and binds it to a new
 * view holder, returning the holder's view for the test to query by id.
 */
package com.bralenor.digitalwallet

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletBonusChallengeViewHolder
import com.bralenor.digitalwallet.data.bonuschallenge.BonusChallengeRepositoryImpl
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.domain.DigitalWalletBonusChallengeUseCase
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletActiveOffersMapper
import com.bralenor.helper.PreferenceProvider
import com.bralenor.helper.SharedPreferencesHelper
import com.google.gson.Gson
import com.vallerel.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wallet's bonus challenge card shows what the challenge's state calls for: the press-start button before the customer
 * starts it, the order row once started, the winner banner once all orders are done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DigitalWalletBonusChallengeCardTest {

    /**
     * An AppCompat theme is wrapped around the application context so that the card's AppCompat
     * views can inflate.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    private fun card(done: Int): View {
        // done is interpolated into ordersCompleted, and ordersCriteria stays 3 with no orders
        // pending.
        val answer = """{"offersToDisplay":[{"id":"BJUMP5","metaData":{"status":"active","headerText":"Bonus challenge",
            "ordersCriteria":"3","ordersCompleted":"$done","ordersPending":"0"}}]}"""
        val response = Gson().fromJson(answer, DigitalWalletPromoPresentationResponse::class.java)
        // This must come before the next line, because the repository is built from
        // getPreferencesHelper().
        PreferenceProvider.setSharedPreferencesHelper(SharedPreferencesHelper(context.getSharedPreferences("com.vallerel_preferences", Context.MODE_PRIVATE)))
        // The non-null assertion fails the test if the answer yields no challenge.
        val challenge = DigitalWalletBonusChallengeUseCase.with(BonusChallengeRepositoryImpl(PreferenceProvider.getPreferencesHelper()),
            DigitalWalletActiveOffersMapper) { response }.fetchBonusChallengeOffer("ann@example.com")!!
        // The FrameLayout is only the parent the holder inflates against, and the card is never
        // attached to a window.
        return DigitalWalletBonusChallengeViewHolder(context, FrameLayout(context)).apply { bind(challenge) }.itemView
    }

    @Test
    fun cardFollowsTheChallengeState() {
        // 0 of 3 completed: the press-start button shows and the orders row is gone.
        val notStarted = card(done = 0)
        assertEquals(View.VISIBLE, notStarted.findViewById<View>(R.id.dw_bonus_challenge_press_start_button).visibility)
        assertEquals(View.GONE, notStarted.findViewById<View>(R.id.dw_bonus_challenge_three_orders).visibility)

        // 1 of 3 completed: the orders row shows.
        val started = card(done = 1)
        assertEquals(View.VISIBLE, started.findViewById<View>(R.id.dw_bonus_challenge_three_orders).visibility)

        // 3 of 3 completed: the winner button replaces the challenge button.
        val won = card(done = 3)
        assertEquals(View.VISIBLE, won.findViewById<View>(R.id.dw_bonus_winner_button).visibility)
        assertEquals(View.GONE, won.findViewById<View>(R.id.dw_bonus_challenge_button).visibility)
    }
}
