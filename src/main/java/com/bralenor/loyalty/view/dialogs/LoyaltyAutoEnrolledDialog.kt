/*
 * Shows an untitled loyalty auto-enrolment dialog with three parts: a terms paragraph in which
 * three phrases from string resources become blue links that open fixed URLs through
 * openOnlyBrowserImplicitIntent, a fully underlined news line, and close and dismiss buttons that
 * both just dismiss. All view setup runs from onViewCreated through onAfterViews, so it relies on
 * the binding inflated in onCreateView, and onDestroyView clears that binding. buildSpannable
 * finds each phrase in the text and attaches a span made by clickableLink.
 */
package com.bralenor.loyalty.view.dialogs

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.bralenor.views.custom.FontUtil
import com.vallerel.R
import com.vallerel.databinding.LoyaltyAutoEnrolledDialogBinding

class LoyaltyAutoEnrolledDialog : DialogFragment() {
  private var _binding: LoyaltyAutoEnrolledDialogBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
   * NullPointerException because _binding is null.
   */
  private val binding get() = _binding!!
  private val learnMoreUrl = "https://www.pizzeria.example/en/pages/customer/#!/customer/rewards/"
  private val customerSupportUrl = "https://support.helpdesk.example/Shop/index.html"
  private val termsAndConditionUrl = "https://www.pizzeria.example/en/pages/rewards/#!/rewards/"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = LoyaltyAutoEnrolledDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Drops the view references so the fragment does not hold a destroyed view hierarchy, and it
    // happens before the superclass call.
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    onAfterViews()
  }

  private fun onAfterViews() {
    setupTerms()
    setupButton()
    setupGreatNews()
    // The close button and the dismiss button (set up in setupButton) behave the same: each only
    // dismisses the dialog.
    val clickListener = View.OnClickListener { dismiss() }
    binding.closeButton.setOnClickListener(clickListener)
  }

  private fun setupButton() {
    val dismissClickListener = View.OnClickListener { dismiss() }
    binding.dismissButton.setOnClickListener(dismissClickListener)
    FontUtil.applyDominosFont(binding.dismissButton)
  }

  private fun setupTerms() {
    val priceText = getString(R.string.loyalty_auto_enrolment_terms_text)
    val termsTextView = binding.termsText
    termsTextView.apply {
      setLinksClickable(true)
      // ClickableSpan receives taps only when the TextView uses a movement method such as
      // LinkMovementMethod; without this line the links would draw but not respond.
      movementMethod = LinkMovementMethod.getInstance()
      // The context passed here is the TextView's own context, and the link spans capture it for
      // opening the browser and resolving the link colour.
      val spannable = buildSpannable(context, priceText)
      setText(spannable, android.widget.TextView.BufferType.SPANNABLE)
    }
  }

  private fun setupGreatNews() {
    val text = requireContext().getString(R.string.loyalty_auto_enrolment_great_news_text)
    val spByte = SpannableString(text)
    // Flags 0 with a range from 0 to text.length underlines every character of the news text.
    spByte.setSpan(UnderlineSpan(), 0, text.length, 0)
    binding.greatNewsText.text = spByte
  }

  // Turns the learn-more, customer-support and terms phrases inside the text into browser links.
  private fun buildSpannable(context: Context, sourceText: String): SpannableString {
    val spannable = SpannableString(sourceText)
    val red = context.getString(R.string.loyalty_auto_enrolment_learn_more_text)
    val customerSupport = context.getString(R.string.loyalty_auto_enrolment_customer_support_text)
    val termAndCondition = context.getString(R.string.loyalty_auto_enrolment_terms_and_condition_text)
    // Each phrase must occur in the terms text. indexOf links only the first match and returns -1
    // when there is none, and setSpan rejects a negative start.
    val redIndex = sourceText.indexOf(red, 0, ignoreCase = false)
    val customerSupportIndex = sourceText.indexOf(customerSupport, 0, ignoreCase = false)
    val termAndConditionIndex = sourceText.indexOf(termAndCondition, 0, ignoreCase = false)
    
    val learnMoreSpan = clickableLink(context, learnMoreUrl)
    val customerSupportSpan = clickableLink(context, customerSupportUrl)
    val termAndConditionSpan = clickableLink(context, termsAndConditionUrl)
    
    spannable.setSpan(learnMoreSpan, redIndex, redIndex + red.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(customerSupportSpan, customerSupportIndex, customerSupportIndex + customerSupport.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(termAndConditionSpan, termAndConditionIndex, termAndConditionIndex + termAndCondition.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    
    return spannable
  }

  private fun clickableLink(context: Context, url: String): ClickableSpan {
    return object : ClickableSpan() {
      override fun onClick(widget: View) {
        // Uses the fixed URL captured for this span, so each of the three spans opens a different
        // page.
        openOnlyBrowserImplicitIntent(context, url)
      }

      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The super call applies the default link styling, and this line then replaces only the
        // colour, so the underline from super stays.
        ds.color = context.getColor(R.color.hyperlink_blue_text)
      }
    }
  }

  companion object {
    fun newInstance() = LoyaltyAutoEnrolledDialog()
  }
}
