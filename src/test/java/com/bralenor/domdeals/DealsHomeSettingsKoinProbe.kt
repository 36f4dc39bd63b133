package com.bralenor.domdeals

import com.bralenor.domdeals.infrastructure.DOMDealsDI
import com.bralenor.domhomepage.infrastructure.HomePageDI
import com.bralenor.domsettings.infrastructure.DOMSettingsDI
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Probe (not committed): which definitions of the deals, home and settings modules fail to resolve in the running app. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class DealsHomeSettingsKoinProbe {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun probe() {
        loadKoinModules(DOMDealsDI.module + HomePageDI.module + DOMSettingsDI.module)
        val koin = GlobalContext.get()
        val mods = DOMDealsDI.module + HomePageDI.module + DOMSettingsDI.module
        mods.flatMap { it.mappings.values }.map { it.beanDefinition }.distinct().forEach { def ->
            val r = runCatching { koin.get<Any>(def.primaryType, def.qualifier) }
            println("PROBE " + def.primaryType.simpleName + " " + (def.qualifier ?: "") + " -> " +
                (r.exceptionOrNull()?.let { generateSequence(it) { e -> e.cause }.last().toString().take(220) } ?: "ok"))
        }
    }
}
