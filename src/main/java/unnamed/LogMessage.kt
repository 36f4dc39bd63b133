package unnamed

import android.net.Uri

/**
 * A link as it may be logged: scheme, host and path, without the query or fragment that can hold codes or tokens.
 */
fun Uri.toLogMessage(): String = "link ${scheme.orEmpty()}://${host.orEmpty()}${path.orEmpty()}"
