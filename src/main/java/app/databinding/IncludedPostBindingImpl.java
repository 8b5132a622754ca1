package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/**
 * Forwards binding, dirty checks and lifecycle owner to the post-details include.
 */
public final class IncludedPostBindingImpl extends IncludedPostBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public long mDirtyFlags;

    static {
        // The include is in slot 1 and its binding is stored at index 2.
        sIncludes.S(
            1,
            new String[] { "view_story_post_details_container" },
            new int[] { 2 },
            new int[] { 2131558789 }
        );
    }

    public IncludedPostBindingImpl(
        DataBindingComponent dataBindingComponent,
        View view,
        StoryBinding storyBinding
    ) {
        super(dataBindingComponent, view, storyBinding);
    }

    @Override
    public final void H() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The include is executed after the own flags are cleared, so both end up clean.
        this.postDetails.I();
    }

    @Override
    public final boolean K() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too.
        return this.postDetails.K();
    }

    @Override
    public final void M() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated before S() schedules, so one pass refreshes both.
        this.postDetails.M();
        S();
    }

    @Override
    public final boolean Q(int i, int i2, Object obj) {
        // Only slot 0, field 0, the include, marks this binding dirty.
        if (i == 0) {
            StoryBinding storyBinding = (StoryBinding) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void T(LifecycleOwner lifecycleOwner) {
        super.T(lifecycleOwner);
        // The include gets the same lifecycle owner so its own observers follow it.
        this.postDetails.T(lifecycleOwner);
    }
}
