/*
 * Abstract binding for layout adapter_item_survey whose parts are four child bindings for included
 * layouts, not plain views. bind and inflate get an instance through the data-binding library for
 * that layout id. getBottomBinding returns the same object as the stickyHeaderBinding field.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.quaranix.messenger.android.R;


    public abstract class StoryTimelineBinding extends ViewDataBinding {
        public final ViewTimelineStickyHeaderBinding stickyHeaderBinding;

        public final CommentsCountBinding reactionsCountBinding;

        public final MaterialButtonTextsBinding socialComponentsBinding;

        public final ReactionsBinding commentsCountBinding;

        public StoryTimelineBinding(DataBindingComponent _bindingComponent, View _root,
                               ViewTimelineStickyHeaderBinding stickyHeaderBinding, CommentsCountBinding reactionsCountBinding,
                               MaterialButtonTextsBinding socialComponentsBinding, ReactionsBinding commentsCountBinding) {
            // Passes 3 as the local field count, unlike the other bindings here, which pass 0, so
            // the base class keeps three listener slots for observed objects.
            super(_bindingComponent, _root, 3);
            this.stickyHeaderBinding = stickyHeaderBinding;
            this.reactionsCountBinding = reactionsCountBinding;
            this.socialComponentsBinding = socialComponentsBinding;
            this.commentsCountBinding = commentsCountBinding;
        }

        /**
         * The cast expects the library to map adapter_item_survey to a StoryTimelineBinding;
         * another class mapped there would throw ClassCastException.
         */
        public static StoryTimelineBinding bind(View view) {
            return (StoryTimelineBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_survey);
        }

        public static StoryTimelineBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            return (StoryTimelineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_survey, root, attachToRoot, null);
        }

        /** The survey's sticky header (mark-as-read) row under the name that the bookmark card reads: a saved survey hides it. */
        public ViewTimelineStickyHeaderBinding getBottomBinding() {
            return stickyHeaderBinding;
        }
    }
