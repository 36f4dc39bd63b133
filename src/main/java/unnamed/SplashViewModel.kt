package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.ViewModel

/**
 * The launcher's logic: once the launch is settled it opens the main screen with the link and tracker data.
 */
class SplashViewModel : ViewModel() {

    /**
     * Opens the main screen (by class name: HomeActivity comes with its own part) the way HomeActivity.openActivity
     * does, then closes the splash.
     */
    fun onLaunchReady(activity: Activity, launchData: LaunchData) {
        activity.startActivity(Intent().apply {
            component = ComponentName(activity, HOME_ACTIVITY)
            launchData.trackerExtras?.let { putExtras(it) }
            launchData.trackerAction?.let { action = it }
            launchData.uri?.let { data = it }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        activity.finish()
    }

    /** Nothing in the tree says what the user init starts; the launch does not wait for it. */
    suspend fun fireUserInit() {}

    /** Nothing in the tree says what CSC starts; the launch does not wait for it. */
    suspend fun launchCSC(activity: Activity) {}

    private companion object {
        const val HOME_ACTIVITY = "com.bralenor.dommain.presentation.HomeActivity"
    }
}
