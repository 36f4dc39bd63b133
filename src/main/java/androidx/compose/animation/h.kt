/*
 * Packs many unrelated two-argument callbacks into one function class: each instance stores an
 * integer kind and a captured target, and invoke switches on kind to pick a branch. Each branch
 * casts both arguments and the target to the types it expects. A kind paired with a target of the
 * wrong type is not caught at construction and fails with a ClassCastException only when invoke
 * runs. Several branches forward a composer into composable content, while others compute packed
 * layout offsets, order selection positions or launch coroutines, and any kind not matched by 0 to
 * 24 reaches the final branch.
 */
package androidx.compose.animation

import android.app.Application
import android.content.Context
import androidx.compose.foundation.gestures.j2
import androidx.compose.foundation.gestures.k2
import androidx.compose.foundation.text.h2
import androidx.compose.runtime.m2
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Lambda

public class h : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch of invoke; it is set once in a constructor, so an instance always runs
     * the same branch.
     */
    @JvmField
    public val kind: Int

    /**
     * Captured state for the chosen branch; its required type depends on kind, for example a
     * Context that is also an Application for the final branch.
     */
    @JvmField
    public val target: Any?

    public constructor(arity: Int, kind: Int, target: Any?) : super(2) {
        // The arity argument is ignored; super always receives 2, so the lambda reports two
        // parameters whichever constructor is used.
        this.kind = kind
        this.target = target
    }

    /**
     * Same result as the three-argument constructor, with the arguments given target first.
     */
    public constructor(target: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val initialState = p1 as o0
                val targetState = p2 as o0
                val postExit = o0.PostExit
                // True only when both states are the same PostExit constant and the flag e on the
                // target's c is false; any other pair of states returns false.
                return initialState === postExit && targetState === postExit && !(target as g1 as h1).c.e
            }
            // Composable wrapper: the caller's changed int is read but discarded, and the target
            // is composed with flags built by l.Q(1) instead.
            1 -> {
                val composer = p1 as androidx.compose.runtime.p
                (p2 as Number).toInt()
                (target as androidx.compose.animation.core.m0).a(composer, androidx.compose.runtime.l.Q(1))
                return Unit
            }
            2 -> {
                val change = p1 as androidx.compose.ui.input.pointer.v
                val dragAmount = (p2 as Number).toFloat()
                // The change is acted on through a() before the amount is stored; the amount
                // overwrites d on the captured holder, so only the latest amount survives between
                // calls.
                change.a()
                (target as kotlin.jvm.internal.b0).d = dragAmount
                return Unit
            }
            3 -> {
                val velocityX = (p1 as Number).toFloat()
                val velocityY = (p2 as Number).toFloat()
                val node = target as k2
                // Starts a coroutine in the node's scope with both velocity components and returns
                // true at once, without waiting for that coroutine.
                kotlinx.coroutines.f0.A(node.A0(), null, null, j2(node, velocityX, velocityY, null), 3)
                return true
            }
            4 -> {
                val size = (p1 as Number).toInt()
                val layoutDirection = p2 as androidx.compose.ui.unit.m
                // The start is fixed at 0, so the result depends only on size and layout
                // direction.
                return (target as androidx.compose.ui.i).a(0, size, layoutDirection)
            }
            5 -> {
                // Only the low 32 bits of the packed size are passed on, e.g. a low word of 40 is
                // aligned as an extent of 40; layoutDirection is not used in this branch.
                val packedSize = (p1 as androidx.compose.ui.unit.l).a
                val layoutDirection = p2 as androidx.compose.ui.unit.m
                // The aligned value goes into the low 32 bits, the high 32 bits stay zero.
                val packedOffset = ((target as androidx.compose.ui.j).a(0, (packedSize and 0xffffffffL).toInt())
                    .toLong() and 0xffffffffL) or (0L shl 32)
                return androidx.compose.ui.unit.j(packedOffset)
            }
            6 -> {
                val packedSize = (p1 as androidx.compose.ui.unit.l).a
                val layoutDirection = p2 as androidx.compose.ui.unit.m
                // Passes zero as the first argument and the whole packed size, so the target
                // handles both halves in one call.
                val packedOffset = (target as androidx.compose.ui.f).a(0L, packedSize, layoutDirection)
                return androidx.compose.ui.unit.j(packedOffset)
            }
            7 -> {
                val packedSize = (p1 as androidx.compose.ui.unit.l).a
                val layoutDirection = p2 as androidx.compose.ui.unit.m
                // The aligned value goes into the high 32 bits, the low 32 bits stay zero.
                val packedOffset = ((target as androidx.compose.ui.e).a(0, (packedSize shr 32).toInt(), layoutDirection)
                    .toLong() shl 32) or (0L and 0xffffffffL)
                return androidx.compose.ui.unit.j(packedOffset)
            }
            8 -> {
                val scope = p1 as androidx.compose.foundation.lazy.grid.l
                (p2 as Number).toInt()
                // The captured span function is called with the scope and its field a is rewrapped
                // in a new b; the index argument is ignored.
                val span = ((target as Function1<Any?, Any?>).invoke(scope)
                        as androidx.compose.foundation.lazy.grid.b).a
                return androidx.compose.foundation.lazy.grid.b(span)
            }
            9 -> {
                p1 as androidx.compose.foundation.gestures.v1
                val index = (p2 as Number).toInt()
                val state = target as androidx.compose.foundation.pager.e0
                // The index is mapped to a page by state.i and written into the mutable holder s,
                // so anything reading s sees the new page.
                val page = state.i(index)
                (state.s as m2).o(page)
                return Unit
            }
            10 -> {
                p1 as androidx.compose.runtime.saveable.b
                val value = (p2 as Number).toLong()
                // Returns the long unchanged when i1.a accepts it for the target, otherwise null.
                return if (androidx.compose.foundation.text.selection.i1.a(
                        target as androidx.compose.foundation.text.selection.e1,
                        value
                    )
                ) value else null
            }
            11 -> {
                val composer = p1 as androidx.compose.runtime.p
                (p2 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.u
                // c0 opens a group with this key and p(false) closes it; the two calls must stay
                // paired around the read.
                composerImpl.c0(-1744780674)
                val text = (target as androidx.compose.foundation.text.m1).resolvedString(composerImpl, 0)
                composerImpl.p(false)
                return text
            }
            12 -> {
                val composer = p1 as androidx.compose.runtime.p
                (p2 as Number).toInt()
                androidx.compose.foundation.text.x0.h(
                    target as androidx.compose.foundation.text.selection.r1,
                    composer,
                    androidx.compose.runtime.l.Q(1)
                )
                return Unit
            }
            13 -> {
                p1 as androidx.compose.ui.input.pointer.v
                val offset = (p2 as androidx.compose.ui.geometry.b).a
                (target as androidx.compose.foundation.text.o1).d(offset)
                return Unit
            }
            14 -> {
                val composer = p1 as androidx.compose.runtime.p
                (p2 as Number).toInt()
                (target as h2).a(composer, androidx.compose.runtime.l.Q(1))
                return Unit
            }
            15 -> {
                val first = p1 as androidx.compose.foundation.text.selection.q
                val second = p2 as androidx.compose.foundation.text.selection.q
                val containerCoordinates = target as androidx.compose.ui.layout.x
                // Each item's coordinates are mapped into the container's space; an item without
                // coordinates counts as position 0.
                val firstCoordinates = first.c()
                val secondCoordinates = second.c()
                val firstPosition = if (firstCoordinates != null) containerCoordinates.b(firstCoordinates, 0L) else 0L
                val secondPosition = if (secondCoordinates != null) containerCoordinates.b(secondCoordinates, 0L) else 0L
                // The low 32 bits hold the bits of the y float and the high 32 bits those of x;
                // e.g. two items both at y 10f fall through to comparing their x values.
                val firstY = (firstPosition and 0xffffffffL).toInt()
                val secondY = (0xffffffffL and secondPosition).toInt()
                // Same row: order by x, otherwise order by y.
                return if (Float.fromBits(firstY) == Float.fromBits(secondY)) {
                    androidx.media3.common.audio.b.g(
                        Float.fromBits((firstPosition shr 32).toInt()),
                        Float.fromBits((secondPosition shr 32).toInt())
                    )
                } else {
                    androidx.media3.common.audio.b.g(Float.fromBits(firstY), Float.fromBits(secondY))
                }
            }
            16 -> {
                val accumulated = p1 as androidx.compose.ui.s
                var element: androidx.compose.ui.s = p2 as androidx.compose.ui.q
                val composer = target as androidx.compose.runtime.p
                // An element of type n carries a factory; it is invoked with the empty modifier
                // and this composer, and the result is expanded through a.b before being chained
                // onto the accumulator with e.
                if (element is androidx.compose.ui.n) {
                    val factory = element.b as Function3<Any?, Any?, Any?, Any?>
                    element = androidx.compose.ui.a.b(
                        composer,
                        factory.invoke(androidx.compose.ui.p.a, composer, 0) as androidx.compose.ui.s
                    )
                }
                return accumulated.e(element)
            }
            17 -> {
                val virtualViewId = (p1 as Number).toInt()
                val node = p2 as androidx.compose.ui.semantics.t
                (target as androidx.compose.ui.contentcapture.f).j(virtualViewId, node)
                return Unit
            }
            18 -> {
                val composer = p1 as androidx.compose.runtime.p
                val changed = (p2 as Number).toInt()
                // changed 2 (low two bits 10) gives shouldCompose false, while 0, 1 or 3 give
                // true; T receives this together with bit 0, and when T returns false, W() is
                // called in place of the body.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    (target as AbstractComposeView).a(composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            19 -> {
                val composer = p1 as androidx.compose.runtime.p
                (p2 as Number).toInt()
                (target as ComposeView).a(composer, androidx.compose.runtime.l.Q(1))
                return Unit
            }
            20 -> {
                val composer = p1 as androidx.compose.runtime.p
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // Q and n0 act as remember: the slot is read, and only when it holds the empty
                    // marker o.a is the default block stored, so later compositions reuse the same
                    // instance.
                    var semanticsBlock = composerImpl.Q()
                    if (semanticsBlock === androidx.compose.runtime.o.a) {
                        semanticsBlock = androidx.compose.ui.window.b.g
                        composerImpl.n0(semanticsBlock)
                    }
                    // The state holder's value is read on every pass through this branch, so a new
                    // content lambda is used from the next composition on.
                    org.slf4j.helpers.f.h(
                        androidx.compose.ui.semantics.r.b(
                            androidx.compose.ui.p.a,
                            false,
                            semanticsBlock as Function1<Any?, Any?>
                        ),
                        (target as androidx.compose.runtime.b1).getValue() as Function2<Any?, Any?, Any?>,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as androidx.compose.runtime.p
                (p2 as Number).toInt()
                (target as androidx.compose.ui.window.q).a(composer, androidx.compose.runtime.l.Q(1))
                return Unit
            }
            22 -> {
                val composer = p1 as androidx.compose.runtime.p
                (p2 as Number).toInt()
                (target as androidx.compose.ui.window.w).a(composer, androidx.compose.runtime.l.Q(1))
                return Unit
            }
            23 -> {
                val composer = p1 as androidx.compose.runtime.p
                (p2 as Number).toInt()
                // Same pattern as kind 1: the incoming flags are dropped and l.Q(1) is passed for
                // the navigation target.
                com.facebook.appevents.cloudbridge.e.a(
                    target as androidx.navigation.compose.m,
                    composer,
                    androidx.compose.runtime.l.Q(1)
                )
                return Unit
            }
            24 -> {
                val value = p1 as String?
                val error = p2 as com.kount.api.d
                (target as Function2<Any?, Any?, Any?>).invoke(value, error)
                com.kount.api.analytics.c.f = false
                return Unit
            }
            else -> {
                // Reached by any kind outside 0 to 24: scope and parameters are only type-checked,
                // and the target is returned cast to Application.
                p1 as org.koin.core.scope.a
                p2 as org.koin.core.parameter.a
                return target as Context as Application
            }
        }
    }
}
