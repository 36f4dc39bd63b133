// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): the generated builder
// of the first commit's ConsumerPolylineOptions (ConsumerPolylineOptions.builder() presets every property but the pattern and tag).
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zziv;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;

import java.util.Collections;
import java.util.List;

/**
 * Unlike an AutoValue builder, the setters here accept null. build checks only the two caps, so an
 * unset color, width, zIndex, jointType or flag stays zero or false instead of failing the build.
 * The built anonymous class has none of the value-based equals, hashCode or toString that
 * AutoValue generates.
 */
final class ConsumerPolylineOptionsBuilderImpl extends ConsumerPolylineOptions.Builder {
    private int color;
    private Cap endCap;
    private boolean isGeodesic;
    private int jointType;
    private zziv<PatternItem> pattern = zziv.copyOf(Collections.<PatternItem>emptyList());
    private Cap startCap;
    private Object tag;
    private boolean visible;
    private float width;
    private float zIndex;

    @Override
    public ConsumerPolylineOptions.Builder setColor(int color) {
        this.color = color;
        return this;
    }

    @Override
    public ConsumerPolylineOptions.Builder setEndCap(Cap endCap) {
        this.endCap = endCap;
        return this;
    }

    @Override
    public ConsumerPolylineOptions.Builder setIsGeodesic(boolean isGeodesic) {
        this.isGeodesic = isGeodesic;
        return this;
    }

    @Override
    public ConsumerPolylineOptions.Builder setJointType(int jointType) {
        this.jointType = jointType;
        return this;
    }

    @Override
    public ConsumerPolylineOptions.Builder setPattern(List<PatternItem> pattern) {
        this.pattern = zziv.copyOf(pattern);
        return this;
    }

    @Override
    public ConsumerPolylineOptions.Builder setStartCap(Cap startCap) {
        this.startCap = startCap;
        return this;
    }

    @Override
    public ConsumerPolylineOptions.Builder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public ConsumerPolylineOptions.Builder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    public ConsumerPolylineOptions.Builder setWidth(float width) {
        this.width = width;
        return this;
    }

    @Override
    public ConsumerPolylineOptions.Builder setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    public ConsumerPolylineOptions build() {
        if (endCap == null || startCap == null) {
            throw new IllegalStateException("Missing required properties:" + (endCap == null ? " endCap" : "") + (startCap == null ? " startCap" : ""));
        }
        final ConsumerPolylineOptionsBuilderImpl values = copy();
        return new ConsumerPolylineOptions() {
            @Override public int getColor() { return values.color; }
            @Override public Cap getEndCap() { return values.endCap; }
            @Override public boolean getIsGeodesic() { return values.isGeodesic; }
            @Override public int getJointType() { return values.jointType; }
            @Override public zziv<PatternItem> getPattern() { return values.pattern; }
            @Override public Cap getStartCap() { return values.startCap; }
            @Override public Object getTag() { return values.tag; }
            @Override public float getWidth() { return values.width; }
            @Override public float getZIndex() { return values.zIndex; }
            @Override public boolean isVisible() { return values.visible; }
            @Override public ConsumerPolylineOptions.Builder toBuilder() { return values.copy(); }
        };
    }

    private ConsumerPolylineOptionsBuilderImpl copy() {
        ConsumerPolylineOptionsBuilderImpl copy = new ConsumerPolylineOptionsBuilderImpl();
        copy.color = color;
        copy.endCap = endCap;
        copy.isGeodesic = isGeodesic;
        copy.jointType = jointType;
        copy.pattern = pattern;
        copy.startCap = startCap;
        copy.tag = tag;
        copy.visible = visible;
        copy.width = width;
        copy.zIndex = zIndex;
        return copy;
    }
}
