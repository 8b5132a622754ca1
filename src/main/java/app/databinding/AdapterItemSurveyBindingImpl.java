/*
 * Binds a survey item made of three included layouts in slots 3 to 5 and a
 * MaterialButtonTextsBinding bound by hand from slot 2. create maps seven slots, links each
 * included binding as contained and invalidates. The included bindings are local fields 0, 1 and 2
 * and set dirty bits 1, 2 and 4 when they report a change, while invalidateAll sets bit 8.
 * executeBindings, hasPendingBindings and invalidateAll all walk stickyHeaderBinding,
 * reactionsCountBinding and commentsCountBinding in that order, and this binding writes no view of
 * its own.
 */
package app.databinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

    public final class AdapterItemSurveyBindingImpl extends StoryTimelineBinding {
        /**
         * Seven slots; the FlexboxLayout in slot 1 holds the three included layouts, whose
         * bindings land in slots 3, 4 and 5 in the order the names are listed.
         */
        public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

        /**
         * Two views without expressions are located by ID into slots 2 and 6.
         */
        public static final SparseIntArray sViewsWithIds;

        /**
         * Bits 1, 2 and 4 mark a change in the included binding of local field 0, 1 or 2; bit 8
         * marks a full invalidation.
         */
        public long mDirtyFlags;

        static {
            sIncludes.setIncludes(1, new String[] { "view_timeline_sticky_header", "view_reactions_comments_count", "view_timeline_social_components" }, new int[] { 3, 4, 5 }, new int[] { R.layout.view_timeline_sticky_header, R.layout.view_reactions_comments_count, R.layout.view_timeline_social_components });
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(2131363574, 2);
            sViewsWithIds.put(2131362033, 6);
        }

        @Override
        public final void executeBindings() {
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
            // Each child runs its own pending bindings, so the children are up to date when this
            // pass ends.
            executeBindingsOn(this.stickyHeaderBinding);
            executeBindingsOn(this.reactionsCountBinding);
            executeBindingsOn(this.commentsCountBinding);
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized (this) {
                if (this.mDirtyFlags != 0L)
                    return true;
            }
            // The item counts as pending when any of the three children is; the checks stop at the
            // first pending child.
            if (this.stickyHeaderBinding.hasPendingBindings())
                return true;
            if (this.reactionsCountBinding.hasPendingBindings())
                return true;
            if (this.commentsCountBinding.hasPendingBindings())
                return true;
            return false;
        }

        @Override
        public final void invalidateAll() {
            synchronized (this) {
                this.mDirtyFlags = 8L;
            }
            // Children are invalidated as well, so the next pass rebinds their views too.
            this.stickyHeaderBinding.invalidateAll();
            this.reactionsCountBinding.invalidateAll();
            this.commentsCountBinding.invalidateAll();
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Local field 1 is reactionsCountBinding and 2 is commentsCountBinding, each cast to
            // the type that parameter has in the constructor.
            switch (localFieldId) {
            case 0:
                return onChangeStickyHeaderBinding((ViewTimelineStickyHeaderBinding)object, fieldId);
            case 1:
                return onChangeReactionsCountBinding((CommentsCountBinding)object, fieldId);
            case 2:
                return onChangeCommentsCountBinding((ReactionsBinding)object, fieldId);
            }
            return false;
        }

        private boolean onChangeStickyHeaderBinding(ViewTimelineStickyHeaderBinding StickyHeaderBinding, int fieldId) {
            // Field ID 0 stands for a change of the whole child; other IDs leave the flags alone
            // and return false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            return false;
        }

        private boolean onChangeReactionsCountBinding(CommentsCountBinding ReactionsCountBinding, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }

        private boolean onChangeCommentsCountBinding(ReactionsBinding CommentsCountBinding, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            return false;
        }

        /**
         * The four parts go to the base class in the same order; socialComponentsBinding is the
         * one built from slot 2.
         */
        public AdapterItemSurveyBindingImpl(DataBindingComponent bindingComponent, View root, ViewTimelineStickyHeaderBinding stickyHeaderBinding,
                CommentsCountBinding reactionsCountBinding, MaterialButtonTextsBinding socialComponentsBinding,
                ReactionsBinding commentsCountBinding) {
            super(bindingComponent, root, stickyHeaderBinding, reactionsCountBinding, socialComponentsBinding,
                    commentsCountBinding);
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }

    /**
     * Builds the binding of layout adapter_item_survey from its inflated root; the data-binding mapper
     * calls this once the root's tag matched.
     */
    public static AdapterItemSurveyBindingImpl create(DataBindingComponent bindingComponent, View view) {
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        // Slot 2 holds a plain view with no binding of its own, so it is bound here directly; when
        // the slot is empty, null is passed on.
        final MaterialButtonTextsBinding surveyContent = bindings[2] != null ? MaterialButtonTextsBinding.bind((View) bindings[2]) : null;
        final AdapterItemSurveyBindingImpl result = new AdapterItemSurveyBindingImpl(bindingComponent, view, (ViewTimelineStickyHeaderBinding) bindings[3], (CommentsCountBinding) bindings[4], surveyContent, (ReactionsBinding) bindings[5]);
        result.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((FlexboxLayout) bindings[1]).setTag(null);
        // Each included binding found is linked to this parent so its rebind requests go through
        // it.
        if (bindings[3] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[3]);
        }
        if (bindings[4] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[4]);
        }
        if (bindings[5] != null) {
            result.setContainedBinding((ViewDataBinding) bindings[5]);
        }
        result.setRootTag(view);
        result.invalidateAll();
        return result;
    }
}
