package crash.reporting;

import navigation.BackCallback;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.model2.News;
import app.model2.Event;

import java.io.Serializable;

/**
 * Static helpers around platform APIs from newer SDK levels.
 */
public abstract class ApiCompat {

    /** Gets the serializable news item from the bundle. */
    public static Serializable getSerializableNewsItem(Bundle arguments) {
        // The typed getSerializable overload needs API 33 or higher.
        return arguments.getSerializable("newsItem", News.class);
    }

    /** Creates a new {@link LineBreakConfig.Builder}. */
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Returns the {@link BoringLayout.Metrics} for the text, or null if it
     * cannot be laid out as a BoringLayout.
     */
    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint,
                                                TextDirectionHeuristic textDir) {
        // The final null means a new Metrics object is allocated; the true enables fallback line
        // spacing.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    /** Creates a new BoringLayout, see {@link #isBoring} for the metrics. */
    public static BoringLayout newBoringLayout(CharSequence source,
                                               TextPaint paint,
                                               int outerWidth,
                                               Layout.Alignment alignment,
                                               BoringLayout.Metrics metrics,
                                               boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Spacing multiplier 1 and extra 0 keep the normal line height; the last true enables
        // fallback line spacing.
        return new BoringLayout(source, paint, outerWidth,
                alignment, 1.0f, 0.0f, metrics, includePad,
                ellipsize,
                ellipsizedWidth, true);
    }

    /** Creates a new {@link EditorBoundsInfo.Builder}. */
    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Casts the given object to an OnBackInvokedCallback.
     *
     * @param callback the object to cast
     * @return the same object as a callback
     */
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        // Throws ClassCastException if the object does not implement the callback.
        return (OnBackInvokedCallback) callback;
    }

    /**
     * Needs API 33 or higher; the key must match the one used when the bundle was written.
     */
    public static Serializable getSerializableEventDetails(Bundle arguments) {
        return arguments.getSerializable("event_details", Event.class);
    }

    public static Object getClientMessenger(Intent intent) {
        // Returns null if the extra is missing; the typed overload needs API 33 or higher.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder layoutBuilder,
                                          LineBreakConfig config) {
        layoutBuilder.setLineBreakConfig(config);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
                                            BackCallback callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback runs before those
        // at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
