package unnamed

import android.net.Uri
import android.os.Bundle

/**
 * What the splash hands to the main screen: the link it was opened with, the tracker request from a push, and
 * whether the Branch link could not be resolved.
 */
data class LaunchData(
    val uri: Uri?,
    val trackerAction: String?,
    val trackerExtras: Bundle?,
    val requiresLogin: Boolean,
)
