package com.bralenor.utils

import com.bralenor.App
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.config.model.CouponConfig
import android.graphics.drawable.Drawable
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

    /** A menu product's (or side's) picture of the CDN by its image code; nothing for a blank code. */
    @JvmStatic
    fun addMenuImage(imageView: ImageView?, imageCode: String?) {
        if (imageCode.isNullOrBlank()) return
        addImageFromUrl(imageView, ConfigProvider.getRootURL() + "images/menu/" + imageCode + ".png")
    }

    /** A product's large picture (product details, upsells) of the CDN by its code; nothing for a blank code. */
    @JvmStatic
    fun addProductDetailImage(imageView: ImageView?, productCode: String?) {
        if (productCode.isNullOrBlank()) return
        addImageFromUrl(imageView, ConfigProvider.getRootURL() + "images/menu/detail/" + productCode + ".png")
    }

    /** The St. Jude donation upsell's picture of the CDN (STJUDE, STJUDE-es for Spanish). */
    @JvmStatic
    fun addStJudeUpsellImage(imageView: ImageView?, imageName: String?) {
        addProductDetailImage(imageView, imageName)
    }

    /** A menu category's tile picture of the CDN by its image code. */
    @JvmStatic
    fun addCategoryImage(imageView: ImageView?, imageCode: String?) {
        if (imageCode.isNullOrBlank()) return
        addImageFromUrl(imageView, ConfigProvider.getRootURL() + "images/menu/categories/" + imageCode + ".png")
    }

    /**
     * A coupon's picture in the coupon lists: the wide banner form for the list's first coupon, else the tile; the
     * priority coupon of the configuration ([couponConfig]) shows under its own code.
     */
    @JvmStatic
    @JvmOverloads
    fun addCouponListImage(imageView: ImageView?, imageCode: String?, isBanner: Boolean, couponConfig: CouponConfig? = null) {
        val code = couponConfig?.couponCode?.takeIf { it.isNotBlank() } ?: imageCode
        if (code.isNullOrBlank()) return
        addImageFromUrl(imageView, ConfigProvider.getRootURL() + "images/coupons/" + (if (isBanner) "banner/" else "") + code + ".png")
    }

    /** An upsell pop-up's picture of the CDN by its name (e.g. the cheese upsell's). */
    @JvmStatic
    fun addUpsellImage(imageView: ImageView?, imageName: String?) {
        if (imageName.isNullOrBlank()) return
        addImageFromUrl(imageView, ConfigProvider.getRootURL() + "images/upsell/" + imageName + ".png")
    }

    /** A product's picture in an upsell pop-up (the ranch upsell) by its code. */
    @JvmStatic
    fun addProductPopupImage(imageView: ImageView?, productCode: String?) {
        if (productCode.isNullOrBlank()) return
        addImageFromUrl(imageView, ConfigProvider.getRootURL() + "images/menu/popup/" + productCode + ".png")
    }

    /** A driver badge's picture of the market's CDN folder in its language ([market]/[language]/[imageName]). */
    @JvmStatic
    fun addDriverBadgeImageFromUrl(imageView: ImageView?, imageName: String?, market: String?, language: String?) {
        if (imageName.isNullOrBlank()) return
        addImageFromUrl(imageView, ConfigProvider.getRootURL() + "images/badges/" + market.orEmpty().lowercase() + "/" +
            language.orEmpty() + "/" + imageName + ".png")
    }

    /** The tracker's post-order promotion picture by its name; [listener] hides the view when it fails. */
    @JvmStatic
    fun addPostOrderPromoImage(imageView: ImageView, imageName: String?, listener: RequestListener<Drawable>?) {
        if (imageName.isNullOrBlank()) return
        Glide.with(imageView).load(ConfigProvider.getRootURL() + "images/promo/" + imageName + ".png").listener(listener).into(imageView)
    }
}
