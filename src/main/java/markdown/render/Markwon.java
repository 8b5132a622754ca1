/*
 * Abstract markdown renderer: subclasses turn a markdown string into span-carrying styled text.
 */
package markdown.render;

import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

public abstract class Markwon {

    @NonNull
    public abstract SpannableStringBuilder render(@NonNull String markdown);

}
