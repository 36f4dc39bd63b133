/*
 * Runs one of six bodies chosen by kind, using the two captured values first and second together
 * with the two call arguments. Kinds 0 to 2 forward to named functions. Kind 3 reads state held in
 * mapNode and passes each value to l.P or l.M through the composer taken from arg1, then runs
 * content once a googleMap value is present. Kind 4 forwards to t0.a, and every other kind writes
 * a coroutine context element into an array slot. Each branch casts its inputs at once, so pairing
 * a kind with the wrong payload fails with a ClassCastException before any work is done.
 */
package com.bralenor.domsettings.presentation.view

import androidx.compose.foundation.layout.y1
import androidx.compose.material3.g5
import androidx.compose.material3.internal.e1
import androidx.compose.runtime.l
import androidx.compose.runtime.o
import androidx.compose.runtime.p
import androidx.compose.runtime.p2
import androidx.compose.runtime.u
import androidx.compose.ui.platform.h1
import androidx.compose.ui.unit.m

import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domsettings.domain.SettingsViewUiData
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import com.bralenor.domtracker.presentation.view.TrackerViewPageState
import com.bralenor.domtracker.presentation.view.createOcpOrderInfoItem
import com.bralenor.domtracker.presentation.view.onTrackerFeedbackSubmit
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel
import com.google.android.gms.maps.LocationSource
import com.google.maps.android.compose.d0
import com.google.maps.android.compose.g1
import com.google.maps.android.compose.i
import com.google.maps.android.compose.j
import com.google.maps.android.compose.j1
import com.google.maps.android.compose.t0

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * kind picks the branch in invoke, and first and second must hold exactly the types that branch
 * casts them to, so every construction site has to pair each kind with its matching payload.
 */
class ViewContentFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    // The third argument is not stored.
    constructor(state: e1, content: () -> Unit, changed: Int) : this(4, state, content)

    /**
     * Kinds 3, 4 and the default return Unit; kinds 0 to 2 return whatever the forwarded function
     * returns.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            // first is the settings data and second the g5 value, while arg1 and arg2 go through
            // unchanged as p and Int.
            0 -> createTopNavigationIfNotFullScreen(
                first as SettingsViewUiData,
                second as g5,
                arg1 as p,
                arg2 as Int
            )

            1 -> createOcpOrderInfoItem(
                first as TrackerViewPageUIState,
                second as OrderInformation,
                arg1 as p,
                arg2 as Int
            )

            // Unlike kinds 0 and 1, both call arguments here are Strings, passed after the view
            // model and the page state.
            2 -> onTrackerFeedbackSubmit(
                first as TrackerPageViewModel,
                second as TrackerViewPageState,
                arg1 as String,
                arg2 as String
            )

            3 -> {
                val mapNode = first as j1

                val googleMapState = mapNode.c
                @Suppress("UNCHECKED_CAST")
                val content = second as Function2<p, Int, Unit>
                val composer = arg1 as p
                val composer2 = arg2 as Int
                // The body runs unless the low two bits of composer2 equal 2 and F() returns true,
                // in which case W() runs instead; for example composer2 = 6 gives 6 and 3 = 2, so
                // F() decides, while composer2 = 1 gives 1 and always runs the body.
                if (composer2 and 3 != 2 || !(composer as u).F()) {
                    val composerImpl = composer as u
                    composerImpl.c0(-1929095045)

                    // The applier must be a d0 for this cast to succeed; factory and view are its
                    // fields g and h.
                    val applier = composerImpl.a_4
                    val mapViewImpl = applier as d0
                    val factory = mapViewImpl.g
                    val view = mapViewImpl.h

                    // Hides the map's children from accessibility services.
                    val hideFromAccessibility = (mapNode.a as p2).value as Boolean
                    // Only a true value changes the view; a later false does not set the mode back
                    // here.
                    if (hideFromAccessibility) {
                        view.setImportantForAccessibility(4)
                    }

                    // Read from CompositionLocals
                    val density = composerImpl.j(h1.h) as androidx.compose.ui.unit.c
                    val layoutDirection = composerImpl.j(h1.n) as m
                    // Boolean or does not short-circuit, so f, h, f and d all run on every pass,
                    // and a true result from any one of them forces a new g1 below.
                    val changed = composerImpl.f(mapNode) or
                            composerImpl.h(factory) or
                            composerImpl.f(density) or
                            composerImpl.d(
                                layoutDirection.ordinal
                            )
                    // A new g1 is built and stored with n0 only when an input changed or Q returns
                    // o.a; otherwise the instance from the previous pass is reused.
                    var next = composerImpl.Q()
                    if (changed || next === o.a) {
                        next = g1(mapNode, factory, density, layoutDirection)
                        composerImpl.n0(next)
                    }

                    // The stored value is used as a zero-argument function and is handed to k only
                    // when S is true; otherwise q0 runs instead.
                    @Suppress("UNCHECKED_CAST")
                    val update = next as () -> Any?
                    if (applier !is d0) {
                        l.z()
                        throw NullPointerException()
                    }

                    // Starts the node group, then creates the map node or reuses the current one.
                    composerImpl.X(null, 125, 1, null)
                    composerImpl.r_2 = true

                    if (composerImpl.S) composerImpl.k(update) else composerImpl.q0()
                    // density, layoutDirection, mapType, contentPadding and later googleMap go
                    // through l.P, each paired with its own setter.
                    l.P(composerImpl, density, com.google.maps.android.compose.m.g)
                    l.P(
                        composerImpl,
                        layoutDirection,
                        com.google.maps.android.compose.m.i
                    )
                    val mapType = (mapNode.b as p2).value as String?
                    l.P(
                        composerImpl,
                        mapType,
                        com.google.maps.android.compose.m.j
                    )
                    val contentPadding = (mapNode.d as p2).value as y1?
                    l.P(
                        composerImpl,
                        contentPadding,
                        com.google.maps.android.compose.h1(factory, 16)
                    )

                    // Every other property goes through l.M with an h1 built from factory and a
                    // distinct index; of the indices 0 to 21, only 16 is handled by l.P.
                    val locationSource = (mapNode.e as p2).value as LocationSource?

                    l.M(
                        composerImpl,
                        locationSource,
                        com.google.maps.android.compose.h1(factory, 17)
                    )

                    // Indices 18 to 21 always receive false, whatever mapNode holds.
                    l.M(composerImpl, false, com.google.maps.android.compose.h1(factory, 18))

                    l.M(composerImpl, false, com.google.maps.android.compose.h1(factory, 19))

                    l.M(composerImpl, false, com.google.maps.android.compose.h1(factory, 20))

                    l.M(composerImpl, false, com.google.maps.android.compose.h1(factory, 21))

                    // Indices 0 and 1 always receive null.
                    l.M(
                        composerImpl,
                        null,
                        com.google.maps.android.compose.h1(factory, 0)
                    )

                    l.M(
                        composerImpl,
                        null,
                        com.google.maps.android.compose.h1(factory, 1)
                    )

                    // Indices 2 to 4 take fields of mapNode.a(), 5 takes the Int? held in
                    // mapNode.h, and 6, 8 and 10 to 14 take fields of mapNode.b().
                    l.M(
                        composerImpl,
                        mapNode.a().a,
                        com.google.maps.android.compose.h1(factory, 2)
                    )
                    l.M(
                        composerImpl,
                        mapNode.a().b_3,
                        com.google.maps.android.compose.h1(factory, 3)
                    )
                    l.M(
                        composerImpl,
                        mapNode.a().c,
                        com.google.maps.android.compose.h1(factory, 4)
                    )
                    l.M(
                        composerImpl,
                        (mapNode.h as p2).value as Int?,
                        com.google.maps.android.compose.h1(factory, 5)
                    )
                    l.M(
                        composerImpl,
                        mapNode.b().a,
                        com.google.maps.android.compose.h1(factory, 6)
                    )

                    // Indices 7, 9 and 15 always receive true.
                    l.M(composerImpl, true, com.google.maps.android.compose.h1(factory, 7))
                    l.M(
                        composerImpl,
                        mapNode.b().b_3,
                        com.google.maps.android.compose.h1(factory, 8)
                    )

                    l.M(composerImpl, true, com.google.maps.android.compose.h1(factory, 9))

                    l.M(
                        composerImpl,
                        mapNode.b().c,
                        com.google.maps.android.compose.h1(factory, 10)
                    )
                    l.M(
                        composerImpl,
                        mapNode.b().d,
                        com.google.maps.android.compose.h1(factory, 11)
                    )
                    l.M(
                        composerImpl,
                        mapNode.b().e,
                        com.google.maps.android.compose.h1(factory, 12)
                    )
                    l.M(
                        composerImpl,
                        mapNode.b().f,
                        com.google.maps.android.compose.h1(factory, 13)
                    )
                    l.M(
                        composerImpl,
                        mapNode.b().g,
                        com.google.maps.android.compose.h1(factory, 14)
                    )

                    l.M(composerImpl, true, com.google.maps.android.compose.h1(factory, 15))
                    // May be null here; l.a below runs the content only once the map is
                    // available.
                    val googleMap = (googleMapState as p2).value as i?
                    l.P(
                        composerImpl,
                        googleMap,
                        com.google.maps.android.compose.m.h
                    )

                    composerImpl.p(true)
                    composerImpl.p(false)

                    t0.c(composerImpl, 0)

                    // googleMap is read once, so the m.h update and this check see the same value
                    // within one pass.
                    if (googleMap != null) {
                        l.a(
                            j.a.a(googleMap),
                            content,
                            composerImpl,
                            8
                        )
                    }

                } else {
                    (composer as u).W()
                }
                // Every path, including the one that calls W(), returns Unit.
                Unit
            }
            // The secondary constructor produces this kind; t0.a receives state, content and the p
            // from arg1, with l.Q(1) as its last argument.
            4 -> {
                val state = first as e1
                @Suppress("UNCHECKED_CAST")
                val content = second as () -> Unit
                val markerTag = arg1 as p
                arg2 as Int

                t0.a(
                    state,
                    content,
                    markerTag,
                    l.Q(1)
                )

                Unit
            }

            else -> {
                // The element is written at index.element and the shared counter is then advanced,
                // so repeated calls with one IntRef fill contexts in order: starting at 0 with a
                // size-2 array, two calls fill slots 0 and 1 and leave the counter at 2. A third
                // call throws ArrayIndexOutOfBoundsException after the counter has already moved
                // to 3. arg1 must be Unit, or the cast fails.
                val contexts = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                arg1 as Unit
                val element = arg2 as CoroutineContext.Element
                contexts[index.element++] = element

                Unit
            }
        }
    }
}
