/*
 * Feeds one promo presentation answer through the wallet's use cases and offer view holders. A
 * DigitalWalletSession parsed from the JSON below supplies the offers, and same is an identity
 * influence passed wherever a use case takes one. The tests fetch offers from the local server
 * with a stub loyalty repository, split available offers onto cards and a redeemed one into past
 * offers, and pick the badge image by lock state. They also check that a started challenge is
 * remembered per e-mail in shared preferences, and how the highlight is decided from an offer id.
 */
package com.bralenor.digitalwallet

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.data.retrofitdata.Result
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletOfferCardViewHolder
import com.bralenor.digitalwallet.data.bonuschallenge.BonusChallengeRepositoryImpl
import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRepository
import com.bralenor.digitalwallet.data.model.DigitalWalletLoyaltyResponse
import com.bralenor.digitalwallet.data.promopresentation.DigitalWalletPromoPresentationRepositoryImpl
import com.bralenor.digitalwallet.data.service.DigitalWalletDataSource
import com.bralenor.digitalwallet.data.service.DigitalWalletService
import com.bralenor.digitalwallet.domain.DigitalWalletPromoPresentationUseCase
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.domain.DigitalWalletActiveOffersUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletBonusChallengeUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletHighlightOfferUseCase
import com.bralenor.digitalwallet.domain.DigitalWalletPastOffersUseCase
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletActiveOffersMapper
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletBonusChallengeMapper
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence
import com.bralenor.digitalwallet.model.offer.Available
import com.bralenor.digitalwallet.model.offer.DigitalWalletBadgeVO
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.bralenor.digitalwallet.model.offer.Redeemed
import com.bralenor.digitalwallet.model.session.DigitalWalletSession
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.helper.PreferenceProvider
import com.bralenor.helper.SharedPreferencesHelper
import com.google.gson.Gson
import com.vallerel.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import okhttp3.OkHttpClient
import stubs.server.AppServerStandIn

/**
 * The digital wallet's offers: the promo presentation answer the session holds (as the wallet's view model merges it) becomes
 * the active offers (on the wallet's offer cards), the past offers and the bonus challenge, through the use cases as
 * DigitalWalletDI builds them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DigitalWalletOffersTest {

    /**
     * Four offers: an available one with a promo code, an available locked members-only one, a
     * redeemed one, and an active bonus challenge with 1 of 3 orders done and none pending.
     */
    private val answer = """{"ecommCustomerId":"C1","offersToDisplay":[
        {"id":"DEAL1","promoCode":{"code":"9193"},"metaData":{"status":"available","headline":"Large pizza deal","availability":"Ends soon","button":"Apply now"}},
        {"id":"EMG2","metaData":{"status":"available","headline":"Emergency pizza","showMemberOnlyOfferBanner":"true","locked":"true"}},
        {"id":"DEAL2","promoCode":{"code":"9194"},"metaData":{"status":"redeemed","statusDate":"2026-12-01","headline":"Old deal"}},
        {"id":"BJUMP5","metaData":{"status":"active","headerText":"Bonus challenge","ordersCriteria":"3","ordersCompleted":"1","ordersPending":"0"}}]}"""
    /**
     * JUnit builds a new instance for each test, so every test parses its own session.
     */
    private val session = DigitalWalletSession(Gson().fromJson(answer, DigitalWalletPromoPresentationResponse::class.java))
    /**
     * Hands each offer back unchanged, so the results show only what the use cases themselves
     * select.
     */
    private val same = DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO> { it }

    /** The wallet asks the promo presentation service for the signed-in customer's offers, sending the loyalty points. */
    @Test
    fun walletFetchesTheCustomersOffersFromTheService() = runBlocking {
        AppServerStandIn.start()
        // The data source as SDKSetup registers it (API root, Gson service), the use case as DigitalWalletDI builds it.
        val service = DigitalWalletDataSource(ConfigProvider.getApiRootURL(), OkHttpClient())(DigitalWalletService::class.java)
        val token = OAuthToken().apply { type = "Bearer"; accessToken = "t1" }
        // The stub loyalty repository reports 80 points.
        val offers = DigitalWalletPromoPresentationUseCase(DigitalWalletPromoPresentationRepositoryImpl(service), loyalty(80))
            .fetch(token, "C1", "ann@example.com", "5550100")!!
        assertEquals("C1", offers.customerId)
        // This order is the one the server sends back. The test never reads the answer above,
        // which lists the same ids in a different order.
        assertEquals(listOf("DEAL1", "DEAL2", "EMG2", "BJUMP5"), offers.offersToDisplay!!.map { it.id })
    }

    /**
     * The response is built from points / 60 and points % 60, with 60, 0 and the points around
     * them. For 80 that gives 1 and 20.
     */
    private fun loyalty(points: Int) = object : DigitalWalletLoyaltyRepository {
        override suspend fun fetchLoyalty() = Result(true, DigitalWalletLoyaltyResponse(points / 60, points % 60, 60, 0, points))
        // Reports success with false, meaning the customer counts as enrolled.
        override suspend fun isUserNotEnrolledInLoyalty(isProfiledCustomer: Boolean) = Result(true, false)
    }

    /** The active offers on their cards (a locked members-only offer shows the members badge and the lock, an open one neither), the past offers. */
    @Test
    fun walletSplitsOffersIntoActivePastAndBonusChallenge() = runBlocking {
        // Six identity influences, the bonus challenge mapper and one more identity. The trailing
        // lambda hands the session's answer to fetch.
        val active = DigitalWalletActiveOffersUseCase.with(same, same, same, same, same, same, DigitalWalletBonusChallengeMapper,
            DigitalWalletOfferInfluence { it }) { session.promoPresentationResponse }.fetch()
        // Destructuring needs at least two entries, and the cast holds only while both are offer
        // VOs.
        val (offer, locked) = active.map { it as DigitalWalletOfferVO }
        // Only the two available offers come back as active, without the redeemed offer or the
        // challenge.
        assertEquals(listOf("DEAL1", "EMG2"), listOf(offer.id, locked.id))
        assertEquals("9193", offer.promoCode?.code)
        assertTrue(offer.offerState is Available)
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        fun card(offer: DigitalWalletOfferVO) = DigitalWalletOfferCardViewHolder(context, FrameLayout(context)).apply { bind(offer) }.itemView
        val openCard = card(offer)
        assertEquals("Large pizza deal", openCard.findViewById<TextView>(R.id.tvPromoTitle).text.toString())
        // The card shows the offer's button text, Apply now, in capitals.
        assertEquals("APPLY NOW", openCard.findViewById<TextView>(R.id.myViewButton).text.toString())
        // The open offer shows neither the members badge nor the lock.
        assertEquals(View.GONE, openCard.findViewById<View>(R.id.digitalWalletBadge).visibility)
        assertEquals(View.GONE, openCard.findViewById<View>(R.id.lockContext).visibility)
        val lockedCard = card(locked)
        // The locked members-only offer shows both.
        assertEquals(View.VISIBLE, lockedCard.findViewById<View>(R.id.digitalWalletBadge).visibility)
        assertEquals(View.VISIBLE, lockedCard.findViewById<View>(R.id.lockContext).visibility)

        // single() fails unless exactly one past offer is returned, here the redeemed one.
        val past = DigitalWalletPastOffersUseCase.with(same) { session.promoPresentationResponse }.fetch()!!.offers.single()
        assertEquals("DEAL2", past.id)
        assertTrue(past.offerState is Redeemed)
    }

    /** An open offer's bonus-challenge badge shows the lit challenge image, a locked one's the unlit one. */
    @Test
    fun theBonusChallengeBadgeIsLitOnlyOnAnOpenOffer() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        // A VO with only an id, a bonus-challenge badge and the lock set, and every other field
        // left at its default.
        fun badgeImage(lock: Boolean) = DigitalWalletOfferCardViewHolder(context, FrameLayout(context))
            .apply { bind(DigitalWalletOfferVO(id = "BC1", badge = { DigitalWalletBadgeVO.BonusChallenge }, lock = lock)) }
            .itemView.findViewById<ImageView>(R.id.digital_wallet_badge_background).drawable
        // createdFromResId shows which drawable resource the badge image was loaded from.
        assertEquals(R.drawable.challenge_on, shadowOf(badgeImage(lock = false)).createdFromResId)
        assertEquals(R.drawable.challenge_off, shadowOf(badgeImage(lock = true)).createdFromResId)
    }

    @Test
    fun bonusChallengeStartIsRememberedPerCustomer() {
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("com.vallerel_preferences", Context.MODE_PRIVATE)
        // Installed before the repository is built, because the repository takes
        // getPreferencesHelper().
        PreferenceProvider.setSharedPreferencesHelper(SharedPreferencesHelper(preferences))
        val useCase = DigitalWalletBonusChallengeUseCase.with(BonusChallengeRepositoryImpl(PreferenceProvider.getPreferencesHelper()),
            DigitalWalletActiveOffersMapper) { session.promoPresentationResponse }

        val challenge = useCase.fetchBonusChallengeOffer("ann@example.com")!!
        assertEquals("BJUMP5", challenge.offer.id)
        // The preferences start empty for this test, so nothing is recorded as started for this
        // e-mail.
        assertFalse(challenge.campaignStarted)
        // Two orders still needed and none pending: the challenge's order-now button is on.
        assertTrue(challenge.offer.offerButton!!.enabled)

        // Stores the start in the preferences that the repository reads.
        challenge.startCampaign()
        // A fresh fetch reads the stored start, while another e-mail is still not started, so the
        // start is kept per e-mail.
        assertTrue(useCase.fetchBonusChallengeOffer("ann@example.com")!!.campaignStarted)
        assertFalse(useCase.fetchBonusChallengeOffer("bob@example.com")!!.campaignStarted)
    }

    @Test
    fun highlightedOfferIsTheEmergencyPizzaOrTheLinkedOffer() {
        val highlight = DigitalWalletHighlightOfferUseCase()
        // EMG2 with the flag true is highlighted.
        assertTrue(highlight.manageOfferHighlight(DigitalWalletOfferVO(id = "EMG2"), true, "DEAL1").highlight)
        // With the flag true, DEAL1 is not highlighted even though the linked id matches it.
        assertFalse(highlight.manageOfferHighlight(DigitalWalletOfferVO(id = "DEAL1"), true, "DEAL1").highlight)
        // With the flag false, the lower-case linked id still highlights DEAL1, so the id
        // comparison ignores case.
        assertTrue(highlight.manageOfferHighlight(DigitalWalletOfferVO(id = "DEAL1"), false, "deal1").highlight)
        // With the flag false and no linked id, nothing is highlighted.
        assertFalse(highlight.manageOfferHighlight(DigitalWalletOfferVO(id = "DEAL1"), false, null).highlight)
    }
}
