/*
 * Declares the base binding for the story post timeline item and exposes the bindings of three
 * included layouts as the header, counter and avatar bindings; inflate and bind resolve the
 * concrete class from the layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


public abstract class TimelineHeaderBinding extends ViewDataBinding {
    /**
     * Each field is the binding of one included layout, fixed once in the constructor.
     */
    public final CommentsCountBinding headerBinding;
    public final ReactionsBinding counterBinding;
    public final StoryHeaderBinding avatarBinding;

    public TimelineHeaderBinding(DataBindingComponent bindingComponent, View root,
                                 CommentsCountBinding headerBinding, ReactionsBinding counterBinding,
                                 StoryHeaderBinding avatarBinding) {
        // Three observed field slots, one for each included binding.
        super(bindingComponent, root, 3);
        this.headerBinding = headerBinding;
        this.counterBinding = counterBinding;
        this.avatarBinding = avatarBinding;
    }

    public static TimelineHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated item is added to root; with false, root only
        // supplies layout parameters.
        return (TimelineHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_story_post, root, attachToRoot, null);
    }

    public static TimelineHeaderBinding bind(View view) {
        return (TimelineHeaderBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline_story_post);
    }
}
