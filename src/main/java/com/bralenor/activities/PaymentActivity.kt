package com.bralenor.activities

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bralenor.R
import com.bralenor.common.BaseActivity
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment
import com.bralenor.fragments.AddGiftCardFragment
import com.bralenor.fragments.GiftCardFragment
import com.bralenor.fragments.GiftCardInfoFragment
import com.bralenor.utils.GiftCardUtil

/**
 * The checkout's gift card screen (PaymentFragment's "apply gift card"): the gift cards applied to
 * the order (GiftCardFragment) or, when there is none yet, the form that checks a card's balance and
 * applies it (AddGiftCardFragment); a card can be edited or removed and another added. Done (or back)
 * returns RESULT_OK and the checkout rereads the session's gift cards.
 */
class PaymentActivity : BaseActivity(), GiftCardFragment.GiftCardListener, AddGiftCardFragment.GiftCardResultListener {

    override fun onAfterViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_payment)
        title = getString(R.string.gift_cards_title)
        setResult(Activity.RESULT_OK)
        if (savedInstanceState == null) showGiftCards()
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.payment_fragment_container, fragment).commit()
    }

    /** The applied cards, or the add form while none is applied. */
    private fun showGiftCards() {
        if (GiftCardUtil.getGiftCardPaymentList(mSession).isNullOrEmpty()) {
            show(AddGiftCardFragment.newInstance(null))
        } else {
            show(GiftCardFragment())
        }
    }

    override fun onAddAnotherClick() = show(AddGiftCardFragment.newInstance(null))

    override fun onDoneWithGiftCardClicked() = finish()

    override fun onGiftCardSelected(giftCardPayment: GiftCardPayment) = show(AddGiftCardFragment.newInstance(giftCardPayment.cardNumber))

    override fun onGifCardAdded() = showGiftCards()

    override fun onGifCardRemoved() = showGiftCards()

    override fun onGiftCardHelpClicked() = show(GiftCardInfoFragment())

    override fun onGiftCardNotAdded() {
        // The form stays open for another card.
    }
}
