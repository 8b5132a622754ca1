/*
 * Binding for the contact-details screen's collapsing header, where five String LiveData fields of
 * a ContactDetailsViewModel drive five text views and an included avatar binding sits inside. Each
 * LiveData is registered under a local field id, and onFieldChange turns a change notice into a
 * dirty bit. executeBindings takes and clears the bits, then re-reads and re-registers only the
 * LiveData whose masks match, writes the matching texts and runs the avatar binding. Invalidation,
 * pending checks and the lifecycle owner are passed on to the avatar binding as well.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.contactdetails.ContactDetailsViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollHeaderBinding extends AppBarBinding5 {
  /**
   * Describes the one include: view_avatar goes into slot 7, inside the view at slot 1.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * The bits are 0x1 toolbar title, 0x2 title, 0x4 badge, 0x8 avatar binding, 0x10 caption, 0x20
   * subtitle and 0x80 set by invalidateAll; every text mask also holds 0x40 and 0x80.
   */
  public long mDirtyFlags;

  public ScrollHeaderBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout,
      FrameLayout headerFrame, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, View backgroundView, AppCompatImageView headerImage,
      View dividerView, MaterialTextView firstTextView, MaterialTextView secondTextView,
      MaterialTextView thirdTextView, MaterialTextView fourthTextView, MaterialTextView fifthTextView,
      FlexboxLayout flexboxLayout, ViewAvatarBinding avatarBinding, ConstraintLayout contentLayout,
      FrameLayout secondFrame, AppCompatImageView iconImage, TextView firstLabel, Toolbar toolbar,
      TextView secondLabel, FrameLayout thirdFrame, TextView thirdLabel) {
    super(bindingComponent, root, appBarLayout, headerFrame, collapsingToolbar, coordinatorLayout,
        backgroundView, headerImage, dividerView, firstTextView, secondTextView, thirdTextView,
        fourthTextView, fifthTextView, flexboxLayout, avatarBinding, contentLayout, secondFrame,
        iconImage, firstLabel, toolbar, secondLabel, thirdFrame, thirdLabel);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigned rather than or-ed, so a full invalidation overrides any partial bits; 0x80
        // matches every text mask, so the next pass re-reads all five values.
        mDirtyFlags = 0x80L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the avatar binding counts even when this binding's own flags are clear.
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The avatar binding gets the same owner, so its LiveData expressions observe with this
    // screen's lifecycle.
    contentBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These local ids must match the updateLiveDataRegistration calls in executeBindings: 0
    // toolbar title, 1 title, 2 badge, 4 caption and 5 subtitle, while 3 is the avatar binding.
    switch (localFieldId) {
      case 0 :
        return onChangeMainViewModelToolbarTitleText((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeMainViewModelTitleText((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeMainViewModelBadgeText((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onChangeContentBinding((app.databinding.ViewAvatarBinding) object, fieldId);
      case 4 :
        return onChangeMainViewModelCaptionText((androidx.lifecycle.LiveData) object, fieldId);
      case 5 :
        return onChangeMainViewModelSubtitleText((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainViewModelToolbarTitleText(
      androidx.lifecycle.LiveData MainViewModelToolbarTitleText, int fieldId) {
    // Only field id 0 marks the value dirty; any other id returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelTitleText(
      androidx.lifecycle.LiveData MainViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelBadgeText(
      androidx.lifecycle.LiveData MainViewModelBadgeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentBinding(
      app.databinding.ViewAvatarBinding ContentBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelCaptionText(
      androidx.lifecycle.LiveData MainViewModelCaptionText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelSubtitleText(
      androidx.lifecycle.LiveData MainViewModelSubtitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ContactDetailsViewModel viewModel = mainViewModel;
    androidx.lifecycle.LiveData mainViewModelToolbarTitleText = null;
    androidx.lifecycle.LiveData mainViewModelTitleText = null;
    androidx.lifecycle.LiveData mainViewModelCaptionText = null;
    java.lang.String mainViewModelToolbarTitleTextGetValue = null;
    androidx.lifecycle.LiveData mainViewModelSubtitleText = null;
    java.lang.String mainViewModelTitleTextGetValue = null;
    java.lang.String mainViewModelCaptionTextGetValue = null;
    java.lang.String mainViewModelSubtitleTextGetValue = null;
    androidx.lifecycle.LiveData mainViewModelBadgeText = null;
    java.lang.String mainViewModelBadgeTextGetValue = null;

    // 0xf7 is every bit except the avatar's 0x8, so a change only in the avatar skips all reads
    // and text writes and just runs executeBindingsOn at the end.
    if ((dirtyFlags & 0xf7L) != 0) {


        // Mask 0xc1 is the toolbar title's 0x1 plus 0x40 and 0x80; the other blocks follow the
        // same pattern with their own bit.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read mainViewModel.toolbarTitleText
                    mainViewModelToolbarTitleText = viewModel.toolbarTitleText;
                }
                // Registering on every pass keeps the observer on the current LiveData. With a
                // null view model this passes null, which removes the slot's previous
                // registration, and the text is then set to null below.
                updateLiveDataRegistration(0, mainViewModelToolbarTitleText);


                if (mainViewModelToolbarTitleText != null) {
                    // read the current value of mainViewModel.toolbarTitleText
                    mainViewModelToolbarTitleTextGetValue = (String) mainViewModelToolbarTitleText.getValue();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read mainViewModel.titleText
                    mainViewModelTitleText = viewModel.titleText;
                }
                updateLiveDataRegistration(1, mainViewModelTitleText);


                if (mainViewModelTitleText != null) {
                    // read the current value of mainViewModel.titleText
                    mainViewModelTitleTextGetValue = (String) mainViewModelTitleText.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read mainViewModel.badgeText
                    mainViewModelBadgeText = viewModel.badgeText;
                }
                updateLiveDataRegistration(2, mainViewModelBadgeText);


                if (mainViewModelBadgeText != null) {
                    // read the current value of mainViewModel.badgeText
                    mainViewModelBadgeTextGetValue = (String) mainViewModelBadgeText.getValue();
                }
        }
        // Example: a caption change sets 0x10, and of the five masks only 0xd0 shares that bit, so
        // only captionText is re-read, re-registered and written.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read mainViewModel.captionText
                    mainViewModelCaptionText = viewModel.captionText;
                }
                updateLiveDataRegistration(4, mainViewModelCaptionText);


                if (mainViewModelCaptionText != null) {
                    // read the current value of mainViewModel.captionText
                    mainViewModelCaptionTextGetValue = (String) mainViewModelCaptionText.getValue();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read mainViewModel.subtitleText
                    mainViewModelSubtitleText = viewModel.subtitleText;
                }
                updateLiveDataRegistration(5, mainViewModelSubtitleText);


                if (mainViewModelSubtitleText != null) {
                    // read the current value of mainViewModel.subtitleText
                    mainViewModelSubtitleTextGetValue = (String) mainViewModelSubtitleText.getValue();
                }
        }
    }
    // Each text is written under the same mask that read it, so a value is set only in the pass
    // that fetched it; the locals that were not read stay null and are not written.
    if ((dirtyFlags & 0xc1L) != 0) {
        TextViewBindingAdapter.setText(this.toolbarTitle, mainViewModelToolbarTitleTextGetValue);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, mainViewModelSubtitleTextGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        TextViewBindingAdapter.setText(this.captionText, mainViewModelCaptionTextGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        TextViewBindingAdapter.setText(this.badgeText, mainViewModelBadgeTextGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, mainViewModelTitleTextGetValue);
    }
    // Runs after this binding's own texts, letting the avatar binding apply whatever it has
    // pending.
    executeBindingsOn(contentBinding);
}

  static {
      // The 24 slots are 0 to 6 for the views create reads directly, 7 for the avatar include, and
      // 8 to 23 for the views listed by id below.
      sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"view_avatar"},
            new int[] {7},
            new int[] {app.R.layout.view_avatar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(app.R.id.appbar_layout, 8);
      sViewsWithIds.put(app.R.id.headerBackground, 9);
      sViewsWithIds.put(app.R.id.avatar_image, 10);
      sViewsWithIds.put(R.id.download_button_2, 11);
      sViewsWithIds.put(app.R.id.status_image, 12);
      sViewsWithIds.put(app.R.id.type, 13);
      sViewsWithIds.put(app.R.id.subtitle, 14);
      sViewsWithIds.put(app.R.id.gvAddress, 15);
      sViewsWithIds.put(app.R.id.layout_socialcomponent, 16);
      sViewsWithIds.put(app.R.id.msosl_action_LinearLayout_01, 17);
      sViewsWithIds.put(app.R.id.frameLayout, 18);
      sViewsWithIds.put(app.R.id.collapsing_toolbar, 19);
      sViewsWithIds.put(app.R.id.textLikeCount, 20);
      sViewsWithIds.put(app.R.id.textdislikeCount, 21);
      sViewsWithIds.put(app.R.id.textShareCount, 22);
      sViewsWithIds.put(app.R.id.collapseOptionText, 23);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout activity_contact_details from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static ScrollHeaderBinding create(DataBindingComponent bindingComponent, View view) {
    // mapBindings fills the 24 slots from sIncludes and sViewsWithIds; the casts below fail with
    // ClassCastException if a slot holds a view of another type.
    Object[] bindings = mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds);
    var backgroundImage = (FrameLayout) bindings[1];
    var coordinator = (CoordinatorLayout) bindings[0];
    var infoHeader = (MaterialTextView) bindings[6];
    var infoLabel = (MaterialTextView) bindings[4];
    var infoName = (MaterialTextView) bindings[3];
    var infoSubtitle = (MaterialTextView) bindings[5];
    var mainAvatar = (ViewAvatarBinding) bindings[7];
    var tooltipText = (TextView) bindings[2];
    // The constructor order differs from the slot order: for example, the collapsing toolbar comes
    // from slot 9, the toolbar from slot 22 and the avatar binding from slot 7. Keep the two in
    // step when the layout changes.
    ScrollHeaderBinding binding = new ScrollHeaderBinding(bindingComponent, view, (AppBarLayout) bindings[8], (FrameLayout) bindings[1], (CollapsingToolbarLayout) bindings[9], (CoordinatorLayout) bindings[0], (View) bindings[13], (AppCompatImageView) bindings[11], (View) bindings[12], (MaterialTextView) bindings[6], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[21], (MaterialTextView) bindings[5], (FlexboxLayout) bindings[20], (ViewAvatarBinding) bindings[7], (ConstraintLayout) bindings[10], (FrameLayout) bindings[14], (AppCompatImageView) bindings[16], (TextView) bindings[19], (Toolbar) bindings[22], (TextView) bindings[2], (FrameLayout) bindings[23], (TextView) bindings[18]);
    // invalidateAll below replaces the -1 with 0x80 and also invalidates the avatar binding.
    binding.mDirtyFlags = -1;
    // The views at slots 1 to 6 and the coordinator field have their tags cleared after mapping,
    // while the avatar include at slot 7 is handled through setContainedBinding instead.
    backgroundImage.setTag((Object) null);
    binding.coordinator.setTag(null);
    infoHeader.setTag(null);
    infoLabel.setTag(null);
    infoName.setTag(null);
    infoSubtitle.setTag(null);
    // Registering the avatar as contained lets its rebind requests go through this binding; a null
    // slot skips the registration.
    if (bindings[7] != null) {
      binding.setContainedBinding((ViewDataBinding) bindings[7]);
    }
    tooltipText.setTag(null);
    // Stores this binding on the root view, so a later lookup of the root finds it.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
