/*
 * Concrete binding for a story layout that holds three included sub-layouts, each with its own
 * child binding. The constructor maps the tree into fourteen slots with both an id map and an
 * include table, passes seven views to the base class, adopts the child bindings and marks
 * everything dirty. invalidateAll, executeBindings and hasPendingBindings each handle this
 * binding's own dirty flag and then forward to the three children, so one parent pass also runs
 * the children's passes.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.StoryHeaderView;

    public final class StoryDetailBinding extends StoryHeaderBinding {
        public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

        public static final SparseIntArray sViewsWithIds;

        public long mDirtyFlags = -1L;

        public final SimpleBinding confirmedBinding;

        public final PlainLayoutBinding toBeConfirmedBinding;

        public final ItemEmptyBinding confirmedDarkBinding;

        static {
            // setIncludes ties each include found under a slot's view to a target slot:
            // view_story_confirmed under slot 1 is bound into slot 4, view_story_to_be_confirmed
            // under slot 2 into slot 5, and view_story_confirmed_dark under slot 3 into slot 6.
            sIncludes.setIncludes(1, new String[] { "view_story_confirmed" }, new int[] { 4 }, new int[] { R.layout.view_story_confirmed });
            sIncludes.setIncludes(2, new String[] { "view_story_to_be_confirmed" }, new int[] { 5 }, new int[] { R.layout.view_story_to_be_confirmed });
            sIncludes.setIncludes(3, new String[] { "view_story_confirmed_dark" }, new int[] { 6 }, new int[] { R.layout.view_story_confirmed_dark });
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.card_view, 7);
            sViewsWithIds.put(R.id.footer_container, 8);
            sViewsWithIds.put(R.id.story_header, 9);
            sViewsWithIds.put(R.id.status_container, 10);
            sViewsWithIds.put(R.id.web_view_2, 11);
            sViewsWithIds.put(R.id.action_container, 12);
            sViewsWithIds.put(R.id.button, 13);
        }

        public StoryDetailBinding(View root) {
            this(root, mapBindings(null, root, 14, sIncludes, sViewsWithIds));
        }

        private StoryDetailBinding(View root, Object[] bindings) {
            // Slot order differs from argument order: slots 3, 8, 11, 1, 2, 9 and 10 become
            // contentLayout, footerLayout, composeView, headerLayout, actionsLayout,
            // storyHeaderView and bottomLayout. Slots 1 to 3 are not in the id map, so only the
            // views' own binding tags can place them there.
            super(null, root, (ConstraintLayout)(bindings[3]), (ConstraintLayout)(bindings[8]), (ComposeView)(bindings[11]), (ConstraintLayout)(bindings[1]), (ConstraintLayout)(bindings[2]), (StoryHeaderView)(bindings[9]), (ConstraintLayout)(bindings[10]));
            AppCompatButton button = (AppCompatButton) bindings[13];
            CardView cardView = (CardView) bindings[7];
            this.contentLayout.setTag(null);
            this.headerLayout.setTag(null);
            this.actionsLayout.setTag(null);
            ((ConstraintLayout)(bindings[0])).setTag(null);
            this.confirmedBinding = (SimpleBinding)(bindings[4]);
            // setContainedBinding makes this binding the child's container, so rebinds the child
            // requests go through this binding's pass; the null check covers an include that
            // mapBindings did not find.
            if (this.confirmedBinding != null) setContainedBinding(this.confirmedBinding);
            this.toBeConfirmedBinding = (PlainLayoutBinding)(bindings[5]);
            if (this.toBeConfirmedBinding != null) setContainedBinding(this.toBeConfirmedBinding);
            this.confirmedDarkBinding = (ItemEmptyBinding)(bindings[6]);
            if (this.confirmedDarkBinding != null) setContainedBinding(this.confirmedDarkBinding);

            setRootTag(root);
            invalidateAll();
        }

        @Override
        public final void executeBindings() {
            synchronized (this) {
                this.mDirtyFlags = 0L;
            }
            // The children run after this binding's flag is cleared, and executeBindingsOn runs
            // each child's pass at once rather than on a later frame.
            executeBindingsOn(this.confirmedBinding);
            executeBindingsOn(this.toBeConfirmedBinding);
            executeBindingsOn(this.confirmedDarkBinding);
        }

        @Override
        public final boolean hasPendingBindings() {
            // The lock covers only this binding's own flag; the checks on the children are made
            // outside it.
            synchronized (this) {
                if (this.mDirtyFlags != 0L)
                    return true;
            }
            if (this.confirmedBinding.hasPendingBindings())
                return true;
            if (this.toBeConfirmedBinding.hasPendingBindings())
                return true;
            if (this.confirmedDarkBinding.hasPendingBindings())
                return true;
            return false;
        }

        @Override
        public final void invalidateAll() {
            synchronized (this) {
                this.mDirtyFlags = 1L;
            }
            // Each child is marked dirty before this binding requests its own rebind, so the next
            // parent pass also runs the children's passes.
            this.confirmedBinding.invalidateAll();
            this.toBeConfirmedBinding.invalidateAll();
            this.confirmedDarkBinding.invalidateAll();
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
