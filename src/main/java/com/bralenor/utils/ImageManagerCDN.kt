package com.bralenor.utils

import com.bralenor.App
import com.bralenor.helper.PreferenceProvider
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener

/**
 * The product images the older screens load from the CDN (through Glide's cache).
 */
object ImageManagerCDN {

    /**
     * A configuration with a new image cache version drops the cached images, so changed pictures are
     * loaded anew; the version is kept in the preferences. Runs off the main thread (the start's
     * configuration task), as clearing Glide's disk cache must.
     */
    @JvmStatic
    fun handleCacheVersion(imageCacheVersion: Int) {
        val preferences = PreferenceProvider.getPreferencesHelper()
        if (preferences.imageCacheVersion != imageCacheVersion) {
            Glide.get(App.getInstance()).clearDiskCache()
            preferences.imageCacheVersion = imageCacheVersion
        }
    }

    /** Loads the image at [url] into [imageView]; nothing for a missing view or a blank address. */
    @JvmStatic
    fun addImageFromUrl(imageView: ImageView?, url: String?) {
        if (imageView == null || url.isNullOrBlank()) return
        Glide.with(imageView).load(url).into(imageView)
    }

    /** Loads the image at [url] into [imageView], scaled to fit inside the view and centred. */
    @JvmStatic
    fun addImageFromUrlCentered(imageView: ImageView, url: String?) {
        if (url.isNullOrBlank()) return
        Glide.with(imageView).load(url).fitCenter().into(imageView)
    }

    /** Loads the image at [url] at the given size ([com.bumptech.glide.request.target.Target.SIZE_ORIGINAL]: as it is). */
    @JvmStatic
    fun addImageFromUrlOverridingSize(imageView: ImageView, url: String?, width: Int, height: Int) {
        if (url.isNullOrBlank()) return
        Glide.with(imageView).load(url).override(width, height).into(imageView)
    }

    /** Shows a drawable of the app as a still image (the first frame of an animated one). */
    @JvmStatic
    fun addBitMapImage(imageView: ImageView, @DrawableRes drawable: Int) {
        Glide.with(imageView).asBitmap().load(drawable).into(imageView)
    }

    /** Plays an animated drawable (GIF) of the app; [listener] is told when it is ready or failed. */
    @JvmStatic
    fun addGifImage(imageView: ImageView, listener: RequestListener<GifDrawable>?, @DrawableRes drawable: Int) {
        Glide.with(imageView).asGif().load(drawable).listener(listener).into(imageView)
    }
}
