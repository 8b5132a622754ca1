/*
 * View binding for a timeline header. bind looks up each required child of the root by id, binds
 * the nested avatar layout through AdapterItemAttachmentPreviewBinding, and builds the holder only
 * after every lookup succeeds. The first missing child stops the lookups, and its resource name is
 * thrown in a NullPointerException. inflate inflates the header layout into a required parent and
 * binds from that parent, so the parent becomes rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public final class TimelineHeaderBinding2 implements ViewBinding {
  /**
   * The view in which the children were looked up; after inflate, this is the parent that was
   * passed in, not the inflated layout.
   */
  public final View rootView;

  /**
   * The nested avatar layout, bound through its own binding class.
   */
  public final AdapterItemAttachmentPreviewBinding avatarBinding;

  public final LinearLayout contentLayout;

  public final TextView dateText;

  public final TimelineHeaderView headerView;

  public final ImageView imageView;

  public final TextView nameText;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public TimelineHeaderBinding2(final View rootView,
      final AdapterItemAttachmentPreviewBinding avatarBinding,
      final TextView nameText, final TextView dateText,
      final LinearLayout contentLayout,
      final ProgressBar progressBar, final ImageView imageView,
      final TextView subtitleText,
      final TimelineHeaderView headerView) {
    this.rootView = rootView;
    this.avatarBinding = avatarBinding;
    this.nameText = nameText;
    this.dateText = dateText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.headerView = headerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static TimelineHeaderBinding2 inflate(final LayoutInflater inflater,
      final ViewGroup parent) {
    // A null parent is rejected first, because the layout is inflated into it and the binding is
    // built from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent when parent is not null.
    inflater.inflate(R.layout.timeline_header_binding2, parent);
    return bind(parent);
  }

  public static TimelineHeaderBinding2 bind(final View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the child that was not found. For
    // example, if the name text is missing, the exception names that id's resource.
    missingId: {
      id = 2131362495;
      View _avatarLayout = ViewBindings.findChildViewById(rootView, 2131362495);
      if (_avatarLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups; if a later child is missing, it
      // is dropped along with everything else.
      final AdapterItemAttachmentPreviewBinding avatarBinding = AdapterItemAttachmentPreviewBinding.bind(_avatarLayout);

      id = 2131362497;
      final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362497);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362498;
      final TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, 2131362498);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362501;
      final LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362501);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362503;
      final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131362503);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362505;
      final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362505);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362508;
      final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362508);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362509;
      final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362509);
      if (textView == null) {
        break missingId;
      }

      id = 2131363262;
      final TimelineHeaderView headerView = (TimelineHeaderView) ViewBindings.findChildViewById(rootView, 2131363262);
      if (headerView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new TimelineHeaderBinding2(rootView, avatarBinding, nameText, dateText, contentLayout, progressBar, imageView, subtitleText, headerView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
