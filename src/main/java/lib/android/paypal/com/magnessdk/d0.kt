/*
 * Implements many unrelated single-method interfaces in one class whose int d only changes
 * toString. It supplies a wall-clock time source, a cache that stores nothing, an
 * EditTextPreference summary, a SQLite open helper factory, MediaCodec creation and setup, and
 * data sources from AssetFileDescriptor slices. The companion checks event names against a shared
 * set of names that passed before, writes JSON strings and builds ViewModel providers. g calls m
 * to create the codec, then configures and starts it.
 */
package lib.android.paypal.com.magnessdk

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.view.Surface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.h1
import androidx.lifecycle.l1
import androidx.lifecycle.n1
import androidx.lifecycle.x0
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.R
import com.caverock.androidsvg.p2
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * d = 1 makes toString return "CompositionErrorContext"; any other value uses the default.
 */
class d0(@JvmField val d: Int) : kotlin.coroutines.h, androidx.compose.ui.text.font.y, androidx.lifecycle.viewmodel.b,
  androidx.media3.exoplayer.mediacodec.i, androidx.preference.e<Preference>, androidx.sqlite.db.c, com.bumptech.glide.load.i<Any>,
  com.bumptech.glide.load.engine.cache.a, com.bumptech.glide.load.resource.bitmap.g0<Any>,
  com.bumptech.glide.manager.f, com.google.android.datatransport.runtime.time.a {
  /**
   * Wall-clock milliseconds, so values can jump when the system clock is changed.
   */
  override fun b(): Long = System.currentTimeMillis()
  /**
   * Lookups always miss, and h drops every value it is given.
   */
  override fun e(key: com.bumptech.glide.load.h): File? = null
  override fun h(key: com.bumptech.glide.load.h, result: coil.network.h) {}

  fun t(accessToken: String) {
    // The inner lock on the same monitor is reentrant, so the nesting cannot deadlock.
    synchronized(this) {
      com.facebook.l.g(com.facebook.x.INCLUDE_ACCESS_TOKENS)
      synchronized(this) {
        com.facebook.internal.t.e.put(accessToken, "ACCESS_TOKEN_REMOVED")
      }
    }
  }

  @Synchronized
  fun o(): com.facebook.internal.e {
    val accessTokenAppId = com.facebook.internal.s.b(com.facebook.l.b())
    // A null lookup falls back to com.facebook.internal.e.d.e().
    if (accessTokenAppId == null) {
      return com.facebook.internal.e.d.e()
    }
    return accessTokenAppId.d
  }

  override fun c(preference: Preference): CharSequence? {
    // Any preference other than EditTextPreference throws ClassCastException here.
    val dialogPreference: Preference = preference as EditTextPreference
    val text = (dialogPreference as EditTextPreference).text
    // isEmpty treats null and "" alike, so both show the not_set string.
    if (TextUtils.isEmpty(text)) {
      return dialogPreference.d.getString(R.string.not_set)
    }
    return text
  }

  override fun d(activity: FragmentActivity) {}

  override fun f(configuration: androidx.sqlite.db.b): androidx.sqlite.db.d {
    return androidx.sqlite.db.framework.i(configuration.c as Context, configuration.d as String?,
      configuration.e as androidx.media3.common.util.h, configuration.a, configuration.b)
  }

  @Throws(IOException::class)
  override fun g(configuration: p2): androidx.media3.exoplayer.mediacodec.j {
    // Nullable so the catch blocks release the codec only if m succeeded.
    var codec: MediaCodec? = null
    try {
      codec = m(configuration)
      Trace.beginSection("configureCodec")
      val surface = configuration.g as Surface?
      // 8 detaches the output surface when the codec supports it.
      val flags = if (surface == null && (configuration.d as androidx.media3.exoplayer.mediacodec.m).h && Build.VERSION.SDK_INT >= 35) 8 else 0
      codec.configure(configuration.e as MediaFormat?, surface, configuration.h as MediaCrypto?, flags)
      Trace.endSection()
      Trace.beginSection("startCodec")
      // MediaCodec must be configured before it is started.
      codec.start()
      Trace.endSection()
      return androidx.work.impl.model.c(codec, configuration.i as com.braintreepayments.api.d?)
    } catch (configureException: IOException) {
      // Failures release the codec before rethrowing, so its native resources are not kept; the
      // caller sees the original exception.
      codec?.release()
      throw configureException
    } catch (configureException: RuntimeException) {
      codec?.release()
      throw configureException
    }
  }

  @Throws(IOException::class)
  override fun j(extractor: MediaExtractor, o: Any) {
    val descriptor = o as AssetFileDescriptor
    // Offset and length limit reading to the asset's slice of the shared file.
    extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
  }

  override fun k(retriever: MediaMetadataRetriever, o: Any) {
    val descriptor = o as AssetFileDescriptor
    retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
  }

  fun p(value: Int): Int {
    // p(7) returns 6; every other value returns 3.
    if (value == 7) {
      return 6
    }
    return 3
  }

  /**
   * Adds nothing to the digest, and clear does nothing.
   */
  override fun a(buffer: ByteArray, value: Any, messageDigest: MessageDigest) {}

  override fun clear() {}

  override fun toString(): String {
    return when (d) {
      1 -> "CompositionErrorContext"
      else -> super.toString()
    }
  }

  companion object {
    @JvmField
    var e_3: d0? = null
    @JvmField
    var f: d0? = null

    @JvmStatic
    fun n(): String {
      // A random UUID in its 36-character text form.
      val uuid: UUID = UUID.randomUUID()
      return uuid.toString()
    }

    @JvmStatic
    fun q(behavior: com.facebook.x, tag: String, string: String) {
      s(behavior, tag, string)
    }

    @JvmStatic
    fun r(behavior: com.facebook.x, tag: String, format: String?, vararg args: Any?) {
      // r and s only pass behavior to com.facebook.l.g; tag and text are not used.
      com.facebook.l.g(behavior)
    }

    @JvmStatic
    fun s(behavior: com.facebook.x, tag: String, string: String) {
      com.facebook.l.g(behavior)
    }

    @JvmStatic
    fun i(name: String?) {
      // Names of 1 to 40 characters pass this check; null, "" or a 41-character name throw.
      if (name == null || name.length == 0 || name.length > 40) {
        val shownName = name ?: "<None Provided>"
        throw com.facebook.i(String.format(Locale.ROOT, "Identifier '%s' must be less than %d characters", shownName, 40))
      }
      // The shared set is locked only for each lookup and add, so two threads can both validate a
      // name; adding it twice leaves one entry.
      val validatedNames = com.facebook.appevents.e.i
      val contains: Boolean
      synchronized(validatedNames) {
        contains = validatedNames.contains(name)
      }
      if (!contains) {
        // The first character must be a letter, digit or underscore, and later ones may also be
        // spaces or hyphens: "my event-1" passes, while "-x" and " x" fail.
        val pattern = Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$")
        if (!pattern.matcher(name).matches()) {
          throw com.facebook.i(String.format("Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.", name))
        }
        synchronized(validatedNames) {
          validatedNames.add(name)
        }
      }
    }

    /**
     * Writes [value] to [sink] as a quoted JSON string, escaping the characters that need it.
     */
    @JvmStatic
    fun u(sink: okio.j, value: String) {
      // Indexed by character code for ASCII; a null entry means the character is written as is.
      val replacements = com.apollographql.apollo.api.json.b.k
      // 34 is the code of the double quote, which opens and closes the string.
      sink.J0(34)
      val dstLen: Int = value.length
      var last = 0
      for (i in 0 until dstLen) {
        val c: Char = value[i]
        val replacement: String
        if (c < '\u0080') {
          replacement = replacements[c.code] ?: continue
        } else if (c == '\u2028') {
          replacement = "\\u2028"
        } else {
          if (c != '\u2029') continue
          replacement = "\\u2029"
        }
        // Copies each unescaped run in one write: for a"b with the quote escaped, i = 1 writes
        // "a", then the replacement, and sets last to 2, and the final copy writes "b".
        if (last < i) {
          sink.Q0(last, i, value)
        }
        sink.R0(replacement)
        last = i + 1
      }
      if (last < dstLen) {
        sink.Q0(last, dstLen, value)
      }
      sink.J0(34)
    }

    @JvmStatic
    fun l(
      owner: n1,
      factory: x0?,
      mask: Int,
    ): l1 {
      // If mask bit 2 is clear and factory is null, the !! at the end throws.
      var resolvedFactory: h1? = factory
      // Bit 2 of the mask selects the owner's default factory instead of the given one.
      if ((mask and 2) != 0) {
        resolvedFactory = if (owner is androidx.lifecycle.k) owner.defaultViewModelProviderFactory else androidx.lifecycle.viewmodel.internal.b.a_4
      }
      // Extras come from the owner whenever it is androidx.lifecycle.k, whatever the mask.
      val extras: CreationExtras = if (owner is androidx.lifecycle.k) {
        owner.defaultViewModelCreationExtras
      } else {
        androidx.lifecycle.viewmodel.a.b
      }
      return l1(owner.viewModelStore, resolvedFactory!!, extras)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun m(configuration: p2): MediaCodec {
      val codecName: String = (configuration.d as androidx.media3.exoplayer.mediacodec.m).a_4
      val traceSectionName = "createCodec:$codecName"
      Trace.beginSection(traceSectionName)
      // createByCodecName throws IOException when the named codec cannot be created, and g
      // releases nothing in that case.
      val mediaCodec: MediaCodec = MediaCodec.createByCodecName(codecName)
      Trace.endSection()
      return mediaCodec
    }
  }
}
