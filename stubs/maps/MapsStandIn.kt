/*
 * Stand-in for the Google Maps renderer: the maps module that Google Play services serves on a phone to the client
 * library play-services-maps (and through it to maps-compose). Robolectric has no Play services, so the served client
 * gets this module instead. It draws nothing (the map is an empty FrameLayout) and answers with plain values: a camera
 * position that camera updates move (the camera listeners hear each move), UI settings and map properties as last
 * set, markers, circles, polylines ... that keep what they are given, the map-ready and map-loaded callbacks fired.
 * install() puts the module's creator into the client's creator cache (com.google.android.gms.maps.internal.zzcc,
 * where the client keeps the creator it loaded from Play services), so the client neither checks for Play services
 * nor loads a module; call it once before a map is shown (StartApp does).
 */
package stubs.maps

import android.content.Context
import android.os.Binder
import android.os.Handler
import android.os.IInterface
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzn
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.log2

object MapsStandIn {
    /** Gives the maps client this module's creator, as if it had loaded it from Play services. */
    @JvmStatic
    fun install() {
        zzcc::class.java.getDeclaredField("zzc").apply { isAccessible = true }.set(null, module(zzf::class.java, Creator()))
    }
}

private const val MIN_ZOOM = 2f
private const val MAX_ZOOM = 21f

/** One object of the module, a [type] (an interface the client calls), answered by [answers]. */
internal fun <T> module(type: Class<T>, answers: Answers): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), answers)).also { answers.self = it as Any }

/** The client's wrapping of a value, null too (a marker's tag). */
private val wrapMethod: Method = ObjectWrapper::class.java.getMethod("wrap", Any::class.java)

internal fun wrap(value: Any?) = wrapMethod.invoke(null, value) as IObjectWrapper

/** No special answer: [Answers.invoke] goes on to the plain one. */
internal val PLAIN = Any()

/**
 * Plain answers: a setter keeps its value and the matching getter returns it (by name; the client's obfuscated
 * members by the value's type), a method giving a module object gives a new plain one (the same one each time when
 * it takes nothing: the map's UI settings), a wrapped value wraps the first argument; else nothing, zero or false.
 */
internal open class Answers(seed: Any? = null) : InvocationHandler {
    lateinit var self: Any
    val values = HashMap<String, Any?>()
    private val binder = Binder()

    init {
        // a marker's or a circle's options: its position is where it is
        seed?.javaClass?.methods?.firstOrNull { it.parameterCount == 0 && it.returnType == LatLng::class.java }
            ?.let { values[LatLng::class.java.name] = it.invoke(seed) }
    }

    open fun answer(name: String, a: Array<Any?>): Any? = PLAIN

    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        val a = args ?: emptyArray()
        val name = method.name
        val r = method.returnType
        if (method.declaringClass == Any::class.java) return when (name) {
            "equals" -> proxy === a[0]
            "hashCode" -> System.identityHashCode(proxy)
            else -> "maps stand-in ${method.declaringClass.simpleName}"
        }
        if (name == "asBinder") return binder
        answer(name, a).let { if (it !== PLAIN) return it }
        return when {
            r == IObjectWrapper::class.java -> if (a.isEmpty()) values[key(name, r)] as IObjectWrapper? ?: wrap(null) else wrap(a[0])
            IInterface::class.java.isAssignableFrom(r) ->
                if (a.isEmpty()) values.getOrPut(name) { module(r, Answers()) } else module(r, Answers(a[0]))
            a.size == 1 && r == java.lang.Boolean.TYPE && a[0] is IInterface -> a[0] === proxy
            a.size == 1 && (r == Void.TYPE || r == java.lang.Boolean.TYPE) -> {
                key(name, method.parameterTypes[0])?.let { values[it] = a[0] }
                if (r == Void.TYPE) null else true
            }
            a.isEmpty() && r != Void.TYPE -> key(name, r)?.let { values[it] } ?: nothing(r)
            else -> nothing(r)
        }
    }

    /** Where a value is kept: by the member's name, or for an obfuscated member by the value's type (not a number or text). */
    private fun key(name: String, type: Class<*>) = when {
        !name.startsWith("zz") -> name.removePrefix("set").removePrefix("get").removePrefix("is")
        type.isPrimitive || type == String::class.java -> null
        else -> type.name
    }

    private fun nothing(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Long.TYPE -> 0L
        java.lang.Double.TYPE -> 0.0
        else -> null
    }
}

/** The module's entry (the maps module's CreatorImpl). */
private class Creator : Answers() {
    override fun answer(name: String, a: Array<Any?>): Any? = when (name) {
        "zzd" -> 1 // the renderer: LEGACY (no native code to load early)
        "zze" -> module(ICameraUpdateFactoryDelegate::class.java, CameraUpdates())
        "zzg" -> module(IMapViewDelegate::class.java, MapViewAnswers(ObjectWrapper.unwrap(a[0] as IObjectWrapper), a[1] as GoogleMapOptions?))
        "zzf" -> module(IMapFragmentDelegate::class.java, MapViewAnswers(ObjectWrapper.unwrap(a[0] as IObjectWrapper), null))
        else -> PLAIN
    }
}

/** A camera update: the camera position it turns the current one into. */
private typealias CameraMove = (CameraPosition) -> CameraPosition

private fun CameraPosition.moved(target: LatLng = this.target, zoom: Float = this.zoom) =
    CameraPosition(target, zoom.coerceIn(MIN_ZOOM, MAX_ZOOM), tilt, bearing)

/** CameraUpdateFactory's delegate: each update, wrapped, is the move the map makes with it. */
private class CameraUpdates : Answers() {
    override fun answer(name: String, a: Array<Any?>): Any? {
        val move: CameraMove = when (name) {
            "newCameraPosition" -> { _ -> a[0] as CameraPosition }
            "newLatLng" -> { p -> p.moved(a[0] as LatLng) }
            "newLatLngZoom" -> { p -> p.moved(a[0] as LatLng, a[1] as Float) }
            // the zoom at which the bounds' larger side fills the map's width of the world
            "newLatLngBounds", "newLatLngBoundsWithSize" -> { p ->
                val b = a[0] as LatLngBounds
                val span = maxOf(b.northeast.latitude - b.southwest.latitude, (b.northeast.longitude - b.southwest.longitude + 360) % 360)
                p.moved(b.center, if (span > 0) log2(360 / span).toFloat() else MAX_ZOOM)
            }
            "zoomBy", "zoomByWithFocus" -> { p -> p.moved(zoom = p.zoom + a[0] as Float) }
            "zoomIn" -> { p -> p.moved(zoom = p.zoom + 1) }
            "zoomOut" -> { p -> p.moved(zoom = p.zoom - 1) }
            "zoomTo" -> { p -> p.moved(zoom = a[0] as Float) }
            else -> { p -> p } // scrollBy: a map that draws nothing has no pixels to scroll over
        }
        return ObjectWrapper.wrap(move)
    }
}

/** A MapView's (or a MapFragment's) delegate: an empty view and its map. */
private class MapViewAnswers(private var context: Context?, options: GoogleMapOptions?) : Answers() {
    private val map by lazy { module(IGoogleMapDelegate::class.java, MapAnswers(options?.camera)) }
    private var view: FrameLayout? = null

    override fun answer(name: String, a: Array<Any?>): Any? = when (name) {
        "getView" -> ObjectWrapper.wrap(view(context!!))
        "onCreateView" -> ObjectWrapper.wrap(view(ObjectWrapper.unwrap<LayoutInflater>(a[0] as IObjectWrapper).context))
        "getMap" -> map
        "getMapAsync" -> (a[0] as zzat).zzb(map)
        "isReady" -> true
        else -> PLAIN
    }

    private fun view(context: Context) = view ?: FrameLayout(context).also { view = it }
}

/** The map: its camera, the listeners told of camera moves, the map-loaded callback. */
private class MapAnswers(start: CameraPosition?) : Answers() {
    private var camera = start ?: CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)

    override fun answer(name: String, a: Array<Any?>): Any? = when (name) {
        "getCameraPosition" -> camera
        "getMaxZoomLevel" -> MAX_ZOOM
        "getMinZoomLevel" -> MIN_ZOOM
        "moveCamera" -> move(a[0] as IObjectWrapper)
        "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" ->
            move(a[0] as IObjectWrapper).also { (a.last() as? zzd)?.zzb() }
        "getProjection" -> module(IProjectionDelegate::class.java, ProjectionAnswers(camera))
        "getMapAsync" -> (a[0] as zzat).zzb(self as IGoogleMapDelegate)
        // the map has loaded once the main thread is free again (there are no tiles to wait for)
        "setOnMapLoadedCallback" -> (a[0] as zzap?)?.let { Handler(Looper.getMainLooper()).post { it.zzb() }; null }
        else -> PLAIN
    }

    private fun move(update: IObjectWrapper) {
        camera = ObjectWrapper.unwrap<CameraMove>(update)(camera)
        (values["OnCameraMoveStartedListener"] as zzv?)?.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        (values["OnCameraMoveListener"] as zzt?)?.zzb()
        (values["OnCameraChangeListener"] as zzn?)?.zzb(camera)
        (values["OnCameraIdleListener"] as zzp?)?.zzb()
    }
}

/** The projection of a camera position: every point of the screen is the camera's target. */
private class ProjectionAnswers(private val camera: CameraPosition) : Answers() {
    override fun answer(name: String, a: Array<Any?>): Any? = when (name) {
        "toScreenLocation", "toScreenLocationWithAltitude" -> ObjectWrapper.wrap(android.graphics.Point())
        "fromScreenLocation" -> camera.target
        "getVisibleRegion" -> camera.target.let { VisibleRegion(it, it, it, it, LatLngBounds(it, it)) }
        else -> PLAIN
    }
}
