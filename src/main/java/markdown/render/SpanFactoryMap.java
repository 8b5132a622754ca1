/*
 * Holds the span factory map, taken from a given map, from a read-only copy of a registry's map,
 * as a new empty insertion-ordered map, or from a config's entries.
 */
package markdown.render;

import androidx.annotation.NonNull;

import config.SpanConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import maps.MapUtils;

import repository.WikiRepository;

public final class SpanFactoryMap {

    @NonNull
    public final Map spanFactories;

    public SpanFactoryMap(@NonNull Map spanFactories) {
        // The given map is kept by reference, so the builder's read-only view still reflects
        // changes to its registry map.
        this.spanFactories = spanFactories;
    }

    public SpanFactoryMap(@NonNull WikiRepository builder) {
        // This copy is detached from the builder, so later registry changes do not show here.
        this.spanFactories = Collections.unmodifiableMap(new HashMap<>(builder.map));
    }

    public SpanFactoryMap() {
        this.spanFactories = new LinkedHashMap<>();
    }

    public SpanFactoryMap(SpanConfig config) {
        this.spanFactories = MapUtils.toMutableMap(config.entries);
    }
}
