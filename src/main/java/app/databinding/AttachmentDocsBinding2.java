package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Abstract holder for an attachments view inside a container.
 */
public abstract class AttachmentDocsBinding2 extends F2.i_2 {
  public final AttachmentDocs attachments;

  public final ConstraintLayout container;

  /**
   * Parameter order differs from field order: container comes before attachments.
   */
  public AttachmentDocsBinding2(F2.c_2 _bindingComponent, View _root,
      ConstraintLayout container, AttachmentDocs attachments) {
    super(0, _root, _bindingComponent);
    this.attachments = attachments;
    this.container = container;
  }

  public static AttachmentDocsBinding2 bind(View view) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    // The layout id is shared with inflate and must stay identical.
    return (AttachmentDocsBinding2) F2.i_2.G(2131558483, view, null);
  }

  public static AttachmentDocsBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = F2.d_2.a;
    return (AttachmentDocsBinding2) F2.i_2.L(inflater, 2131558483, parent, attachToParent, null);
  }
}
