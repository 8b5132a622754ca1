/*
 * Builds one static settings serializer when the class loads. It pairs the preferred and fallback
 * size strategies in a selector, sets priority 4, uses zero for both ratio and mode, and takes
 * WikiRepository.DEFAULT as the range. All entries go into one map builder, which is passed
 * through Immutables.from.
 */
package app.tasks;

import app.config.ConfigBuilder;
import app.core.AppSettingsSerializer;
import app.core.Attributes;
import app.core.Immutables;
import app.core.Key;
import app.core.Keys;
import app.core.MapBuilder;
import app.core.Settings;
import app.resolution.SizeSelector;
import app.resolution.SizeStrategy;

public final class Defaults {

    public static final AppSettingsSerializer defaults;

    static {
        SizeStrategy preferred = SizeStrategy.PREFERRED;
        Integer num = 0;
        SizeStrategy fallback = SizeStrategy.FALLBACK;
        SizeSelector sizeSelector = new SizeSelector(preferred, fallback, 0);
        ConfigBuilder builder = new ConfigBuilder(2);
        Key key = Keys.PRIORITY;
        Integer num1 = 4;
        // Entries are written into the builder's own options map, so the builder must be created
        // before any insert.
        MapBuilder mapBuilder = builder.options;
        mapBuilder.insert(key, num1);
        mapBuilder.insert(Settings.RATIO, num);
        mapBuilder.insert(Settings.SIZE_SELECTOR, sizeSelector);
        mapBuilder.insert(AppSettingsSerializer.MODE, num);
        mapBuilder.insert(Attributes.RANGE, WikiRepository.DEFAULT);
        defaults = new AppSettingsSerializer(Immutables.from(mapBuilder));
    }
}
