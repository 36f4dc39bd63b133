// Stand-in for the Nina voice SDK's MMF (multimodal framework) types that the first commit's mmf/Observer.java
// reports to (com.nuance.nina; the SDK is not served): the app-facing listeners, the interpretation they get and
// the SDK's logger. Called members only.
package com.nuance.nina.mmf

import android.util.Log

/** The SDK's log. */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}

/** A spoken request's interpretation, with the hints to show next. */
class MMFInterpretation(
    @JvmField val typeOfResult: TypeOfResult,
    @JvmField val hints: List<String>?,
) {
    enum class TypeOfResult { INITIAL_STATE, SUCCESS }
}

/** Told about prompts the SDK plays. */
interface PromptListener {
    fun onPromptStarted(requestId: String?)
    fun onPromptStopped(requestId: String?)
    fun onPromptError(requestId: String?, message: String?)
    fun onPromptQueueEmptied()
}

/** The app-facing listener of the MMF: connection, grammars and interpretation. */
interface MMFListener {
    enum class MMFConnectionStatus { SESSION_EXPIRED, NETWORK_UNREACHABLE, REQUEST_FAILED, APPLICATION_MUST_UPGRADE }
    enum class MMFAudioState { START_OF_SPEECH, END_OF_SPEECH, AUDIO, LISTENING, STOPPED }
    enum class MMFInterpretationStatus { INTERPRETATION_ERROR, SPEECH_CONNECTIVITY_ERROR, SESSION_EXPIRED }

    fun onConnected()
    fun onDisconnected()
    fun onConnectionFailed(status: MMFConnectionStatus)
    fun onHintsAvailable(hints: List<String>)
    fun onInterpretationAvailable(interpretation: MMFInterpretation)
    fun onNoInterpretationAvailable(interpretation: MMFInterpretation, reason: String)
    fun onInterpretationProgress(state: MMFAudioState, energy: Float)
    fun onErrorDuringInterpretation(status: MMFInterpretationStatus, message: String?)
    fun onDynamicGrammarsCompleted(requestId: String?)
    fun onDynamicGrammarsFailed(requestId: String?, message: String?)
}
