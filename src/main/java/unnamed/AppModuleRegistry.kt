package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The application's extra Koin module (DOMApplication.getExtraModules); nothing the start uses is bound here yet.
 */
object AppModuleRegistry {
    @JvmField
    val module: Module = module { }
}
