package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.StoryHeaderView;

/**
 * Base for the story layout. It observes no fields; the three included story state layouts are
 * held only by the subclass.
 */
public abstract class StoryBinding extends F2.i_2 {
    public final AppCompatButton confirmButton;
    public final ConstraintLayout bodyContainer;
    public final ConstraintLayout footerContainer;
    public final ConstraintLayout actionContainer;
    public final WebView webView;
    public final ConstraintLayout headerContainer;
    public final ConstraintLayout contentContainer;
    public final StoryHeaderView storyHeader;
    public final ConstraintLayout statusContainer;

    public StoryBinding(F2.c_2 _bindingComponent, View _root,
                        AppCompatButton confirmButton, ConstraintLayout bodyContainer,
                        ConstraintLayout footerContainer, ConstraintLayout actionContainer,
                        WebView webView, ConstraintLayout headerContainer,
                        ConstraintLayout contentContainer, StoryHeaderView storyHeader,
                        ConstraintLayout statusContainer) {
        super(0, _root, _bindingComponent);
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

    public static StoryBinding inflate(LayoutInflater inflater,
                                       ViewGroup root, boolean attachToRoot) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflate and bind share one layout id, so both return the same concrete type; the cast
        // fails otherwise.
        return (StoryBinding) F2.i_2.L(inflater, 2131558789, root, attachToRoot, null);
    }

    public static StoryBinding bind(View view) {
        // reads the shared binder mapper
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (StoryBinding) F2.i_2.G(2131558789, view, null);
    }
}
