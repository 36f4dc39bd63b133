/*
 * Runs one of several actions on a stored payload, chosen by a kind number fixed at construction.
 * Kind 0 builds the "kotlin.Unit" descriptor for the z0 passed in. Kinds 1 to 4 forward to static
 * helpers on okhttp types. Any other kind treats the payload as okio.internal.g and lists class
 * path roots, pairing each directory root with a file system and each jar with one built from its
 * file.
 */
package kotlinx.serialization.internal

import com.bralenor.loyalty.presentation.components.loyaltyPerks.DialogStateHandler
import com.bralenor.loyalty.view.statusmessage.SwitchingFunction1
import com.google.android.libraries.places.internal.va0
import java.io.File
import java.net.URI
import java.util.jar.JarFile
import kotlinx.serialization.descriptors.SerialDescriptor
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

/**
 * Zero-argument function whose action is selected by [kind] and applied to [payload].
 */
class y0(@JvmField val payload: Any, @JvmField val kind: Int) : () -> Any? {
    /**
     * Every call runs the same branch because kind never changes; a payload of the wrong type for
     * its kind throws ClassCastException at the cast.
     */
    override fun invoke(): Any? = when (kind) {
        // z0 uses this branch for its lazy descriptor, which has no element descriptors.
        0 -> com.facebook.appevents.n.i("kotlin.Unit", kotlinx.serialization.descriptors.j.g, arrayOf<SerialDescriptor>(), DialogStateHandler(payload as z0, 21))
        1 -> ConnectPlan.b(payload as Handshake)
        2 -> Http2Connection.R(payload as Http2Connection)
        3 -> RealWebSocket.a(payload as RealWebSocket)
        4 -> RealWebSocket.b(payload as WebSocketWriter)
        else -> {
            // Pairs each class path root with the file system serving it; roots inside jars come first.
            with(payload as okio.internal.g) {
                // Only file: URLs become roots; mapNotNull drops every other protocol.
                val roots = d.getResources("")
                    .toList()
                    .mapNotNull { url -> if (url.protocol == "file") e_3 to va0.g(File(url.toURI())) else null }
                // Each jar on the class path exposes its manifest, so manifest URLs locate the
                // jars themselves.
                val logicals = d.getResources(JarFile.MANIFEST_NAME)
                    .toList()
                    .mapNotNull { manifestUrl ->
                        val text = manifestUrl.toString()
                        // Only jar:file: URLs are handled, and lastIndexOf takes the final '!' as
                        // the end of the jar path.
                        val suffixStart = if (text.startsWith("jar:file:")) text.lastIndexOf("!") else -1
                        if (suffixStart != -1) {
                            // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4,
                            // suffixStart) gives "file:/a/b.jar", which URI.create and File turn
                            // into the jar's path.
                            okio.internal.b.f(va0.g(File(URI.create(text.substring(4, suffixStart)))), e_3, SwitchingFunction1(21)) to okio.internal.g.g
                        } else {
                            // URLs of any other form are skipped.
                            null
                        }
                    }
                // Jar entries come before directory roots in the result.
                logicals + roots
            }
        }
    }
}
