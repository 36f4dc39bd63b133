/*
 * Base type for speech helpers: callers set listener and isReadyToPlay, then call
 * performTextToSpeech or stopSpeaking.
 */
package com.bralenor.bot

abstract class TextToSpeechHelper {
    interface Listener {
        fun onPlaybackStarted()
        fun onPlaybackFinished()
        fun onPlaybackError(error:String)
    }

    var isReadyToPlay: Boolean? = true
    var listener: Listener? = null

    abstract fun performTextToSpeech(text: String?)
    abstract fun stopSpeaking()
}
