package csl.locale;

import java.util.Map;
import java.util.function.BiFunction;

/**
 * Copies every entry of the second map into the first one and returns the first.
 */
public final class MapMerger implements BiFunction {
    @Override
    public final Object apply(Object target, Object source) {
        Map merged = (Map)target;
        Map additions = (Map)source;
        merged.putAll(additions);
        return merged;
    }
}
