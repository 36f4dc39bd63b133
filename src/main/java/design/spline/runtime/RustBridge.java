/*
 * Declares the JNI entry points into the native "runtime" library, which is loaded once when the
 * class is first initialized. engineCreate takes a Surface and a Buffer and returns a long handle;
 * all other calls except engineInit take that handle as their first argument. Touch, hover, key
 * and scroll input, surface lifecycle changes and rendering settings are passed in. Frame events
 * are read back through a count and per-index type and target-id accessors. appContext is a shared
 * static that UserDefaults depends on.
 */
package design.spline.runtime;

import android.content.Context;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;

abstract class RustBridge {
    /**
     * Not assigned in this class; UserDefaults dereferences it on every call, so it must be set
     * before any preference access or a NullPointerException follows.
     */
    public static Context appContext;

    static {
        // On Android, loadLibrary("runtime") resolves to libruntime.so; if the library cannot be
        // loaded, class initialization fails with UnsatisfiedLinkError and no native method can be
        // used.
        System.loadLibrary("runtime");
    }

    public static native void clearFrameEvents(long engine);

    public static native long engineCreate(Surface surface, Buffer buffer);

    public static native void engineDestroy(long engine);

    public static native void engineInit(Context context);

    public static native String getFrameEventTargetId(long engine, int index);

    public static native int getFrameEventType(long engine, int index);

    public static native int getFrameEventsCount(long engine);

    public static native void hoverEnterEvent(long engine, float x, float y);

    public static native void hoverLeaveEvent(long engine, float x, float y);

    public static native void hoverMoveEvent(long engine, float x, float y);

    public static native void keyDownEvent(long engine, String key);

    public static native void keyUpEvent(long engine, String key);

    public static native void scrollEvent(long engine, float deltaX, float deltaY);

    public static native void setBackgroundColor(long engine, float red, float green, float blue, float alpha);

    public static native void setNumberVariable(long engine, String name, float value);

    public static native void setZoom(long engine, float zoom);

    public static native void surfaceCreateEvent(long engine, Surface surface);

    public static native void surfaceDestroyEvent(long engine);

    public static native void surfaceFrameEvent(long engine);

    public static native void surfaceResizeEvent(long engine, int width, int height, float scale);

    /**
     * The three touch calls each take a ByteBuffer together with a separate count of the touches
     * it carries.
     */
    public static native void touchEndEvent(long engine, ByteBuffer touches, int count);

    public static native void touchMoveEvent(long engine, ByteBuffer touches, int count);

    public static native void touchStartEvent(long engine, ByteBuffer touches, int count);
}
