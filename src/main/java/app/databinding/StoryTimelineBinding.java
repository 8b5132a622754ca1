package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

    /**
     * Binding made of three observed included bindings plus one that is not observed.
     */
    public abstract class StoryTimelineBinding extends F2.i_2 {
        public final TextBinding2 stickyHeaderBinding;

        public final CommentsCountBinding reactionsCountBinding;

        public final MaterialButtonTextsBinding socialComponentsBinding;

        public final ReactionsBinding commentsCountBinding;

        public StoryTimelineBinding(F2.c_2 _bindingComponent, View _root,
                               TextBinding2 stickyHeaderBinding, CommentsCountBinding reactionsCountBinding,
                               MaterialButtonTextsBinding socialComponentsBinding, ReactionsBinding commentsCountBinding) {
            // Three local fields match the included bindings that the subclass watches with change
            // ids 0 to 2; socialComponentsBinding is not among them.
            super(3, _root, _bindingComponent);
            this.stickyHeaderBinding = stickyHeaderBinding;
            this.reactionsCountBinding = reactionsCountBinding;
            this.socialComponentsBinding = socialComponentsBinding;
            this.commentsCountBinding = commentsCountBinding;
        }

        /**
         * Binds an already inflated view of this layout id.
         */
        public static StoryTimelineBinding bind(View view) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (StoryTimelineBinding) F2.i_2.G(2131558526, view, null);
        }

        public static StoryTimelineBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (StoryTimelineBinding) F2.i_2.L(inflater, 2131558526, root, attachToRoot, null);
        }
    }
