/*
 * Declares the Koin module that includes the config module and provides one SfmcComponent for the
 * PROD environment.
 */
package unnamed

import com.bralenor.config.appConfigModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The application's own Koin module.
 */
object AppModules {
    @JvmField
    val module: Module = module {
        includes(appConfigModule)
        single { SfmcComponent(androidContext(), SfmcEnvironment.PROD) }
    }
}
