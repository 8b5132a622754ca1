/*
 * Concrete data binding for a layout with one included avatar layout. The constructor maps the
 * views into eleven slots, passes eight of them to ProfileItemBinding and registers the include as
 * a contained binding. Dirty state uses two bits: invalidateAll sets bit 1, and a change reported
 * by the include sets bit 0. executeBindings clears both and then runs the include's bindings, and
 * hasPendingBindings also asks the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;


import com.google.android.flexbox.FlexboxLayout;
import com.quaranix.messenger.android.R;

public final class ProfileBinding extends ProfileItemBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public ProfileBinding(View[] roots) {
    // mapBindings walks every root in the array to fill the eleven slots.
    this(roots, mapBindings(null, roots, 11, sIncludes, sViewsWithIds));
  }

  private ProfileBinding(View[] roots, Object[] bindings) {
    // Slots come from sViewsWithIds: name_text is slot 5 and becomes nameText, subtitle_text is 9,
    // more_button is 10 and becomes arrowImage, status_text is 7, icon_image is 6, time_text is 8
    // and badge_image is 3. Slot 1 is the avatar include and slot 0 is the ConstraintLayout root.
    super(null, roots[0], (TextView) bindings[5], (TextView) bindings[9], (ImageView) bindings[10], (TextView) bindings[7], (ImageView) bindings[6], (TextView) bindings[8], (ViewAvatarBinding) bindings[1], (ImageView) bindings[3]);
    FlexboxLayout flexbox = (FlexboxLayout) bindings[4];
    ProgressBar progressBar = (ProgressBar) bindings[2];
    this.mDirtyFlags = -1l;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registering the include lets it report its changes back here as local field 0, which
    // onChangeIncludeAvatar handles.
    if (this.includeAvatar != null) {
      setContainedBinding(this.includeAvatar);
    }
    setRootTag(roots);
    invalidateAll();
  }

  static {
    sIncludes = new IncludedLayouts(11);
    // Layout slot 0 includes view_avatar, and mapBindings puts that include's binding into slot 1.
    sIncludes.setIncludes(0, new String[] {"view_avatar"}, new int[] {1}, new int[] {R.layout.view_avatar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.badge_image, 3);
    sViewsWithIds.put(R.id.flexbox, 4);
    sViewsWithIds.put(R.id.name_text, 5);
    sViewsWithIds.put(R.id.icon_image, 6);
    sViewsWithIds.put(R.id.status_text, 7);
    sViewsWithIds.put(R.id.time_text, 8);
    sViewsWithIds.put(R.id.subtitle_text, 9);
    sViewsWithIds.put(R.id.more_button, 10);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
            this.mDirtyFlags = 0l;
    }
    executeBindingsOn(includeAvatar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if(includeAvatar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2l;
    }
    includeAvatar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeIncludeAvatar((ViewAvatarBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeIncludeAvatar(ViewAvatarBinding includeAvatar, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeAvatar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }
}
