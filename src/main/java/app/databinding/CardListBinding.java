package app.databinding;

import com.quaranix.messenger.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * Abstract binding for card_list with an avatar include and four LiveData inputs set from outside.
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
  public final AvatarItemBinding includedHeader;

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
      LinearLayout footerLayout, AvatarItemBinding includedHeader) {
    // Passes 5 as the first super argument, where the bindings with no observed fields pass 0.
    super(_bindingComponent, _root, 5);
    this.cardView = cardView;
    this.actionsLayout = actionsLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
    this.includedHeader = includedHeader;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches the shared mapper so it is initialized
    return (CardListBinding) ViewDataBinding.inflateInternal(inflater, app.R.layout.card_list, root, attachToRoot, null);
  }

  public static CardListBinding bind(@NonNull View view) {
    // touches the shared mapper so it is initialized
    // Throws on the cast if the view is not a card_list root.
    return (CardListBinding) ViewDataBinding.bind(null, view, app.R.layout.card_list);
  }
}
