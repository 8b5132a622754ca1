/*
 * Builds one shared encoder registry when the class loads. Each timeline type is mapped to the
 * singleton encoder that writes it.
 */
package encoder.registry;

import app.timeline.ContentBlock;
import app.timeline.ItemList;
import app.timeline.SpanHolder;
import app.timeline.TimeRange;
import app.timeline.TimedValue;
import app.timeline.ValueRange;
import app.util2.RequestBuilder;

import java.util.HashMap;

public abstract class EncoderRegistry {
    public static final RequestBuilder registry;

    static {
        // Each registered type maps to the encoder instance that writes it.
        HashMap cache = new HashMap();
        // Every class put into cache is also removed from strategy, so no class is in both maps,
        // and strategy stays empty here.
        HashMap strategy = new HashMap();
        cache.put(EncoderRegistry.class, RegistryEncoder.INSTANCE);
        strategy.remove(EncoderRegistry.class);
        cache.put(ContentBlock.class, ContentBlockEncoder.INSTANCE);
        strategy.remove(ContentBlock.class);
        cache.put(ValueRange.class, ValueRangeEncoder.INSTANCE);
        strategy.remove(ValueRange.class);
        cache.put(ItemList.class, ItemListEncoder.INSTANCE);
        strategy.remove(ItemList.class);
        cache.put(TimedValue.class, TimedValueEncoder.INSTANCE);
        strategy.remove(TimedValue.class);
        cache.put(SpanHolder.class, SpanHolderEncoder.INSTANCE);
        strategy.remove(SpanHolder.class);
        cache.put(TimeRange.class, TimeRangeEncoder.INSTANCE);
        strategy.remove(TimeRange.class);
        // Both maps are copied into new HashMaps before they are handed to the builder.
        registry = new RequestBuilder(19, new HashMap(cache), new HashMap(strategy), app.callbacks.AnimationCallbacks.INSTANCE);
    }
}
