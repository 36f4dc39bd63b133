/*
 * Bundles several three-argument callbacks behind one function class, where the kind chosen at
 * construction selects a branch of invoke and target and secondTarget hold the captured state.
 * Branches measure a layout that may report zero size, compose a labelled context-menu item or a
 * whole menu, feed drag deltas into a channel, pick a pager snap bound, and build remembered
 * pointer and animated-centre modifiers. The composable branches rely on slot order: Q reads the
 * next slot and n0 fills it, so remembered values must be read in the same order on every
 * composition. The shortcut constructors fix kinds 0 to 2, and any kind not matched by 0 to 5
 * reaches the last branch.
 */
package androidx.compose.animation

import androidx.compose.animation.core.b2
import androidx.compose.runtime.p2
import androidx.compose.runtime.x2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.internal.Lambda

public class h0 : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Branch selector; the general constructor accepts any value, and values outside 0 to 5 go to
     * the last branch.
     */
    @JvmField
    public val kind: Int

    @JvmField
    public val target: Any?

    @JvmField
    public val secondTarget: Any?

    public constructor(kind: Int, target: Any?, secondTarget: Any?) : super(3) {
        this.kind = kind
        this.target = target
        this.secondTarget = secondTarget
    }

    /**
     * Kind 1: the label comes from an h instance invoked as a composable, and onClick is stored as
     * target.
     */
    public constructor(labelProvider: h, onClick: Function0<*>) : super(3) {
        kind = 1
        secondTarget = labelProvider
        target = onClick
    }

    /**
     * Kind 2: content fills the menu scope with items, and state is passed when the menu is drawn.
     */
    public constructor(state: androidx.compose.foundation.contextmenu.d, content: Function1<*, *>) : super(3) {
        kind = 2
        target = content
        secondTarget = state
    }

    /**
     * Kind 0: the predicate decides, from the transition's current value, whether the measured
     * size is reported.
     */
    public constructor(predicate: Function1<*, *>, transition: androidx.compose.animation.core.u1) : super(3) {
        kind = 0
        target = predicate
        secondTarget = transition
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val measureScope = p1 as androidx.compose.ui.layout.u0
                // The child is measured before the size is chosen, so a placeable exists even when
                // zero size is reported.
                val placeable = (p2 as androidx.compose.ui.layout.r0).T((p3 as androidx.compose.ui.unit.a).a)
                // When D() is true and the predicate rejects the transition's value, 0x0 is
                // reported; otherwise d and e_3 are packed, e.g. 120 and 48 become (120 shl 32) or
                // 48 and unpack below to width 120 and height 48.
                val packedSize: Long =
                    if (measureScope.D() && !((target as Function1<Any?, Any?>).invoke(
                            ((secondTarget as androidx.compose.animation.core.u1).d as p2).getValue()
                        ) as Boolean)
                    ) {
                        0L
                    } else {
                        (placeable.d.toLong() shl 32) or (placeable.e_3.toLong() and 0xffffffffL)
                    }
                val width = (packedSize shr 32).toInt()
                val height = (0xffffffffL and packedSize).toInt()
                val placementBlock = g0(placeable, 0)
                return measureScope.V(width, height, emptyMap(), placementBlock)
            }
            1 -> {
                val item = p1 as androidx.compose.foundation.contextmenu.d
                val composer = p2 as androidx.compose.runtime.p
                var changed = (p3 as Number).toInt()
                // When bits 1 to 2 carry nothing about item, they are filled from f(item): 4 when
                // f reports a change, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.u).f(item)) 4 else 2
                }
                // 0x13 keeps bits 0, 1 and 4; e.g. changed 18 or 22 masks to 18 and gives
                // shouldCompose false, while 20 masks to 16 and composes.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // The label is produced by invoking the h instance with this composer, and a
                    // blank label is passed to internal.a.c before the item is drawn.
                    val label = (secondTarget as h).invoke(composerImpl, 0) as String
                    if (label.isBlank()) {
                        androidx.compose.foundation.internal.a.c("Label must not be blank")
                    }
                    androidx.compose.foundation.contextmenu.r.b(
                        label,
                        item,
                        target as Function0<Any?>,
                        composerImpl,
                        changed shl 6 and 0x380
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            2 -> {
                p1 as androidx.compose.foundation.layout.b0
                val composer = p2 as androidx.compose.runtime.p
                val changed = (p3 as Number).toInt()
                // 0x11 keeps bits 0 and 4: changed 16 gives shouldCompose false, 17 gives true.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as androidx.compose.runtime.u
                if (composerImpl.T(changed and 1, shouldCompose)) {
                    // One k scope is remembered per call site, so its item list outlives each
                    // composition and content must refill it after clearing.
                    var rememberedScope = composerImpl.Q()
                    if (rememberedScope === androidx.compose.runtime.o.a) {
                        rememberedScope = androidx.compose.foundation.contextmenu.k()
                        composerImpl.n0(rememberedScope)
                    }
                    val menuScope = rememberedScope as androidx.compose.foundation.contextmenu.k
                    val state = secondTarget as androidx.compose.foundation.contextmenu.d
                    // Rebuild the item list before drawing it.
                    menuScope.a.clear()
                    (target as Function1<Any?, Any?>).invoke(menuScope)
                    menuScope.a(state, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            3 -> {
                val down = p1 as androidx.compose.ui.input.pointer.v
                val change = p2 as androidx.compose.ui.input.pointer.v
                val overSlop = (p3 as androidx.compose.ui.geometry.b).a
                val node = target as androidx.compose.foundation.gestures.o0
                // Only downs accepted by the node's predicate u start a drag; a rejected down
                // returns Unit with no effect.
                if ((node.u as Function1<Any?, Any?>).invoke(down) as Boolean) {
                    // On the first accepted down, channel x is created if absent and one coroutine
                    // is launched; z_2 guards this, so later downs reuse the same channel.
                    if (!node.z_2) {
                        if (node.x == null) {
                            node.x = androidx.media3.common.audio.b.a(Int.MAX_VALUE, 6, null)
                        }
                        node.z_2 = true
                        kotlinx.coroutines.f0.A(
                            node.A0(), null, null,
                            androidx.compose.foundation.gestures.n0(node, null), 3
                        )
                    }
                    com.facebook.internal.a0.d(secondTarget as androidx.appcompat.view.menu.h, down)
                    // The delta combines change.c with overSlop through b.d and is sent only if
                    // the channel is present.
                    val delta = androidx.compose.ui.geometry.b.d(change.c, overSlop)
                    val channel = node.x
                    if (channel != null) {
                        channel.f(androidx.compose.foundation.gestures.s(delta))
                    }
                }
                return Unit
            }
            4 -> {
                val velocity = (p1 as Number).toFloat()
                var lowerBound = (p2 as Number).toFloat()
                val upperBound = (p3 as Number).toFloat()
                val state = target as androidx.compose.foundation.pager.d
                val layoutDirection = secondTarget as androidx.compose.ui.unit.m
                // forward starts from N(state, velocity) and is inverted for horizontal layouts
                // that are not left-to-right.
                var forward = com.facebook.internal.a0.N(state, velocity)
                val orientation = state.k().e
                val vertical = androidx.compose.foundation.gestures.m1.Vertical
                // 0: below the velocity threshold, 1: positive fling, 2: negative fling
                var direction = 0
                if (orientation !== vertical && layoutDirection !== androidx.compose.ui.unit.m.Ltr) {
                    forward = !forward
                }
                val pageSize = state.k().b
                // A zero page size gives fraction 0 instead of dividing by zero; fractionPart
                // drops whole pages, e.g. 1.7 pages gives about 0.7.
                val offsetFraction = if (pageSize == 0) {
                    0.0f
                } else {
                    com.facebook.internal.a0.u(state) / pageSize
                }
                val fractionPart = offsetFraction - offsetFraction.toInt()
                val density = state.q_2
                // At or above the threshold converted by i0, the sign alone decides: positive
                // velocity returns upperBound, negative returns lowerBound.
                if (!(Math.abs(velocity) < density.i0(androidx.compose.foundation.gestures.snapping.k.a_4))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                // Below the threshold: past half a page follows forward; else reaching
                // min(threshold, half page) divided by m() goes against forward; else the bound
                // nearer zero wins, e.g. bounds -30 and 70 give -30.
                if (direction == 0) {
                    val snapToUpper = if (Math.abs(fractionPart) > 0.5f) {
                        forward
                    } else if (Math.abs(offsetFraction) >= Math.abs(
                            Math.min(
                                state.q_2.i0(androidx.compose.foundation.pager.h0.a),
                                state.m() / 2.0f
                            ) / state.m()
                        )
                    ) {
                        !forward
                    } else {
                        !(Math.abs(lowerBound) < Math.abs(upperBound))
                    }
                    if (snapToUpper) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    lowerBound = upperBound
                }
                return lowerBound
            }
            5 -> {
                p1 as androidx.compose.ui.s
                val composer = p2 as androidx.compose.runtime.p
                (p3 as Number).toInt()
                val interactionSource = secondTarget as androidx.compose.foundation.interaction.k
                val composerImpl = composer as androidx.compose.runtime.u
                // c0 opens a group ended by p(false) before the return; the slots between are read
                // in a fixed order.
                composerImpl.c0(-102778667)
                var rememberedScope = composerImpl.Q()
                val empty = androidx.compose.runtime.o.a
                if (rememberedScope === empty) {
                    rememberedScope = androidx.compose.runtime.l.r(composerImpl)
                    composerImpl.n0(rememberedScope)
                }
                val coroutineScope = rememberedScope as kotlinx.coroutines.c0
                var rememberedPress = composerImpl.Q()
                if (rememberedPress === empty) {
                    rememberedPress = androidx.compose.runtime.l.F(null)
                    composerImpl.n0(rememberedPress)
                }
                val pressInteraction = rememberedPress as androidx.compose.runtime.b1
                val currentCallback = androidx.compose.runtime.l.J(target as Function1<Any?, Any?>, composerImpl)
                val sourceChanged = composerImpl.f(interactionSource)
                var disposeEffect = composerImpl.Q()
                // The dispose effect e(24, ...) is rebuilt only when the interaction source
                // changes, then registered through l.d with that source.
                if (sourceChanged || disposeEffect === empty) {
                    disposeEffect = e(24, pressInteraction, interactionSource)
                    composerImpl.n0(disposeEffect)
                }
                androidx.compose.runtime.l.d(interactionSource, disposeEffect as Function1<Any?, Any?>, composerImpl)
                // Uses or rather than || so all three comparisons always run, keeping the
                // composer's reads in the same order; any change rebuilds the w1 handler.
                val handlerChanged = composerImpl.h(coroutineScope) or composerImpl.f(interactionSource) or
                        composerImpl.f(currentCallback)
                var rememberedHandler = composerImpl.Q()
                if (handlerChanged || rememberedHandler === empty) {
                    rememberedHandler = androidx.compose.foundation.text.w1(
                        coroutineScope,
                        pressInteraction,
                        interactionSource,
                        currentCallback
                    )
                    composerImpl.n0(rememberedHandler)
                }
                val handler = rememberedHandler as PointerInputEventHandler
                // The handler is attached to the empty modifier with interactionSource; the
                // incoming modifier p1 is only type-checked.
                val modifier = androidx.compose.ui.input.pointer.h0.a(androidx.compose.ui.p.a, interactionSource, handler)
                composerImpl.p(false)
                return modifier
            }
            else -> {
                p1 as androidx.compose.ui.s
                val composer = p2 as androidx.compose.runtime.p
                (p3 as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.u
                composerImpl.c0(759876635)
                val centerProvider = target as Function0<Any?>
                var rememberedState = composerImpl.Q()
                val empty = androidx.compose.runtime.o.a
                // The target centre is held in the state that l.u builds from centerProvider,
                // created once for this call site.
                if (rememberedState === empty) {
                    rememberedState = androidx.compose.runtime.l.u(centerProvider)
                    composerImpl.n0(rememberedState)
                }
                val targetCenter = rememberedState as x2
                var rememberedAnimatable = composerImpl.Q()
                // The animatable starts at the target's current value with converter u0.b and
                // threshold u0.c, and is created once so its progress persists across
                // compositions.
                if (rememberedAnimatable === empty) {
                    val initialCenter = (targetCenter.getValue() as androidx.compose.ui.geometry.b).a
                    val initialValue = androidx.compose.ui.geometry.b(initialCenter)
                    val converter: b2 = androidx.compose.foundation.text.selection.u0.b
                    val threshold = androidx.compose.foundation.text.selection.u0.c
                    val visibilityThreshold = androidx.compose.ui.geometry.b(threshold)
                    rememberedAnimatable = androidx.compose.animation.core.c(initialValue, converter, visibilityThreshold, 8)
                    composerImpl.n0(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as androidx.compose.animation.core.c
                val animatableChanged = composerImpl.h(animatable)
                var rememberedEffect = composerImpl.Q()
                if (animatableChanged || rememberedEffect === empty) {
                    // The d0 effect links targetCenter to the animatable and is recreated only
                    // when the animatable changes; l.f receives Unit as its key.
                    rememberedEffect = d0(targetCenter, animatable, null, 11)
                    composerImpl.n0(rememberedEffect)
                }
                val effect = rememberedEffect as Function2<Any?, Any?, Any?>
                androidx.compose.runtime.l.f(composerImpl, Unit, effect)
                val animationState = animatable.c
                val modifierFactory = secondTarget as Function1<Any?, Any?>
                val stateChanged = composerImpl.f(animationState)
                var rememberedProvider = composerImpl.Q()
                if (stateChanged || rememberedProvider === empty) {
                    // The provider s0 wraps the animatable's state c and is rebuilt when that
                    // state changes; modifierFactory gets the provider rather than a plain value.
                    rememberedProvider = androidx.compose.foundation.text.selection.s0(animationState, 0)
                    composerImpl.n0(rememberedProvider)
                }
                val modifier = modifierFactory.invoke(rememberedProvider as Function0<Any?>) as androidx.compose.ui.s
                composerImpl.p(false)
                return modifier
            }
        }
    }
}
