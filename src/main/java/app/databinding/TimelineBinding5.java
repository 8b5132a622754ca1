package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Three observable slots are reserved. The footer, sticky header and reactions areas are included
 * layouts, exposed through their own bindings.
 */
public abstract class TimelineBinding5 extends ViewDataBinding {
  public final View leadingView;

  public final ImageView avatarView;

  public final TextView dateView;

  public final View dividerView;

  public final CommentsCountBinding footerBinding;

  public final ConstraintLayout headerLayout;

  public final TimelineHeaderView headerView;

  public final ViewTimelineStickyHeaderBinding stickyHeaderBinding;

  public final TextView subtitleView;

  public final TextView timeView;

  public final TextView labelView;

  public final TextView secondaryLabelView;

  public final FlexboxLayout tagsLayout;

  public final TextView titleView;

  public final ReactionsBinding reactionsBinding;

  public TimelineBinding5(DataBindingComponent bindingComponent, View view,
      View leadingView, ImageView avatarView, TextView titleView, TextView dateView,
      TextView subtitleView, TextView timeView, ViewTimelineStickyHeaderBinding stickyHeaderBinding,
      TimelineHeaderView headerView, TextView labelView, TextView secondaryLabelView,
      ConstraintLayout headerLayout, View dividerView, CommentsCountBinding footerBinding,
      FlexboxLayout tagsLayout, ReactionsBinding reactionsBinding) {
    super(bindingComponent, view, 3);
    this.leadingView = leadingView;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.stickyHeaderBinding = stickyHeaderBinding;
    this.headerView = headerView;
    this.labelView = labelView;
    this.secondaryLabelView = secondaryLabelView;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.footerBinding = footerBinding;
    this.tagsLayout = tagsLayout;
    this.reactionsBinding = reactionsBinding;
  }

  /** The social bar include (reactions, comments, kudos), under the name that the timeline rows read. */
  public ReactionsBinding getEmptyBinding() {
    return reactionsBinding;
  }

  /** The content area that opens the item, under the name that the timeline rows read. */
  public ConstraintLayout getContentLayout() {
    return headerLayout;
  }

  /** The share's message, under the name that the timeline rows read. */
  public TextView getMessageView() {
    return secondaryLabelView;
  }

  /** The shared page's description, under the name that the timeline rows read. */
  public TextView getFirstTagView() {
    return labelView;
  }

  public static TimelineBinding5 bind(View view) {
    // The cast fails with ClassCastException if the view's layout maps to a different binding
    // class.
    return (TimelineBinding5)ViewDataBinding.bind(null, view, R.layout.view_timeline_shared_page);
  }

  public static TimelineBinding5 inflate(LayoutInflater inflater,
      ViewGroup group, boolean attachToParent) {
    // The returned binding already holds all fifteen views and included bindings passed to the
    // constructor.
    return (TimelineBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_shared_page, group, attachToParent, null);
  }

  /** The sticky header include under the name that the bookmark card reads. */
  public ViewTimelineStickyHeaderBinding getAuthorIncludeBinding() {
    return stickyHeaderBinding;
  }

  /** The page's description (the timeline rows' firstTagView), under the name that the bookmark card reads. */
  public TextView getDescriptionView() {
    return labelView;
  }

  /** The public/private icon view, under the name that the bookmark card reads. */
  public TextView getTypeView() {
    return dateView;
  }

  /** The member count, under the name that the bookmark card reads. */
  public TextView getCountView() {
    return timeView;
  }

  /** The avatar's initials (the label that the timeline rows hand to showAvatarByInitials), under the name that the bookmark card reads. */
  public TextView getInitialsView() {
    return titleView;
  }
}
