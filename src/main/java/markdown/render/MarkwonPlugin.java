/*
 * Base class for rendering plugins. Every hook is a no-op, and processMarkdown returns its input
 * unchanged, so subclasses override only the stages they use: registry, visitor and span-factory
 * setup at build time, markdown preprocessing, and calls before and after text is set.
 */
package markdown.render;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;

import events.EventRepository;

import repository.WikiRepository;

public abstract class MarkwonPlugin {

    public void configureRegistry(@NonNull EventRepository registry) { }

    public void configureVisitor(@NonNull WikiRepository builder) { }

    @NonNull
    public String processMarkdown(@NonNull String markdown) {
        return markdown;
    }

    public void configureSpansFactory(@NonNull WikiRepository builder) { }

    public void beforeSetText(@NonNull TextView textView, @NonNull SpannableStringBuilder markdown) { }

    public void afterSetText(@NonNull TextView textView) { }
}
