package com.bralenor.domanalyticssdk.data;

import com.tealium.core.Tealium;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter for one provider callback. The provider, params map, event name and validation
 * flag are captured at construction, and the single argument is the value passed to invoke(),
 * which must be a Tealium.
 */
public final class AnalyticsProviderAction implements Function1 {
    // Selects which provider call invoke() forwards to.
    public final int classId;
    public final AnalyticsProviderImpl provider;
    public final Map $analyticsParamsMap;
    public final String $eventName;
    public final boolean $trackingCallValidationEnabled;

    public AnalyticsProviderAction(AnalyticsProviderImpl analyticsProviderimpl, Map map, String eventName, boolean trackingCallValidationEnabled, int classId) {
        this.classId = classId;
        this.provider = analyticsProviderimpl;
        this.$analyticsParamsMap = map;
        this.$eventName = eventName;
        this.$trackingCallValidationEnabled = trackingCallValidationEnabled;
    }

    @Override 
    public final Object invoke(Object obj) {
        // Only 0 is matched explicitly. Every other classId, including negative ones, falls
        // through to trackAction, so an unknown id tracks rather than failing.
        switch(this.classId) {
            case 0:
                AnalyticsProviderImpl.Companion.viewEventAction(this.provider, this.$analyticsParamsMap, this.$eventName, this.$trackingCallValidationEnabled, (Tealium) obj);
                return Unit.INSTANCE;
            default:
                AnalyticsProviderImpl.Companion.trackAction(this.provider, this.$analyticsParamsMap, this.$eventName, this.$trackingCallValidationEnabled, (Tealium) obj);
                return Unit.INSTANCE;
        }
    }
}
