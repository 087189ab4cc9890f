/*
 * Replaces the maps library's engine with a java.lang.reflect.Proxy so that map fragments work in
 * a JVM test. install writes the proxy into the static zze field of zzbz, and from then on every
 * interface call the library makes is answered by engine. Calls that pass tile, polygon or circle
 * options record them in the public lists, which tests read after the app has drawn. uninstall
 * must run after each test: it resets the library's static, non-final fields and empties the
 * lists, so the next test starts with no engine and nothing recorded.
 */
package com.ixrodex.spaces.svgmap

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzap
import com.google.android.gms.maps.internal.zzbz
import com.google.android.gms.maps.internal.zze
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.TileOverlayOptions
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/**
 * Test host: stands in for the map engine that the maps library loads from Google Play services on a device
 * (there is none here, so a SupportMapFragment never gets its map). Installed as the library's map creator, it
 * gives each map fragment a plain view and a map that is ready at once and keeps what the app draws on it.
 */
object MapEngineStandIn {
    /**
     * These lists are filled in call order by engine, read by tests, and cleared only by
     * uninstall.
     */
    val tiles = arrayListOf<TileOverlayOptions>()
    val polygons = arrayListOf<PolygonOptions>()
    val circles = arrayListOf<CircleOptions>()

    /** The library's statics that hold the engine once it is loaded. */
    private val holders = listOf(zzbz::class.java, MapsInitializer::class.java, CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java)

    /**
     * Finds the one declared field of zzbz whose type is zze and sets it statically, with a null
     * receiver. Setting isAccessible lets the write pass Java's access checks.
     */
    fun install() = zzbz::class.java.declaredFields.first { it.type == zze::class.java }.run {
        isAccessible = true
        set(null, engine(zze::class.java))
    }

    fun uninstall() {
        // Every static, non-final field of the holder classes is reset: boolean fields to false
        // and all others to null. This includes the zze field that install set.
        holders.flatMap { it.declaredFields.toList() }
            .filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(null, if (it.type == Boolean::class.javaPrimitiveType) false else null) }
        tiles.clear(); polygons.clear(); circles.clear()
    }

    /**
     * Each proxy answers equals, hashCode and toString itself, so proxies compare and hash by
     * identity. onCreateView wraps a new, empty FrameLayout built from the inflater's context.
     * getMapAsync hands its callback a fresh IGoogleMapDelegate proxy at once, so the map is ready
     * synchronously. Any other call records its first argument if that argument is tile, polygon
     * or circle options. It then returns false, 0 or 0f for primitive return types, a new proxy
     * when the return type is an interface so chained calls keep working, and otherwise null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> engine(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, m, args ->
        when (m.name) {
            "equals" -> self === args[0]
            "hashCode" -> System.identityHashCode(self)
            "toString" -> "map engine stand-in"
            "onCreateView" -> ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LayoutInflater).context))
            "getMapAsync" -> (args[0] as zzap).zza(engine(IGoogleMapDelegate::class.java))
            else -> {
                // args is null for methods without parameters, hence the safe call.
                when (val option = args?.firstOrNull()) {
                    is TileOverlayOptions -> tiles.add(option)
                    is PolygonOptions -> polygons.add(option)
                    is CircleOptions -> circles.add(option)
                }
                when {
                    m.returnType == Boolean::class.javaPrimitiveType -> false
                    m.returnType == Int::class.javaPrimitiveType -> 0
                    m.returnType == Float::class.javaPrimitiveType -> 0f
                    m.returnType.isInterface -> engine(m.returnType)
                    else -> null
                }
            }
        }
    } as T
}
