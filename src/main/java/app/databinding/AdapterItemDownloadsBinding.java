/*
 * Declares the typed views of the downloads list item layout and two static entry points for its
 * concrete binding: bind starts from an existing view and inflate creates the view. Both pass a
 * null binding component and cast whatever the data-binding library returns for this layout
 * resource.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.messenger.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public abstract class AdapterItemDownloadsBinding extends ViewDataBinding {
  public final AttachmentDocs attachments;

  public final ConstraintLayout container;

  public AdapterItemDownloadsBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout container, AttachmentDocs attachments) {
    // The 0 is the count of local observable fields, so the implementation's onFieldChange has no
    // case to handle.
    super(_bindingComponent, _root, 0);
    this.attachments = attachments;
    this.container = container;
  }

  public static AdapterItemDownloadsBinding bind(View view) {
    return (AdapterItemDownloadsBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_downloads);
  }

  public static AdapterItemDownloadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return (AdapterItemDownloadsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_downloads, parent, attachToParent, null);
  }
}
