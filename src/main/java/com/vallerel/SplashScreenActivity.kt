/*
 * Routes a launch intent before the app's content is shown. In onCreate, web links on supported
 * hosts that have no in-app target are handed to an external browser, and plain relaunches of an
 * already-running task are finished. Otherwise the URI, tracker action and a filtered copy of the
 * tracker extras are stored in the shared SplashLaunchState. onStart then runs handleIntent once.
 * Non-Branch intents publish that state at once, while Branch links wait up to seven seconds for
 * the Branch callback, which sets requiresLogin before publishing.
 */
package com.vallerel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import io.branch.referral.Branch
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber
import unnamed.BranchLinkUtils
import unnamed.DeepLinkUtils
import unnamed.LaunchData
import unnamed.SplashLaunchState
import unnamed.SplashScreenContent
import unnamed.SplashViewModel
import unnamed.toLogMessage

@Suppress("DEPRECATION")
class SplashScreenActivity : ComponentActivity() {

    /**
     * Scoped to this activity and kept across configuration changes by the viewModels() delegate.
     */
    private val viewModel: SplashViewModel by viewModels()
    /**
     * The callback forwards launch data, with this activity, to the view model's onLaunchReady.
     */
    private val launchState: SplashLaunchState = SplashLaunchState { launchData ->
        viewModel.onLaunchReady(this, launchData)
    }
    /**
     * Makes onStart handle the intent only once per instance, even if the activity is stopped and
     * started again.
     */
    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AndroidX splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // A web link on a Domino's host that the app does not handle itself is
        // passed on to an external browser (never to this app).
        val deepLinkIntent = intent
        // Only http or https links whose lowercased host is in supportedHosts are considered for
        // the browser.
        val candidateUri = deepLinkIntent.data?.takeIf { uri ->
            uri.scheme?.lowercase() in setOf("http", "https") &&
                uri.host?.lowercase() in DeepLinkUtils.supportedHosts
        }
        // The link goes to the browser only when this lambda returns true. A supported-host link
        // that is not an app link always goes. An app link with an order key, a query target, a
        // path target or an in-app match stays in the app.
        val fallbackUrl = candidateUri?.takeIf { uri ->
            if (!DeepLinkUtils.isAppLink(uri)) {
                return@takeIf true
            }
            if (uri.scheme.equals("dominos", ignoreCase = true)) {
                return@takeIf false
            }
            // Lowercasing and trimming the trailing slash make "/Menu/" and "/menu" match the same
            // inAppPaths entry.
            val path = (uri.path?.lowercase() ?: "").trimEnd('/')
            val orderKey = DeepLinkUtils.getOrderKey(uri)
            val hasInAppTarget =
                (!orderKey.isNullOrBlank()) ||
                    DeepLinkUtils.getQueryTarget(uri) != null ||
                    DeepLinkUtils.getPathTarget(uri) != null ||
                    DeepLinkUtils.isInAppLink(uri)
            if (hasInAppTarget) return@takeIf false
            path !in DeepLinkUtils.inAppPaths
        }
        if (fallbackUrl != null) {
            // Lists the apps that register as browsers through the main-selector intent.
            val browserIntents = packageManager.queryIntentActivities(
                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER),
                PackageManager.MATCH_ALL,
            )
            val selfPkg = packageName
            // Takes the first browser that is not this app.
            val chosenBrowser = browserIntents.asSequence()
                .map { it.activityInfo.packageName }
                .filter { it != selfPkg }
                .firstOrNull()

            if (chosenBrowser != null) {
                try {
                    // The BROWSABLE category and explicit package open the link in that browser
                    // directly, with no chooser.
                    startActivity(Intent(Intent.ACTION_VIEW, fallbackUrl).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        setPackage(chosenBrowser)
                    })
                    // Finishing and returning here skips all splash and launch work.
                    finish()
                    return
                } catch (e: ActivityNotFoundException) {
                    Timber.tag("DOMINOS-DEEPLINK").e(fallbackUrl.toLogMessage())
                } catch (e: SecurityException) {
                    Timber.tag("DOMINOS-DEEPLINK").e(fallbackUrl.toLogMessage())
                }
            } else {
                Timber.tag("DOMINOS-DEEPLINK").w(fallbackUrl.toLogMessage())
            }
            // Reached when no browser exists or the start failed; the app then continues without
            // the URI.
            Timber.tag("DOMINOS-SPLASH").w(fallbackUrl.toLogMessage())
        }

        val hasData = intent.data != null
        // A tracker launch is recognized by either the intent action or the extra_tracker_action
        // extra.
        val isTracker = intent.action == TRACKER_ACTION || intent.getStringExtra("extra_tracker_action") == TRACKER_ACTION
        if (!isTaskRoot && !hasData && !isTracker) {
            // Plain relaunch of a task that is already running
            finish()
            return
        }

        // When the action itself is TRACKER_ACTION, the intent's own extras are the fallback
        // source. Only the five listed string keys are copied, so a bundle holding StoreID plus an
        // unrelated key yields just StoreID. An empty copy becomes null.
        val trackerExtras = if (isTracker) {
            (intent.getBundleExtra("extra_tracker_extras") ?: if (intent.action == TRACKER_ACTION) intent.extras else null)
                ?.let { bundle ->
                    Bundle().apply {
                        listOf("StoreID", "StoreOrderID", "OrderKey", "PulseOrderGuid", "Phone").forEach { key ->
                            bundle.getString(key)?.let { putString(key, it) }
                        }
                    }.takeIf { !it.isEmpty }
                }
        } else {
            null
        }
        val baseState = LaunchData(
            uri = intent.data,
            trackerAction = if (isTracker) TRACKER_ACTION else null,
            trackerExtras = trackerExtras,
            requiresLogin = false,
        )
        // A link already handed to the browser is not opened in the app as well
        val resolvedState = if (fallbackUrl != null) baseState.copy(uri = null) else baseState
        // Launch data is written only while the launch is not yet handled. The extras bundle is
        // copied so the stored state does not share the intent's bundle.
        if (!launchState.launchHandled) {
            launchState.launchData = resolvedState.copy(
                trackerExtras = resolvedState.trackerExtras?.let { Bundle(it) },
            )
        }

        setContent {
            SplashScreenContent()
        }

        // The two coroutines run concurrently in the lifecycle scope and are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.fireUserInit()
        }

        lifecycleScope.launch {
            viewModel.launchCSC(this@SplashScreenActivity)
        }
    }

    override fun onStart() {
        super.onStart()
        // The isFinishing check skips handling when onCreate has already finished the activity.
        if (!isFinishing && !started) {
            started = true
            lifecycleScope.launch {
                handleIntent(intent)
            }
        }
    }

    suspend fun handleIntent(intent: Intent) {
        val branchUri = intent.data?.takeIf { BranchLinkUtils.isBranchLink(it.toString()) }
        if (branchUri == null) {
            // For non-Branch intents, the state is published immediately with requiresLogin false.
            launchState.stopSplash = true
            launchState.launchData = launchState.launchData?.copy(requiresLogin = false)
            launchState.publish()
            return
        }

        // Bridges the Branch callback to this coroutine. complete only takes the first value, so
        // later callbacks change nothing.
        val branchResult = CompletableDeferred<Boolean>()
        val onBranchResult: (Boolean) -> Unit = { branchResult.complete(it) }
        Branch.sessionBuilder(this)
            .withData(intent.data)
            .withCallback(
                Branch.BranchReferralInitListener { _, error ->
                    val isInvalidBranchLink = error != null
                    // Reports true when Branch returns an error, and that value becomes
                    // requiresLogin.
                    onBranchResult(isInvalidBranchLink)
                },
            )
            .init()

        // Branch gets at most seven seconds to answer
        var requiresLogin = false
        // On timeout the result is null, requiresLogin stays false and the URI is logged. A
        // callback arriving after seven seconds is ignored.
        val result = withTimeoutOrNull(7000.milliseconds) { branchResult.await() }
        if (result != null) {
            requiresLogin = result
        } else {
            Timber.tag("DOMINOS-SPLASH").w((intent.data ?: Uri.EMPTY).toLogMessage())
        }
        if (!requiresLogin) {
            Timber.tag("DOMINOS-SPLASH").w(branchUri.toLogMessage())
        }
        // Same order as the non-Branch path: stop the splash, update the launch data, then
        // publish.
        launchState.stopSplash = true
        launchState.launchData = launchState.launchData?.copy(requiresLogin = requiresLogin)
        launchState.publish()
    }

    private companion object {
        const val TRACKER_ACTION = "TRACKER_ACTION"
    }
}
