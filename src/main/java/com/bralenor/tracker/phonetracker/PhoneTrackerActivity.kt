/*
 * Lets a user look up orders by phone number and extension, then opens the order tracker for the
 * chosen order. The activity observes two LiveData streams from the view model. The order-list
 * result leads to a not-found alert, a direct status fetch for a single order, or a list where a
 * tap triggers that fetch. The status result launches the tracker screen. A phone number passed in
 * the intent starts a search at once; otherwise the fields are pre-filled through the view model,
 * and a text watcher normalizes the phone field and gates the submit button on its length.
 */
package com.bralenor.tracker.phonetracker

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.bralenor.MobileAppSession
import com.bralenor.activities.TextWebActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.common.kt.dismissSoftKeyBordIfAny
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.helper.PreferenceProvider
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.utils.AlertType
import com.vallerel.R
import com.vallerel.databinding.InputFormBinding
import com.google.android.material.snackbar.Snackbar

class PhoneTrackerActivity : SessionBaseActivity() {

    /**
     * Assigned in onAfterViews before setUiElements runs, which needs it to look up the saved
     * phone number.
     */
    private lateinit var phoneTrackerViewModel: PhoneTrackerViewModel
    /**
     * Stays null until the first result with more than one order, so the clearing call on submit
     * does nothing before then.
     */
    private var phoneTrackerAdapter: PhoneTrackerAdapter? = null
    /**
     * Read by phoneTextWatcher; the watcher is attached only after this is assigned, so its first
     * callback finds it set.
     */
    internal lateinit var binding: InputFormBinding

    override fun onAfterViews() {
        Analytics.trackPageView(
            Analytics
                .Builder("Pizza Tracker Search")
                .build()
        )
        binding = InputFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpToolBar(R.drawable.ic_notify_back_bar)
        // Must come before setUiElements, which calls into the view model to pre-fill the fields.
        phoneTrackerViewModel = ViewModelProvider(this).get(PhoneTrackerViewModel::class.java)
        setUiElements(binding, session)
        // Each emission pairs a loading status with the matching orders; statuses other than the
        // three handled are ignored.
        phoneTrackerViewModel.ordersLiveData.observe(this) {
            when (it.first) {
                LoadingDataStatus.IN_PROGRESS -> showLoading()
                LoadingDataStatus.FAILED -> {
                    hideLoading()
                    Snackbar.make(binding.coordinator, R.string.error_generic, Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.error_generic_got_it)) { }
                        .show()
                }

                LoadingDataStatus.SUCCESS -> {
                    hideLoading()
                    it.second.let { list ->
                        Analytics.trackEvent(
                            Analytics.Builder("Pizza Tracker Search")
                                .eventName("Pizza Tracker Results")
                                .eventCategory("${list.size} Orders")
                                .build()
                        )
                        // Zero orders shows the not-found alert, one order skips the list and
                        // fetches its status directly, and more than one fills the selectable
                        // list.
                        when {
                            list.isEmpty() -> {
                                Analytics.trackPageView(
                                    Analytics.Builder("Order Not Found", "/pizza_tracker_search/not_found").build()
                                )
                                generateSimpleAlertDialog(AlertType.ORDER_NOT_FOUND).show(supportFragmentManager)
                            }

                            list.size == 1 -> {
                                phoneTrackerViewModel.fetchOrderStatus(list[0].trackerOrderInfo, session, list[0].storeProfile)
                            }

                            else -> {
                                // The adapter, divider and layout manager are set up once per
                                // activity, so repeated searches do not stack divider decorations.
                                if (phoneTrackerAdapter == null) {
                                    phoneTrackerAdapter = PhoneTrackerAdapter { orderItem ->
                                        phoneTrackerViewModel.fetchOrderStatus(orderItem.trackerOrderInfo, session, orderItem.storeProfile)
                                    }
                                    binding.recyclerView.addItemDecoration(DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))
                                    binding.recyclerView.adapter = phoneTrackerAdapter
                                    binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
                                }
                                // Replaces the shown items with the latest search result each
                                // time.
                                phoneTrackerAdapter?.updatedOrderItems(list)
                            }
                        }
                    }
                }

                else -> {
                }
            }
        }
        // On success the pair carries the order status first and the store profile second, the
        // order navigateToTracker casts them in.
        phoneTrackerViewModel.trackOrderStatusLiveData.observe(this) {
            when (it.first) {
                LoadingDataStatus.IN_PROGRESS -> {
                    showLoading()
                }
                LoadingDataStatus.FAILED -> {
                    hideLoading()
                    Snackbar.make(binding.coordinator, R.string.error_generic, Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.error_generic_got_it)) { }
                        .show()
                }
                LoadingDataStatus.SUCCESS -> {
                    hideLoading()
                    val pair = it.second!!
                    navigateToTracker(pair)
                }
                else -> {
                }
            }
        }
        // A phone extra starts the search without waiting for the user. newIntent always writes
        // the extension extra, as an empty string when none is given, so it is present for intents
        // built there.
        if (intent.hasExtra(EXTRA_PHONE)) {
            val phone = intent.getStringExtra(EXTRA_PHONE)!!
            val ext = intent.getStringExtra(EXTRA_EXT)
            val session = session
            phoneTrackerViewModel.getOrderListForPhoneNumber(phone, ext!!, session)
        }
    }

    /**
     * Casts the first element to TrackerOrderStatus and the second to a nullable StoreProfile,
     * then builds TrackerInfo from the order key, store id, order guid and service method.
     */
    private fun navigateToTracker(pair: Pair<*, *>) {
        Analytics.trackEvent(Analytics.Builder("Pizza Tracker Search").eventName("Order Selected").eventCategory("Tap").build())
        val orderInfo = pair.first as TrackerOrderStatus
        val trackerInfo = TrackerInfo(orderInfo.orderKey, orderInfo.storeId, orderInfo.pulseOrderGuid, orderInfo.serviceMethod)
        val intent = TrackerActivity.IntentBuilder(this, trackerInfo)
            .putTrackerOrderStatus(orderInfo)
            .putStoreProfile(pair.second as StoreProfile?)
            .build()
        startActivity(intent)
    }

    /**
     * Intent extras take precedence over saved values. The second input holds the phone number and
     * the first holds the extension.
     */
    private fun setUiElements(binding: InputFormBinding, session: MobileAppSession) {
        with(binding) {
            if (intent.hasExtra(EXTRA_PHONE)) {
                secondInput.setText(intent.getStringExtra(EXTRA_PHONE))
                firstInput.setText(intent.getStringExtra(EXTRA_EXT))
            } else {
                val preferenceHelper = PreferenceProvider.getPreferencesHelper()
                val customer = CustomerAgent.getCustomer(session)
                val phoneAndExt = phoneTrackerViewModel.getPhoneNumber(preferenceHelper, customer)
                secondInput.setText(phoneAndExt.first)
                firstInput.setText(phoneAndExt.second)
            }

            val submitButton = submitButton
            val disclaimer = titleText
            val phoneInput = secondInput

            phoneInput.addTextChangedListener(phoneTextWatcher)

            // The disclaimer text is HTML from resources, and tapping anywhere on it opens the
            // localized terms page.
            disclaimer.text = Html.fromHtml(resources.getString(R.string.tracker_disclaimer), Html.FROM_HTML_MODE_LEGACY)
            disclaimer.setOnClickListener {
                Analytics.trackEvent(Analytics.Builder("Pizza Tracker Search").eventName("Terms of Use").build())
                TextWebActivity.openActivity(this@PhoneTrackerActivity, HttpUtil.getLocalizedUrl(appConfiguration.termsUrl))
            }
            // Sets the starting state from the pre-filled text; after that, phoneTextWatcher
            // decides the button state on every edit.
            submitButton.isEnabled = secondInput.text.length >= MIN_PHONE_LEGNTH
            submitButton.setOnClickListener {
                Analytics.trackEvent(Analytics.Builder("Pizza Tracker Search").eventName("Track Order").build())
                dismissSoftKeyBordIfAny(this@PhoneTrackerActivity)
                // Clears any earlier result list before the new search begins.
                phoneTrackerAdapter?.updatedOrderItems(null)
                val phoneWatcher = secondInput
                val extWatcher = firstInput
                val phone = phoneWatcher.text.toString()
                val extension = extWatcher.text.toString()
                // Only customers who are not authorized have the entered number saved, so their
                // next visit pre-fills it through the view model.
                if (CustomerAgent.getCustomer(session) !is AuthorizedCustomer) {
                    PreferenceProvider.getPreferencesHelper().setTrackerPhoneNumberAndExtension(phone, extension)
                }
                phoneTrackerViewModel.getOrderListForPhoneNumber(phoneWatcher.text.toString(), extWatcher.text.toString(), session)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Analytics.trackPageView(Analytics.Builder("Pizza Tracker Search", "/pizza_tracker_search").build())
    }

    /**
     * Normalizes the phone field as it is typed. Edits made to s here run afterTextChanged again
     * on the new text before the outer call continues.
     */
    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { /* Unused */ }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* Unused */ }

        override fun afterTextChanged(s: Editable) {
            // A number may not begin with 0 or 1, so a lone first character of either is cleared
            // with a message.
            if (s.length == 1) {
                if (s.toString() == ZERO) {
                    Snackbar.make(binding.coordinator, R.string.error_first_phone_num_is_zero, Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.error_generic_got_it)) { }
                        .show()
                    s.clear()
                } else if (s.toString() == ONE) {
                    Snackbar.make(binding.coordinator, R.string.error_first_phone_num_is_one, Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.error_generic_got_it)) { }
                        .show()
                    s.clear()
                }
            }
            // From ten characters on, a country prefix is stripped: "+15551234567" (12 characters)
            // becomes "5551234567", and "15551234567" loses its leading 1, leaving ten characters
            // either way.
            if (s.length >= MIN_PHONE_LEGNTH) {
                val phone = s.toString().trim()
                if (s.toString().trim().startsWith("+1")) {
                    s.clear()
                    s.append(phone.substring(2))
                } else if (s.toString().trim().startsWith(ONE)) {
                    s.clear()
                    s.append(phone.substring(1))
                } else if (s.length > MIN_PHONE_LEGNTH) {
                    Snackbar.make(binding.coordinator, R.string.error_phone_too_long, Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.error_generic_got_it)) { }
                        .show()
                }
            }
            // Submission is allowed only at exactly ten characters, which s reflects after any
            // prefix stripping above.
            binding.submitButton.isEnabled = s.length == MIN_PHONE_LEGNTH
        }
    }

    companion object {
        private const val MIN_PHONE_LEGNTH = 10
        private const val ZERO = "0"
        private const val ONE = "1"
        private const val EXTRA_PHONE = "phoneTracker.phone"
        private const val EXTRA_EXT = "phoneTracker.ext"

        /**
         * Opens an empty search whose fields are filled from saved or customer data.
         */
        fun newIntent(context: Context): Intent = Intent(context, PhoneTrackerActivity::class.java)

        fun newIntent(context: Context, phoneNumber: String, extensionNumber: String?): Intent {
            return Intent(context, PhoneTrackerActivity::class.java).apply {
                putExtra(EXTRA_PHONE, phoneNumber)
                // A null extension is stored as an empty string, so onAfterViews can read the
                // extra as non-null.
                putExtra(EXTRA_EXT, extensionNumber ?: "")
            }
        }
    }
}
