/*
 * Turns text into speech: it posts a synthesis request through a data source, then plays the
 * base64 MP3 it gets back. performTextToSpeech starts a new thread, which blocks on the request
 * and then hands the audio to playAudio. playAudio stops and releases the current player, builds a
 * new one and reports start, finish and IO errors to the inherited listener. The player field is
 * shared by playAudio and stopSpeaking.
 */
package com.bralenor.bot

import android.media.MediaPlayer
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.data.http.power.PowerRestClient
import com.bralenor.bot.data.SpringTextToSpeechDataSource
import com.bralenor.bot.models.AudioRequest
import java.io.IOException
import java.net.URI
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

internal class GCTextToSpeechHelper(private val name: String, private val speakingRate: String, private val pitch: String, private val apiKey: String?) : TextToSpeechHelper() {
    private var mMediaPlayer: MediaPlayer = MediaPlayer()
    /**
     * The endpoint's path loses its leading slash before it is appended to the configured web URL,
     * so requests go through that host.
     */
    private val mTextToSpeechDataSource: SpringTextToSpeechDataSource = SpringTextToSpeechDataSource(PowerRestClient.getInstance().restTemplate, ConfigProvider.getWebURL() + URI(URL).path.substring(1))

    companion object {
        private const val MEDIA_PLAYER_URL = "data:audio/mp3;base64,"
        private const val URL = "https://texttospeech.googleapis.com/v1beta1/text:synthesize"
    }

    /**
     * runBlocking holds the worker thread until the request returns; a null response skips
     * playback.
     */
    private fun synthesizeInBackground(text: String) = runBlocking {
        val response = async {
            val model: AudioRequest = BotUtil.createRequest(text, name, speakingRate, pitch)
            // The non-null assertion relies on performTextToSpeech having already rejected a null
            // or blank key.
            mTextToSpeechDataSource.getAudioData(model, apiKey!!)
        }
        response.await()?.let {
            val audioContent: String? = it.audioContent
            playAudio(audioContent)
        }
    }

    private fun playAudio(audio: String?) {
        try {
            if (audio?.isBlank() != true && isReadyToPlay!!) {
                stopSpeaking()
                val audioUrl = MEDIA_PLAYER_URL + audio
                // A fresh player for each utterance; the previous one is stopped and released.
                mMediaPlayer.release()
                mMediaPlayer = MediaPlayer()
                mMediaPlayer.apply {
                    setDataSource(audioUrl)
                    // Preparation is asynchronous, so playback starts and onPlaybackStarted fires
                    // only in the prepared callback.
                    prepareAsync()
                    setOnPreparedListener {
                        it.start()
                        listener?.onPlaybackStarted()
                    }
                    setOnCompletionListener {
                        listener?.onPlaybackFinished()
                    }
                }
            }
        } catch (e: IOException) {
            listener?.onPlaybackError(e.message!!)
        }
    }

    override fun performTextToSpeech(text: String?) {
        // Blank text or a missing key returns without telling the listener.
        if (!text.isNullOrBlank() && !apiKey.isNullOrBlank()) {
            Thread {
                synthesizeInBackground(text)
            }.start()
        }
    }

    override fun stopSpeaking() {
        // Stop and reset run only while playing, so a player that is still preparing is left
        // alone.
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.stop()
            mMediaPlayer.reset()
        }
    }
}
