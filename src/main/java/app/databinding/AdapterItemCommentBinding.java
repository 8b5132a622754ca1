/*
 * Declares the typed binding of layout adapter_item_comment, which holds its text views, a button,
 * a list and the bindings of included layouts. The constructor reserves five local observable
 * slots. setReplyCountLive registers a LiveData in slot 4, keeps it in boundLifecycle and
 * invalidates the binding, so the generated subclass re-reads it on the next rebind. bind and
 * inflate resolve the layout through ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public abstract class AdapterItemCommentBinding extends ViewDataBinding {
    /**
     * Written by setReplyCountLive and read back by getReplyCountLive.
     */
    public androidx.lifecycle.LiveData boundLifecycle;
    public final AttachmentItemBinding avatar;
    public final TextView authorText;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final TextView dateText;
    public final ViewAvatarBinding header;
    public final ImageButton menuButton;
    public final LiveSubtitleBinding removedBanner;
    public final RecyclerView recyclerView;
    public final StatusRowBinding reportedBanner;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    /** The reaction summary row, under the name the comment rows use. */
    public final AttachmentItemBinding avatarButton;

    public AdapterItemCommentBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, ViewAvatarBinding avatarItemBinding2, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, TextView textView5, TextView textView6, ImageButton imageButton, AttachmentItemBinding attachmentItemBinding, TextView textView7, StatusRowBinding statusRowBinding, LiveSubtitleBinding liveSubtitleBinding) {
        // Five local field ids, 0 to 4, for observables; updateLiveDataRegistration below uses id
        // 4.
        super(dataBindingComponent, view, 5);
        this.recyclerView = recyclerView;
        this.header = avatarItemBinding2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
        this.contentLayout = constraintLayout;
        this.authorText = textView4;
        this.dateText = textView5;
        this.countText = textView6;
        this.menuButton = imageButton;
        this.avatar = attachmentItemBinding;
        this.statusText = textView7;
        this.reportedBanner = statusRowBinding;
        this.removedBanner = liveSubtitleBinding;
        // The same included binding as avatar, so both fields point at one object.
        this.avatarButton = attachmentItemBinding;
    }

    /** The reply count's text that statusText shows (boundLifecycle), under the name the comment rows set. */
    public void setReplyCountLive(androidx.lifecycle.LiveData replyCount) {
        // Drops the listener of any LiveData that held slot 4 before and observes replyCount
        // instead; passing null only unregisters.
        updateLiveDataRegistration(4, replyCount);
        this.boundLifecycle = replyCount;
        // Marks everything dirty, so the next rebind re-evaluates all expressions with the new
        // LiveData.
        invalidateAll();
    }

    public androidx.lifecycle.LiveData getReplyCountLive() {
        return boundLifecycle;
    }

    public static AdapterItemCommentBinding bind(View view) {
        return (AdapterItemCommentBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_comment);
    }

    /**
     * z is attachToRoot: when true, the inflated view is added to viewGroup.
     */
    public static AdapterItemCommentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (AdapterItemCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_comment, viewGroup, z, null);
    }
}
