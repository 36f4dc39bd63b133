package com.bralenor.bot

import android.text.SpannableString
import android.text.TextUtils
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.widget.TextView
import com.bralenor.bot.models.AudioConfig
import com.bralenor.bot.models.AudioRequest
import com.bralenor.bot.models.Input
import com.bralenor.bot.models.Voice

/**
 * Helpers of the assistant: links in the bot's plain-text answers and the text-to-speech request.
 */
object BotUtil {

    private const val AUDIO_ENCODING = "MP3"

    /**
     * Shows [text] in [textView]; the first web address in it becomes [span], clickable, and is put in the
     * view's tag, where the span's click reads it.
     */
    @JvmStatic
    fun convertUrlToHyperLinkIfAny(textView: TextView, text: String?, span: ClickableSpan) {
        if (text == null) {
            textView.text = null
            return
        }
        val matcher = Patterns.WEB_URL.matcher(text)
        if (!matcher.find()) {
            textView.text = text
            return
        }
        val spannable = SpannableString(text)
        spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.tag = matcher.group()
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The synthesize request for [text] spoken by the voice [name] (its language is the name's first two
     * parts, e.g. "en-US" of "en-US-Wavenet-D"), answered as MP3, which GCTextToSpeechHelper plays.
     */
    @JvmStatic
    fun createRequest(text: String, name: String, speakingRate: String, pitch: String): AudioRequest =
        AudioRequest(
            Input("<speak>${TextUtils.htmlEncode(text)}</speak>"),
            Voice(name.split("-").take(2).joinToString("-"), name),
            AudioConfig(AUDIO_ENCODING, speakingRate, pitch)
        )
}
