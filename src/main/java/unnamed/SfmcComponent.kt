package unnamed

import android.content.Context

/**
 * What the Marketing Cloud setup needs: the application context and the environment to register with.
 */
class SfmcComponent(@JvmField val context: Context, @JvmField val environment: SfmcEnvironment)
