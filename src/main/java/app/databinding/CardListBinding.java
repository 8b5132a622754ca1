package app.databinding;

import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * Abstract binding for the create-item card (adapter_item_timeline_create_item) with an avatar include and four LiveData inputs set from outside.
 */
public abstract class CardListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ViewAvatarBinding includedHeader;

  /**
   * These four are plain public fields with no setter here, so assigning one does not mark the
   * binding dirty.
   */
  public androidx.lifecycle.LiveData nameLiveData;

  public androidx.lifecycle.LiveData detailLiveData;

  public androidx.lifecycle.LiveData infoLiveData;

  public androidx.lifecycle.LiveData extraLiveData;

  public CardListBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cardView, LinearLayout actionsLayout, LinearLayout contentLayout, TextView titleView,
      LinearLayout footerLayout, ViewAvatarBinding includedHeader) {
    // Passes 5 as the first super argument, where the bindings with no observed fields pass 0.
    super(_bindingComponent, _root, 5);
    this.cardView = cardView;
    this.actionsLayout = actionsLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
    this.includedHeader = includedHeader;
  }

  /*
   * The timeline's create-item card (layout adapter_item_timeline_create_item) under the names its
   * holder, TimelineCreateItemViewHolder, gives its views and labels: the header's avatar and names (the header
   * include, view_avatar, holds one text, which shows them), the poll and kudos buttons, and the four action
   * labels, each observed like the generated setters do.
   */
  public final ImageView getGroupAvatar() {
    return includedHeader.avatar;
  }

  public final TextView getFirstNameTv() {
    return includedHeader.label;
  }

  public final TextView getNicknameTv() {
    return includedHeader.label;
  }

  public final LinearLayout getTimelinePollsButton() {
    return contentLayout;
  }

  public final LinearLayout getKudosButton() {
    return footerLayout;
  }

  public final androidx.lifecycle.LiveData getTimelineTextViewLabel() {
    return extraLiveData;
  }

  public final void setTimelineTextViewLabel(androidx.lifecycle.LiveData label) {
    updateLiveDataRegistration(2, label);
    extraLiveData = label;
    invalidateAll();
  }

  public final androidx.lifecycle.LiveData getTimelineFileTextViewLabel() {
    return detailLiveData;
  }

  public final void setTimelineFileTextViewLabel(androidx.lifecycle.LiveData label) {
    updateLiveDataRegistration(0, label);
    detailLiveData = label;
    invalidateAll();
  }

  public final androidx.lifecycle.LiveData getTimelinePollTextViewLabel() {
    return nameLiveData;
  }

  public final void setTimelinePollTextViewLabel(androidx.lifecycle.LiveData label) {
    updateLiveDataRegistration(3, label);
    nameLiveData = label;
    invalidateAll();
  }

  public final androidx.lifecycle.LiveData getTimelineKudosTextViewLabel() {
    return infoLiveData;
  }

  public final void setTimelineKudosTextViewLabel(androidx.lifecycle.LiveData label) {
    updateLiveDataRegistration(1, label);
    infoLiveData = label;
    invalidateAll();
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared mapper so it is initialized
    return (CardListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_create_item, root, attachToRoot, null);
  }

  public static CardListBinding bind(@NonNull View view) {
    // touches the shared mapper so it is initialized
    // Throws on the cast if the view is not the create-item card's root.
    return (CardListBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline_create_item);
  }
}
