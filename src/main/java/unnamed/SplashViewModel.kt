package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.bralenor.dommain.presentation.HomeActivity

/**
 * The launcher's logic: once the launch is settled it opens the main screen with the link and tracker data.
 */
class SplashViewModel : ViewModel() {

    /** Opens the main screen with the link and tracker data, then closes the splash. */
    fun onLaunchReady(activity: Activity, launchData: LaunchData) {
        HomeActivity.openActivity(activity, launchData.trackerAction, launchData.trackerExtras, launchData.uri)
        activity.finish()
    }

    /** Nothing in the tree says what the user init starts; the launch does not wait for it. */
    suspend fun fireUserInit() {}

    /** Nothing in the tree says what CSC starts; the launch does not wait for it. */
    suspend fun launchCSC(activity: Activity) {}
}
