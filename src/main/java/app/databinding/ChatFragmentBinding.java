/*
 * Concrete binding for a chat screen layout with no variables, built straight from its inflated
 * root rather than through a create method. The one-argument constructor maps sixteen slots by id
 * and hands the views to ChatScreenBindingImpl. The private constructor then clears the root's
 * tag, attaches the binding to the root and asks for a first rebind, which only resets the dirty
 * flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.feature.channel.ReplyingToMessageView;
import com.quaranix.messenger.android.views.ChatBoxView;
import com.quaranix.messenger.android.views.LoadingIndicator;
import com.quaranix.messenger.android.views.ScrollToUnreadMessageView;
import com.google.android.material.appbar.AppBarLayout;

public final class ChatFragmentBinding extends ChatScreenBindingImpl {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Assigned after the super constructor returns and before the rest of the constructor body
     * runs, so invalidateAll then overwrites it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_2, 2);
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.subtitle_text_4, 4);
        sViewsWithIds.put(R.id.name_text_2, 5);
        sViewsWithIds.put(R.id.loading_indicator, 6);
        sViewsWithIds.put(R.id.topDivider, 7);
        sViewsWithIds.put(R.id.attachment_list, 8);
        sViewsWithIds.put(R.id.empty_text, 9);
        sViewsWithIds.put(R.id.flexbox4, 10);
        sViewsWithIds.put(R.id.message_list_2, 11);
        sViewsWithIds.put(R.id.replying_view, 12);
        sViewsWithIds.put(R.id.bottom_divider, 13);
        sViewsWithIds.put(R.id.chat_box, 14);
        sViewsWithIds.put(R.id.scroll_to_unread_view, 15);
    }

    public ChatFragmentBinding(View view) {
        // Slot 0 is the root view and slots 1 to 15 follow sViewsWithIds, which gives an array of
        // 16.
        this(view, mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private ChatFragmentBinding(View view, Object[] views) {
        // The superclass takes the views in a different order from the slots (the message list at
        // slot 11 comes first, the chat box at slot 14 fourth), so each cast must match the id
        // mapped to that slot.
        super(null, view, (RecyclerView) views[11], (TextView) views[5], (TextView) views[4], (ChatBoxView) views[14],
                (View) views[7], (View) views[13], (TextView) views[10], (LoadingIndicator) views[6],
                (TextView) views[9], (RecyclerView) views[8], (ReplyingToMessageView) views[12],
                (ScrollToUnreadMessageView) views[15], (Toolbar) views[2], (ConstraintLayout) views[3]);
        AppBarLayout appBarLayout = (AppBarLayout) views[1];
        ((CoordinatorLayout) views[0]).setTag(null);
        // U(view) links the root to this binding, and invalidateAll() then asks for the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so every field change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through a BR id.
        return false;
    }
}
