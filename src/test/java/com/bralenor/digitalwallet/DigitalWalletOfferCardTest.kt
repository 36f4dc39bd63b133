package com.bralenor.digitalwallet

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.bralenor.digitalwallet.adapter.viewholder.DigitalWalletOfferCardViewHolder
import com.bralenor.digitalwallet.data.model.promopresentation.DigitalWalletPromoPresentationResponse
import com.bralenor.digitalwallet.domain.DigitalWalletActiveOffersUseCase
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletBonusChallengeMapper
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO
import com.google.gson.Gson
import com.vallerel.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wallet's offer card: a locked members-only offer shows the members badge and the lock; an open offer neither. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DigitalWalletOfferCardTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    private val same = DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO> { it }

    @Test
    fun lockedMembersOfferShowsBadgeAndLock() = runBlocking {
        val answer = """{"offersToDisplay":[
            {"id":"DEAL1","metaData":{"status":"available","headline":"Large pizza deal","button":"Apply now"}},
            {"id":"EMG2","metaData":{"status":"available","headline":"Emergency pizza","showMemberOnlyOfferBanner":"true","locked":"true"}}]}"""
        val response = Gson().fromJson(answer, DigitalWalletPromoPresentationResponse::class.java)
        val (open, locked) = DigitalWalletActiveOffersUseCase.with(same, same, same, same, same, same, DigitalWalletBonusChallengeMapper,
            DigitalWalletOfferInfluence { it }) { response }.fetch().map { it as DigitalWalletOfferVO }
        fun card(offer: DigitalWalletOfferVO) = DigitalWalletOfferCardViewHolder(context, FrameLayout(context)).apply { bind(offer) }.itemView

        val openCard = card(open)
        assertEquals("Large pizza deal", openCard.findViewById<TextView>(R.id.tvPromoTitle).text.toString())
        assertEquals("APPLY NOW", openCard.findViewById<TextView>(R.id.myViewButton).text.toString())
        assertEquals(View.GONE, openCard.findViewById<View>(R.id.digitalWalletBadge).visibility)
        assertEquals(View.GONE, openCard.findViewById<View>(R.id.lockContext).visibility)

        val lockedCard = card(locked)
        assertEquals(View.VISIBLE, lockedCard.findViewById<View>(R.id.digitalWalletBadge).visibility)
        assertEquals(View.VISIBLE, lockedCard.findViewById<View>(R.id.lockContext).visibility)
    }
}
