/*
 * Base binding of the timeline story-post detail layout. Its only typed field is the binding of
 * the included story-details container. bind and inflate hand creation to the data-binding
 * framework by layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class IncludedPostBinding extends ViewDataBinding {
    public final StoryBinding postDetails;

    public IncludedPostBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        StoryBinding storyBinding
    ) {
        // Passes one observed local field: the included story binding, which the subclass watches
        // as field 0.
        super(dataBindingComponent, view, 1);
        this.postDetails = storyBinding;
    }

    /**
     * Returns the binding for an already inflated root of the story-post layout.
     */
    public static IncludedPostBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (IncludedPostBinding) ViewDataBinding.bind(null, view, R.layout.fragment_timeline_details_story_post);
    }

    public static IncludedPostBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (IncludedPostBinding) ViewDataBinding.inflateInternal(
            layoutInflater,
            R.layout.fragment_timeline_details_story_post,
            viewGroup,
            z,
            null
        );
    }
}
