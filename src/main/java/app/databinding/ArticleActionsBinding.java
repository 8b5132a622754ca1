/*
 * Wraps an inflated article actions view and exposes its three children as fields. bind looks each
 * child up by id once and passes them to the private constructor. After that, callers only read
 * the fields, which are never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quaranix.messenger.android.R;

/** The article's podcast actions: listen (primary), pause (secondary) and the podcast button that holds them. */
public final class ArticleActionsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final View podcastButton;

    private ArticleActionsBinding(@NonNull View rootView, @NonNull MaterialButton primaryButton,
                                  @NonNull MaterialButton secondaryButton, @NonNull View podcastButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.podcastButton = podcastButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses findViewById on the given root for each id, which also matches the root itself if its
     * id fits. The results go to the constructor in the same order as the fields.
     */
    @NonNull
    public static ArticleActionsBinding bind(@NonNull View rootView) {
        return new ArticleActionsBinding(rootView, rootView.findViewById(R.id.primary_button),
                rootView.findViewById(R.id.secondary_button), rootView.findViewById(R.id.podcast_button));
    }
}
