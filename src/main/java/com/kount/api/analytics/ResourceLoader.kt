/*
 * Combines a raw-resource loader, a connectivity-manager supplier, a variation-aware font loader
 * and two static helpers in one class. The variant comes from the constructor: 0 with no
 * arguments, 1 with only a context, or any caller value with two arguments. y, a, c and d branch
 * on the variant, and 4 selects AssetFileDescriptor handling in a, c and d. populateModel copies a
 * string map into a fresh AnalyticsState.locationData. supportsFormat maps a format's MIME type to
 * one of three results.
 */
package com.kount.api.analytics

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build

import androidx.compose.ui.text.font.b0
import androidx.compose.ui.text.font.z
import androidx.compose.ui.text.i0
import androidx.core.content.res.j
import androidx.media3.common.e0
import androidx.media3.common.o

import com.bumptech.glide.load.model.n
import com.bumptech.glide.load.model.r
import com.bumptech.glide.load.model.s
import com.facebook.appevents.codeless.i
import com.facebook.appevents.ml.h

import com.kount.api.analytics.model.AnalyticsErrorLog
import com.kount.api.analytics.model.LocationData

import java.io.IOException
import java.io.InputStream
import java.util.HashMap

/**
 * Opens raw resources and builds resource model loaders, the kind being chosen by [variant].
 * Also loads resource fonts and supplies the connectivity manager.
 */
class ResourceLoader : s<Int,
        InputStream>, com.bumptech.glide.load.model.f,
    com.bumptech.glide.util.g {

    /**
     * The one-argument constructor stores the application context, and the two-argument one stores
     * the context as given; y, get and loadFont require it to be set.
     */
    var appContext: Context? = null
    /**
     * In y, variants 4 and 5 pass this instance on, 6 asks the factory for an Int to InputStream
     * loader, and every other value falls to the else branches.
     */
    val variant: Int

    companion object {
        /**
         * Fills [AnalyticsState.locationData] from the collected key/value pairs.
         */
        @JvmStatic
        fun populateModel(data: HashMap<String, String>) {
            // locationData is replaced wholesale, so keys missing from this map end up null
            // instead of keeping earlier values.
            try {
                AnalyticsState.locationData = LocationData()
                AnalyticsState.locationData!!.city = if ((data["city"] != null)) data["city"] else null
                AnalyticsState.locationData!!.country = if ((data["country"] != null)) data["country"] else null
                AnalyticsState.locationData!!.deviceCookie =
                    if ((data["dc"] != null)) data["dc"] else null
                AnalyticsState.locationData!!.dcEt = if ((data["dc_et"] != null)) data["dc_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.fingerprintEt =
                    if ((data["fingerprint_et"] != null)) data["fingerprint_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.geocodingEt =
                    if ((data["geocoding_et"] != null)) data["geocoding_et"]!!.toDoubleOrNull() else null
                // parseBoolean gives true only for "true", ignoring case; any other present
                // string, such as "yes", gives false, and a missing key stays null.
                AnalyticsState.locationData!!.fst =
                    if ((data["fst"] != null)) java.lang.Boolean.parseBoolean(data["fst"]) else null
                AnalyticsState.locationData!!.isoCountryCode =
                    if ((data["iso_country_code"] != null)) data["iso_country_code"] else null
                AnalyticsState.locationData!!.ln = if ((data["ln"] != null)) data["ln"] else null
                AnalyticsState.locationData!!.lnEt = if ((data["ln_et"] != null)) data["ln_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.ltm = if ((data["ltm"] != null)) data["ltm"]?.toLongOrNull() else null
                AnalyticsState.locationData!!.lat = if ((data["lat"] != null)) data["lat"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.lon = if ((data["lon"] != null)) data["lon"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.mdl = if ((data["mdl"] != null)) data["mdl"] else null
                AnalyticsState.locationData!!.mdlEt = if ((data["mdl_et"] != null)) data["mdl_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.odc = if ((data["odc"] != null)) data["odc"] else null
                AnalyticsState.locationData!!.odcEt = if ((data["odc_et"] != null)) data["odc_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.orgName = if ((data["org_name"] != null)) data["org_name"] else null
                AnalyticsState.locationData!!.os = if ((data["os"] != null)) data["os"] else null
                AnalyticsState.locationData!!.osEt = if ((data["os_et"] != null)) data["os_et"]!!.toDoubleOrNull() else null
                // Postal codes are parsed as Long, so "01234" becomes 1234 and a code containing
                // letters becomes null.
                AnalyticsState.locationData!!.postalCode =
                    if ((data["postal_code"] != null)) data["postal_code"]?.toLongOrNull() else null
                AnalyticsState.locationData!!.region = if ((data["region"] != null)) data["region"] else null
                AnalyticsState.locationData!!.sa = if ((data["sa"] != null)) data["sa"] else null
                AnalyticsState.locationData!!.saEt = if ((data["sa_et"] != null)) data["sa_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.st = if ((data["st"] != null)) data["st"] else null
                AnalyticsState.locationData!!.sv = if ((data["sv"] != null)) data["sv"] else null
                AnalyticsState.locationData!!.street = if ((data["street"] != null)) data["street"] else null
                AnalyticsState.locationData!!.systemEt =
                    if ((data["system_et"] != null)) data["system_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.ta = if ((data["ta"] != null)) data["ta"] else null
                AnalyticsState.locationData!!.tf = if ((data["tf"] != null)) data["tf"] else null
                AnalyticsState.locationData!!.t0 = if ((data["t0"] != null)) data["t0"] else null
                AnalyticsState.locationData!!.locationEt =
                    if ((data["location_et"] != null)) data["location_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.taEt = if ((data["ta_et"] != null)) data["ta_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.tfEt = if ((data["tf_et"] != null)) data["tf_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.t0Et = if ((data["t0_et"] != null)) data["t0_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.e = if ((data["e"] != null)) data["e"]?.toLongOrNull() else null
                AnalyticsState.locationData!!.eEt = if ((data["e_et"] != null)) data["e_et"]!!.toDoubleOrNull() else null
                AnalyticsState.locationData!!.dmm = if ((data["dmm"] != null)) data["dmm"] else null
                AnalyticsState.locationData!!.dmmEt =
                    if ((data["dmm_et"] != null)) data["dmm_et"]!!.toDoubleOrNull() else null
            } catch (e: NumberFormatException) {
                // On failure, locationData keeps the fields assigned before the throw, and the
                // error replaces any earlier entry under this class name.
                AnalyticsState.errors!![ResourceLoader::class.java.simpleName] =
                    AnalyticsErrorLog(e.toString(), e.localizedMessage)
            } catch (e: NullPointerException) {
                AnalyticsState.errors!![ResourceLoader::class.java.simpleName] =
                    AnalyticsErrorLog(e.toString(), e.localizedMessage)
            } catch (e: Exception) {
                AnalyticsState.errors!![ResourceLoader::class.java.simpleName] =
                    AnalyticsErrorLog(e.toString(), e.localizedMessage)
            }
        }

        /**
         * Returns the image decoding capability for the format's MIME type.
         */
        @JvmStatic
        fun supportsFormat(format: o): Int {
            // There are three outcomes: a null type or one that e0.j rejects gives the (0,0,0,0)
            // result, a listed image type gives (4,0,0,0), and any other type that passes gives
            // (1,0,0,0).
            val mimeType = format.n
            if (mimeType != null && e0.j(mimeType)) {
                when (mimeType) {
                    "image/avif" -> if (Build.VERSION.SDK_INT >= 34) {
                        return androidx.media3.exoplayer.e.b(4, 0, 0, 0)
                    }
                    "image/heic", "image/heif", "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                        return androidx.media3.exoplayer.e.b(4, 0, 0, 0)
                }
                return androidx.media3.exoplayer.e.b(1, 0, 0, 0)
            }
            return androidx.media3.exoplayer.e.b(0, 0, 0, 0)
        }
    }

    /**
     * appContext stays null here, so this instance only suits calls that never touch it, such as
     * a, c and d.
     */
    constructor() {
        variant = 0
    }

    /**
     * The application context is kept instead of the passed one. Variant 1 takes the InputStream
     * branches in a, c and d.
     */
    constructor(context: Context) {
        variant = 1
        appContext = context.applicationContext
    }

    /**
     * Variants 4 and 5 build the same result with this loader as the second argument; 6 passes the
     * factory's Int/InputStream loader instead; all other variants build n with the context and 1.
     */
    override fun y(factory: com.bumptech.glide.load.model.x): r {
        return when (variant) {
            4 -> com.bumptech.glide.load.model.b(appContext!!, this)
            5 -> com.bumptech.glide.load.model.b(appContext!!, this)
            6 -> com.bumptech.glide.load.model.b(appContext!!, factory.a(Int::class.javaObjectType, InputStream::class.java))
            else -> n(appContext!!, 1)
        }
    }

    /**
     * Unlike the one-argument constructor, this keeps the context exactly as passed.
     */
    constructor(context: Context, v: Int) {
        variant = v
        appContext = context
    }

    /**
     * The cast result is nullable, so a device without the connectivity service gives null, while
     * a null appContext throws.
     */
    override fun get(): ConnectivityManager? {
        return appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    /**
     * This must agree with c and d: variant 4 opens and closes an AssetFileDescriptor, and every
     * other variant an InputStream.
     */
    override fun a(): Class<*> {
        return when (variant) {
            4 -> AssetFileDescriptor::class.java
            else -> InputStream::class.java
        }
    }


    /**
     * hook is used as a raw resource ID, and the theme is not used.
     */
    override fun c( hook: Int, theme: Resources.Theme?, res: Resources): Any {
        return when (variant) {
            4 -> res.openRawResourceFd(hook)
            else -> res.openRawResource(hook)
        }
    }

    @Throws(IOException::class)
    override fun d(data: Any?) {
        when (variant) {
            4 -> (data as AssetFileDescriptor).close()
            else -> (data as InputStream).close()
        }
    }

    fun loadFont(font: z): Typeface? {
        val context = appContext
        if (font is z) {
            val typefaceResult = j.a(context!!, font.a)!!
            return when (typefaceResult) {
                null -> null
                else -> {
                    val variationSettings = font.d
                    var resultTypeface: Typeface? = typefaceResult
                    val size = Build.VERSION.SDK_INT
                    // Without variation settings, the loaded typeface is returned unchanged.
                    if (variationSettings.a.isNotEmpty()) {
                        // The Paint from b0.a.get() is reused, and one is created and stored with
                        // set when none is there. Clearing the settings first keeps an earlier
                        // call's value from carrying over.
                        val paint = b0.a.get() ?: Paint().also { b0.a.set(it) }
                        paint.fontVariationSettings = null
                        paint.typeface = resultTypeface
                        val features = h.d(context)
                        // fontWeightAdjustment exists from API level 31; Int.MAX_VALUE there is
                        // treated as no adjustment, which gives 0.
                        val weightAdjustmentFactor = size >= 31 && context.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE
                        val adjustment = if (weightAdjustmentFactor) context.resources.configuration.fontWeightAdjustment else 0
                        // With no adjustment, the settings string comes from the compose utility;
                        // otherwise it is built by hand below.
                        paint.fontVariationSettings = when (adjustment) {
                            0 -> androidx.compose.ui.util.a.a(variationSettings.a, null, i0(features), 31)
                            else -> {
                                var derivedStyle = ""
                                var hasWeightVariation = false
                                // Entries are joined with commas and only the wght value is
                                // adjusted. For example, settings with just wdth 80 produce
                                // "'wdth' 80.0", and then the wght default is appended.
                                for (index in variationSettings.a.indices) {
                                    var element = variationSettings.a[index].b()
                                    var variationValue = variationSettings.a[index].a()
                                    if (element == "wght") {
                                        variationValue = i.c0(variationValue + adjustment, 1f, 1000f)
                                        hasWeightVariation = true
                                    }
                                    if (index != 0) {
                                        derivedStyle += ","
                                    }
                                    derivedStyle += "'$element' $variationValue"
                                }
                                // When no wght axis is present, one is added from a base of 400
                                // plus the adjustment, passed through i.c0 with 1 and 1000.
                                if (!hasWeightVariation) {
                                    if (variationSettings.a.isNotEmpty()) derivedStyle += ","
                                    derivedStyle += "'wght' ${i.c0(400f + adjustment, 1f, 1000f)}"
                                }
                                derivedStyle
                            }
                        }
                        // The variation settings stay on the reused Paint, and only its typeface
                        // is returned.
                        resultTypeface = paint.typeface
                    }
                    resultTypeface
                }
            }
        }
        return null
    }
}
