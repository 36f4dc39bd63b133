package unnamed

/**
 * Holds the launch until the splash may stop; [publish] hands the launch data to [onLaunch] once.
 */
class SplashLaunchState(private val onLaunch: (LaunchData) -> Unit) {
    var launchData: LaunchData? = null
    var stopSplash = false
    var launchHandled = false
        private set

    fun publish() {
        val data = launchData
        if (launchHandled || !stopSplash || data == null) return
        launchHandled = true
        onLaunch(data)
    }
}
