package app.collect;

import java.util.Map;

import markers.MapMarker;

/**
 * A Map that also exposes getSource(); no contract for its result is set here.
 */
public interface ExtendedMap<K, V> extends Map<K, V>, MapMarker {

  Object getSource();

}
