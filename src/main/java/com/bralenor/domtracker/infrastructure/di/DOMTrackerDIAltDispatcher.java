/*
 * Gives Koin one Function2 class for thirty tracker definitions: kind k from 0 to 28 calls the
 * DOMTrackerDI.trackerDefinition numbered 30 plus k, and every other kind calls
 * trackerDefinition59. It picks up where the 0 to 29 range of DOMTrackerDIDispatcher ends, so the
 * two together reach trackerDefinition0 through 59. Each call receives the Scope and the parameter
 * object, and the built object is returned as is.
 */
package com.bralenor.domtracker.infrastructure.di;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

// Koin definition factory; kind selects the definition to build.
public final class DOMTrackerDIAltDispatcher implements Function2 {
    /**
     * The only state; it is final, so one instance always yields the same definition, and
     * instances with equal kinds behave the same.
     */
    public final int kind;

    public DOMTrackerDIAltDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Worked example: kind 12 adds the offset of 30 and calls trackerDefinition42.
        switch (kind) {
            // p1 must be a Scope and p2 the parameter object; a null in either passes the cast and
            // goes to the target unchanged.
            case 0: return DOMTrackerDI.trackerDefinition30((Scope) p1, (org.koin.core.parameter.a) p2);
            case 1: return DOMTrackerDI.trackerDefinition31((Scope) p1, (org.koin.core.parameter.a) p2);
            case 2: return DOMTrackerDI.trackerDefinition32((Scope) p1, (org.koin.core.parameter.a) p2);
            case 3: return DOMTrackerDI.trackerDefinition33((Scope) p1, (org.koin.core.parameter.a) p2);
            case 4: return DOMTrackerDI.trackerDefinition34((Scope) p1, (org.koin.core.parameter.a) p2);
            case 5: return DOMTrackerDI.trackerDefinition35((Scope) p1, (org.koin.core.parameter.a) p2);
            case 6: return DOMTrackerDI.trackerDefinition36((Scope) p1, (org.koin.core.parameter.a) p2);
            case 7: return DOMTrackerDI.trackerDefinition37((Scope) p1, (org.koin.core.parameter.a) p2);
            case 8: return DOMTrackerDI.trackerDefinition38((Scope) p1, (org.koin.core.parameter.a) p2);
            case 9: return DOMTrackerDI.trackerDefinition39((Scope) p1, (org.koin.core.parameter.a) p2);
            case 10: return DOMTrackerDI.trackerDefinition40((Scope) p1, (org.koin.core.parameter.a) p2);
            case 11: return DOMTrackerDI.trackerDefinition41((Scope) p1, (org.koin.core.parameter.a) p2);
            case 12: return DOMTrackerDI.trackerDefinition42((Scope) p1, (org.koin.core.parameter.a) p2);
            case 13: return DOMTrackerDI.trackerDefinition43((Scope) p1, (org.koin.core.parameter.a) p2);
            // The offset holds in every explicit case, so kind 14 gives trackerDefinition44 and
            // kind 28 gives trackerDefinition58.
            case 14: return DOMTrackerDI.trackerDefinition44((Scope) p1, (org.koin.core.parameter.a) p2);
            case 15: return DOMTrackerDI.trackerDefinition45((Scope) p1, (org.koin.core.parameter.a) p2);
            case 16: return DOMTrackerDI.trackerDefinition46((Scope) p1, (org.koin.core.parameter.a) p2);
            case 17: return DOMTrackerDI.trackerDefinition47((Scope) p1, (org.koin.core.parameter.a) p2);
            case 18: return DOMTrackerDI.trackerDefinition48((Scope) p1, (org.koin.core.parameter.a) p2);
            case 19: return DOMTrackerDI.trackerDefinition49((Scope) p1, (org.koin.core.parameter.a) p2);
            case 20: return DOMTrackerDI.trackerDefinition50((Scope) p1, (org.koin.core.parameter.a) p2);
            case 21: return DOMTrackerDI.trackerDefinition51((Scope) p1, (org.koin.core.parameter.a) p2);
            case 22: return DOMTrackerDI.trackerDefinition52((Scope) p1, (org.koin.core.parameter.a) p2);
            case 23: return DOMTrackerDI.trackerDefinition53((Scope) p1, (org.koin.core.parameter.a) p2);
            case 24: return DOMTrackerDI.trackerDefinition54((Scope) p1, (org.koin.core.parameter.a) p2);
            case 25: return DOMTrackerDI.trackerDefinition55((Scope) p1, (org.koin.core.parameter.a) p2);
            case 26: return DOMTrackerDI.trackerDefinition56((Scope) p1, (org.koin.core.parameter.a) p2);
            case 27: return DOMTrackerDI.trackerDefinition57((Scope) p1, (org.koin.core.parameter.a) p2);
            case 28: return DOMTrackerDI.trackerDefinition58((Scope) p1, (org.koin.core.parameter.a) p2);
            // Kind 29 lands here and maps to 59 by the same offset, but so does every kind outside
            // 0 to 28, including 30 and negative ones.
            default: return DOMTrackerDI.trackerDefinition59((Scope) p1, (org.koin.core.parameter.a) p2);
        }
    }
}
