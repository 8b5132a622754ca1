package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.StoryHeaderView;

    /**
     * Base binding that exposes the story layout's sections so callers can show or hide them
     * directly.
     */
    public abstract class StoryHeaderBinding extends F2.i_2 {
        public final ConstraintLayout contentLayout;

        public final ConstraintLayout footerLayout;

        public final ComposeView composeView;

        public final ConstraintLayout headerLayout;

        public final ConstraintLayout actionsLayout;

        public final StoryHeaderView storyHeaderView;

        public final ConstraintLayout bottomLayout;

        public StoryHeaderBinding(F2.c_2 _bindingComponent, View _root,
                               ConstraintLayout contentLayout, ConstraintLayout footerLayout,
                               ComposeView composeView, ConstraintLayout headerLayout,
                               ConstraintLayout actionsLayout, StoryHeaderView storyHeaderView,
                               ConstraintLayout bottomLayout) {
            // Zero local fields; the subclass adds the included bindings without observing them.
            super(0, _root, _bindingComponent);
            this.contentLayout = contentLayout;
            this.footerLayout = footerLayout;
            this.composeView = composeView;
            this.headerLayout = headerLayout;
            this.actionsLayout = actionsLayout;
            this.storyHeaderView = storyHeaderView;
            this.bottomLayout = bottomLayout;
        }

        /**
         * The view must come from this same layout id, or the cast fails.
         */
        public static StoryHeaderBinding bind(View view) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (StoryHeaderBinding) F2.i_2.G(2131558805, view, null);
        }

        public static StoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (StoryHeaderBinding) F2.i_2.L(inflater, 2131558805, root, attachToRoot, null);
        }
    }
