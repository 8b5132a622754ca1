package app.databinding;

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

/**
 * Binds five LiveData fields of the view model to text views and forwards to one avatar include.
 */
public final class ScrollHeaderBinding extends AppBarBinding5 {
  public static final k5.m_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public ScrollHeaderBinding(F2.c_2 bindingComponent, View root, AppBarLayout appBarLayout,
      FrameLayout headerFrame, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, View backgroundView, AppCompatImageView headerImage,
      View dividerView, MaterialTextView firstTextView, MaterialTextView secondTextView,
      MaterialTextView thirdTextView, MaterialTextView fourthTextView, MaterialTextView fifthTextView,
      FlexboxLayout flexboxLayout, AvatarItemBinding avatarBinding, ConstraintLayout contentLayout,
      FrameLayout secondFrame, AppCompatImageView iconImage, TextView firstLabel, Toolbar toolbar,
      TextView secondLabel, FrameLayout thirdFrame, TextView thirdLabel) {
    super(bindingComponent, root, appBarLayout, headerFrame, collapsingToolbar, coordinatorLayout,
        backgroundView, headerImage, dividerView, firstTextView, secondTextView, thirdTextView,
        fourthTextView, fifthTextView, flexboxLayout, avatarBinding, contentLayout, secondFrame,
        iconImage, firstLabel, toolbar, secondLabel, thirdFrame, thirdLabel);
  }

  @Override
  public final void M() {
    synchronized(this) {
        // 0x80 is the full-rebind bit; every mask in H includes it, so a rebind refreshes every
        // text.
        mDirtyFlags = 0x80L;
    }
    contentBinding.M();
    S();
  }

  @Override
  public final boolean K() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the avatar include also counts as pending work here.
    if (contentBinding.K()) {
        return true;
    }
    return false;
  }

  @Override
  public final void T(androidx.lifecycle.D_2 lifecycleOwner) {
    super.T(lifecycleOwner);
    contentBinding.T(lifecycleOwner);
  }

  @Override
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    // Slot 3 is the avatar include; every other slot is a LiveData on the view model, each with
    // its own bit.
    switch (localFieldId) {
      case 0 :
        return onChangeMainViewModelToolbarTitleText((androidx.lifecycle.M_2) object, fieldId);
      case 1 :
        return onChangeMainViewModelTitleText((androidx.lifecycle.M_2) object, fieldId);
      case 2 :
        return onChangeMainViewModelBadgeText((androidx.lifecycle.M_2) object, fieldId);
      case 3 :
        return onChangeContentBinding((app.databinding.AvatarItemBinding) object, fieldId);
      case 4 :
        return onChangeMainViewModelCaptionText((androidx.lifecycle.M_2) object, fieldId);
      case 5 :
        return onChangeMainViewModelSubtitleText((androidx.lifecycle.M_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainViewModelToolbarTitleText(
      androidx.lifecycle.M_2 MainViewModelToolbarTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bits by slot: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelTitleText(
      androidx.lifecycle.M_2 MainViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelBadgeText(
      androidx.lifecycle.M_2 MainViewModelBadgeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentBinding(
      app.databinding.AvatarItemBinding ContentBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // The include bit 0x8 is left out of every text mask, so an include change alone updates
          // no text here.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelCaptionText(
      androidx.lifecycle.M_2 MainViewModelCaptionText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainViewModelSubtitleText(
      androidx.lifecycle.M_2 MainViewModelSubtitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void H() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are snapshotted and cleared under the lock, so changes arriving mid-flush are kept
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ContactDetailsViewModel viewModel = mainViewModel;
    androidx.lifecycle.M_2 mainViewModelToolbarTitleText = null;
    androidx.lifecycle.M_2 mainViewModelTitleText = null;
    androidx.lifecycle.M_2 mainViewModelCaptionText = null;
    java.lang.String mainViewModelToolbarTitleTextGetValue = null;
    androidx.lifecycle.M_2 mainViewModelSubtitleText = null;
    java.lang.String mainViewModelTitleTextGetValue = null;
    java.lang.String mainViewModelCaptionTextGetValue = null;
    java.lang.String mainViewModelSubtitleTextGetValue = null;
    androidx.lifecycle.M_2 mainViewModelBadgeText = null;
    java.lang.String mainViewModelBadgeTextGetValue = null;

    // 0xf7 is every bit except 0x8, so the view-model reads are skipped when only the include
    // changed.
    if ((dirtyFlags & 0xf7L) != 0) {


        // Each mask is the field's own bit plus 0x40 and 0x80; for example 0xc1 is 0x80 + 0x40 +
        // 0x1.
        if ((dirtyFlags & 0xc1L) != 0) {
                // A null view model leaves the LiveData null, and the text is set to null rather
                // than skipped.
                if (viewModel != null) {
                    // read mainViewModel.toolbarTitleText
                    mainViewModelToolbarTitleText = viewModel.toolbarTitleText;
                }
                // Re-registers slot 0 with the current LiveData, null included, so a replaced
                // LiveData is tracked.
                W(0, mainViewModelToolbarTitleText);


                if (mainViewModelToolbarTitleText != null) {
                    // read the current value of mainViewModel.toolbarTitleText
                    mainViewModelToolbarTitleTextGetValue = (String) mainViewModelToolbarTitleText.d();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read mainViewModel.titleText
                    mainViewModelTitleText = viewModel.titleText;
                }
                W(1, mainViewModelTitleText);


                if (mainViewModelTitleText != null) {
                    // read the current value of mainViewModel.titleText
                    mainViewModelTitleTextGetValue = (String) mainViewModelTitleText.d();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read mainViewModel.badgeText
                    mainViewModelBadgeText = viewModel.badgeText;
                }
                W(2, mainViewModelBadgeText);


                if (mainViewModelBadgeText != null) {
                    // read the current value of mainViewModel.badgeText
                    mainViewModelBadgeTextGetValue = (String) mainViewModelBadgeText.d();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read mainViewModel.captionText
                    mainViewModelCaptionText = viewModel.captionText;
                }
                W(4, mainViewModelCaptionText);


                if (mainViewModelCaptionText != null) {
                    // read the current value of mainViewModel.captionText
                    mainViewModelCaptionTextGetValue = (String) mainViewModelCaptionText.d();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read mainViewModel.subtitleText
                    mainViewModelSubtitleText = viewModel.subtitleText;
                }
                W(5, mainViewModelSubtitleText);


                if (mainViewModelSubtitleText != null) {
                    // read the current value of mainViewModel.subtitleText
                    mainViewModelSubtitleTextGetValue = (String) mainViewModelSubtitleText.d();
                }
        }
    }
    // Text is written only when that field's mask hit, using the value read above.
    if ((dirtyFlags & 0xc1L) != 0) {
        bd.a_2.v(this.collapseOptionText, mainViewModelToolbarTitleTextGetValue);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        bd.a_2.v(this.toolbarTitle, mainViewModelSubtitleTextGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        bd.a_2.v(this.type, mainViewModelCaptionTextGetValue);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        bd.a_2.v(this.title, mainViewModelBadgeTextGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        bd.a_2.v(this.titleText, mainViewModelTitleTextGetValue);
    }
    // The include is flushed last, after this binding's own texts are set.
    contentBinding.I();
}

  static {
      // The size of 24 covers slots 0 to 23; the avatar include sits in slot 7 under view 1.
      sIncludes = new k5.m_2(24);
        sIncludes.S(1, 
            new String[] {"view_avatar"},
            new int[] {7},
            new int[] {app.R.layout.view_avatar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(app.R.id.appbar_layout, 8);
      sViewsWithIds.put(app.R.id.headerBackground, 9);
      sViewsWithIds.put(app.R.id.avatar_image, 10);
      // This entry uses a numeric id in place of an R constant and maps it to slot 11.
      sViewsWithIds.put(2131362206, 11);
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
}
