/*
 * Declares a Map type that also carries Kotlin's read-only collection marker and a getSource
 * accessor.
 */
package app.collect;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ExtendedMap<K, V> extends Map<K, V>, KMappedMarker {

  Object getSource();

}
