/*
 * Plays the bundled loading video on a loop in a VideoView, with a background image shown until
 * the video is prepared. The HomeActivity that owns it forwards pause, resume and stop, so
 * playback follows the screen's lifecycle.
 */
package com.bralenor.loadingscreen

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.widget.ImageView
import android.widget.VideoView

import com.bralenor.R
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible

class LoadingScreenDelegate(
    activity: HomeActivity,
    private val videoView: VideoView,
    private val bgImage: ImageView
) {

    init {
        setUpLoadingScreenABTestVideo(videoView, activity)
    }

    private fun setUpLoadingScreenABTestVideo(videoView: VideoView, context: Context) {
        val videoUri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.loading_screen_android)
        videoView.setVideoURI(videoUri)
        // Plays without requesting audio focus, so other audio is not interrupted.
        videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        videoView.start()

        // Runs once the media is ready: the screen is not kept on, playback loops, the video
        // becomes visible and the image is hidden.
        videoView.setOnPreparedListener { mp: MediaPlayer ->
            mp.setScreenOnWhilePlaying(false)
            mp.isLooping = true // Set looping

            videoView.alpha = 1f
            bgImage.setViewGone()
        }
    }

    fun onPause() {
        if (videoView.isPlaying)
            videoView.pause()
    }

    fun onResume() {
        if (videoView.isPlaying.not())
            videoView.start()
    }

    fun onStop(initialLaunchLoadSuccess: Boolean) {
        // After a successful initial load, stopping hides the video and shows the static image
        // again.
        if (initialLaunchLoadSuccess) { // Don't show if initial app load success
            videoView.alpha = 0f
            bgImage.setViewVisible()
        }
    }
}
