package unnamed

import android.app.Application

/**
 * Startup work of DOMApplication.startBackgroundTasks, run on the IO dispatcher. Nothing in the tree says what it
 * starts beyond its input (the application), so it holds no work yet.
 */
class BackgroundInitializer(private val application: Application) {
    suspend fun initialize() {}
}

/**
 * Runs on the application's scope once the Marketing Cloud setup has been called. Nothing in the tree says what it
 * does beyond its inputs (the application and the Marketing Cloud component), so it holds no work yet.
 */
class BranchInitializer(private val application: Application, private val sfmcComponent: SfmcComponent) {
    suspend fun initialize() {}
}
