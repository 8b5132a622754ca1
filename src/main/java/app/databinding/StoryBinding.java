/*
 * Abstract binding for the story post details container. It holds nine views: a confirm button, a
 * web view, a story header and six constraint layouts. Its static inflate and bind resolve through
 * the data-binding mapper to the concrete subclass registered for that layout, which fills every
 * field from one mapped slot array.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.StoryHeaderView;

public abstract class StoryBinding extends ViewDataBinding {
    public final AppCompatButton confirmButton;
    public final ConstraintLayout bodyContainer;
    public final ConstraintLayout footerContainer;
    public final ConstraintLayout actionContainer;
    public final WebView webView;
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout contentContainer;
    public final StoryHeaderView storyHeader;
    public final ConstraintLayout statusContainer;

    public StoryBinding(DataBindingComponent _bindingComponent, View _root,
                        AppCompatButton confirmButton, ConstraintLayout bodyContainer,
                        ConstraintLayout footerContainer, ConstraintLayout actionContainer,
                        WebView webView, ConstraintLayout headerContainer,
                        ConstraintLayout contentContainer, StoryHeaderView storyHeader,
                        ConstraintLayout statusContainer) {
        // A local field count of zero means this base tracks no observable.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.bodyContainer = bodyContainer;
        this.footerContainer = footerContainer;
        this.actionContainer = actionContainer;
        this.webView = webView;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.storyHeader = storyHeader;
        this.statusContainer = statusContainer;
    }

    /**
     * The cast fails if the mapper returns another binding type for
     * view_story_post_details_container.
     */
    public static StoryBinding inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        // Inflate and bind share one layout id, so both return the same concrete type; the cast
        // fails otherwise.
        return (StoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_story_post_details_container, root, attachToRoot, null);
    }

    /**
     * Wraps an already inflated view of the same layout instead of inflating one.
     */
    public static StoryBinding bind(View view) {
        // reads the shared binder mapper
        return (StoryBinding) ViewDataBinding.bind(null, view, R.layout.view_story_post_details_container);
    }
}
