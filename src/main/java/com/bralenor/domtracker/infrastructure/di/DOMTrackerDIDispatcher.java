/*
 * Gives Koin one Function2 class for the first thirty tracker definitions: kind k from 0 to 28
 * calls the DOMTrackerDI.trackerDefinition numbered k, and every other kind calls
 * trackerDefinition29. DOMTrackerDIAltDispatcher uses the same scheme with an offset of 30 for the
 * next thirty. Both arguments are cast, the Scope first and the parameter object second, and the
 * result of the target is returned untouched.
 */
package com.bralenor.domtracker.infrastructure.di;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

// Koin definition factory; kind selects the definition to build.
public final class DOMTrackerDIDispatcher implements Function2 {
    /**
     * The only field, set once in the constructor and never changed, so the definition an instance
     * builds is fixed when it is created.
     */
    public final int kind;

    public DOMTrackerDIDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Worked example: kind 7 calls trackerDefinition7; kinds 29, 30 and -1 all reach the
        // default and call trackerDefinition29.
        switch (kind) {
            // Swapped or wrongly typed arguments throw ClassCastException here, before
            // DOMTrackerDI is reached.
            case 0: return DOMTrackerDI.trackerDefinition0((Scope) p1, (org.koin.core.parameter.a) p2);
            case 1: return DOMTrackerDI.trackerDefinition1((Scope) p1, (org.koin.core.parameter.a) p2);
            case 2: return DOMTrackerDI.trackerDefinition2((Scope) p1, (org.koin.core.parameter.a) p2);
            case 3: return DOMTrackerDI.trackerDefinition3((Scope) p1, (org.koin.core.parameter.a) p2);
            case 4: return DOMTrackerDI.trackerDefinition4((Scope) p1, (org.koin.core.parameter.a) p2);
            case 5: return DOMTrackerDI.trackerDefinition5((Scope) p1, (org.koin.core.parameter.a) p2);
            case 6: return DOMTrackerDI.trackerDefinition6((Scope) p1, (org.koin.core.parameter.a) p2);
            case 7: return DOMTrackerDI.trackerDefinition7((Scope) p1, (org.koin.core.parameter.a) p2);
            case 8: return DOMTrackerDI.trackerDefinition8((Scope) p1, (org.koin.core.parameter.a) p2);
            case 9: return DOMTrackerDI.trackerDefinition9((Scope) p1, (org.koin.core.parameter.a) p2);
            case 10: return DOMTrackerDI.trackerDefinition10((Scope) p1, (org.koin.core.parameter.a) p2);
            case 11: return DOMTrackerDI.trackerDefinition11((Scope) p1, (org.koin.core.parameter.a) p2);
            case 12: return DOMTrackerDI.trackerDefinition12((Scope) p1, (org.koin.core.parameter.a) p2);
            case 13: return DOMTrackerDI.trackerDefinition13((Scope) p1, (org.koin.core.parameter.a) p2);
            case 14: return DOMTrackerDI.trackerDefinition14((Scope) p1, (org.koin.core.parameter.a) p2);
            // Kind equals the definition number in every explicit case, so kind 15 builds
            // trackerDefinition15.
            case 15: return DOMTrackerDI.trackerDefinition15((Scope) p1, (org.koin.core.parameter.a) p2);
            case 16: return DOMTrackerDI.trackerDefinition16((Scope) p1, (org.koin.core.parameter.a) p2);
            case 17: return DOMTrackerDI.trackerDefinition17((Scope) p1, (org.koin.core.parameter.a) p2);
            case 18: return DOMTrackerDI.trackerDefinition18((Scope) p1, (org.koin.core.parameter.a) p2);
            case 19: return DOMTrackerDI.trackerDefinition19((Scope) p1, (org.koin.core.parameter.a) p2);
            case 20: return DOMTrackerDI.trackerDefinition20((Scope) p1, (org.koin.core.parameter.a) p2);
            case 21: return DOMTrackerDI.trackerDefinition21((Scope) p1, (org.koin.core.parameter.a) p2);
            case 22: return DOMTrackerDI.trackerDefinition22((Scope) p1, (org.koin.core.parameter.a) p2);
            case 23: return DOMTrackerDI.trackerDefinition23((Scope) p1, (org.koin.core.parameter.a) p2);
            case 24: return DOMTrackerDI.trackerDefinition24((Scope) p1, (org.koin.core.parameter.a) p2);
            case 25: return DOMTrackerDI.trackerDefinition25((Scope) p1, (org.koin.core.parameter.a) p2);
            case 26: return DOMTrackerDI.trackerDefinition26((Scope) p1, (org.koin.core.parameter.a) p2);
            case 27: return DOMTrackerDI.trackerDefinition27((Scope) p1, (org.koin.core.parameter.a) p2);
            case 28: return DOMTrackerDI.trackerDefinition28((Scope) p1, (org.koin.core.parameter.a) p2);
            // Unlike the explicit cases, this branch also absorbs every unlisted kind, so a
            // mistyped kind builds trackerDefinition29 rather than throwing.
            default: return DOMTrackerDI.trackerDefinition29((Scope) p1, (org.koin.core.parameter.a) p2);
        }
    }
}
