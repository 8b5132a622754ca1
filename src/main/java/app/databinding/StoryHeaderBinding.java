/*
 * Abstract binding for layout view_timeline_story_post that keeps seven views of a story post:
 * five ConstraintLayout sections, a ComposeView and a StoryHeaderView. bind wraps an existing tree
 * and inflate creates one; both get the binding the data-binding library maps to that layout id. A
 * subclass such as StoryDetailBinding passes these seven views in from its mapped slot array, in
 * the order the constructor lists them.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.StoryHeaderView;

    public abstract class StoryHeaderBinding extends ViewDataBinding {
        public final ConstraintLayout contentLayout;

        public final ConstraintLayout footerLayout;

        public final ComposeView composeView;

        public final ConstraintLayout headerLayout;

        public final ConstraintLayout actionsLayout;

        public final StoryHeaderView storyHeaderView;

        public final ConstraintLayout bottomLayout;

        public StoryHeaderBinding(DataBindingComponent _bindingComponent, View _root,
                               ConstraintLayout contentLayout, ConstraintLayout footerLayout,
                               ComposeView composeView, ConstraintLayout headerLayout,
                               ConstraintLayout actionsLayout, StoryHeaderView storyHeaderView,
                               ConstraintLayout bottomLayout) {
            // Passes 0 local fields, so the base class tracks no observed objects; the seven view
            // fields are final and set only here.
            super(_bindingComponent, _root, 0);
            this.contentLayout = contentLayout;
            this.footerLayout = footerLayout;
            this.composeView = composeView;
            this.headerLayout = headerLayout;
            this.actionsLayout = actionsLayout;
            this.storyHeaderView = storyHeaderView;
            this.bottomLayout = bottomLayout;
        }

        public static StoryHeaderBinding bind(View view) {
            // Returns whatever binding the library maps to this layout id, cast to this type,
            // which throws if another class is mapped there.
            return (StoryHeaderBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_story_post);
        }

        public static StoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            return (StoryHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_story_post, root, attachToRoot, null);
        }
    }
