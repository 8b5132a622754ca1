/*
 * Applies an OnboardingViewModel's six LiveData strings to the onboarding login layout. Each
 * LiveData owns one dirty bit (1, 2, 4, 8, 16, 32); when one changes, onFieldChange sets its bit
 * and the rebind is requested. executeBindings then takes and clears the flags under the lock,
 * re-registers and reads only the LiveData whose bits are set, and writes their values to the
 * matching views. invalidateAll sets bit 128, which every mask contains, so a full pass refreshes
 * everything. create maps the inflated views into this binding and starts the first pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;


import app.BR;
import app.R;
import app.onboarding.OnboardingViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class PostEditorBindingImpl extends PostEditorBinding {
  /**
   * View ids get slots 9 to 18 in the mapBindings array; slots 1 to 8 are left for the views that
   * carry expressions, and slot 0 for the root.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits 1, 2, 4, 8, 16 and 32 stand for hintTitle, countText, hintLabel, titleHint, commentsLabel
   * and headerLabel, and 128 for invalidateAll; bit 64 also appears in every mask.
   */
  public long dirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.postEditState,9);
    sViewsWithIds.put(R.id.scroll_view,10);
    sViewsWithIds.put(R.id.bottom_spaceMargin,11);
    sViewsWithIds.put(com.quaranix.messenger.android.R.id.view12,12);
    sViewsWithIds.put(R.id.scrollBLabel,13);
    sViewsWithIds.put(R.id.topDivider,14);
    sViewsWithIds.put(R.id.comment_list,15);
    sViewsWithIds.put(R.id.title_layout,16);
    sViewsWithIds.put(R.id.tag_input,17);
    sViewsWithIds.put(R.id.body_layout,18);}

  public PostEditorBindingImpl(final DataBindingComponent _bindingComponent, final View _root,
      final Group group, final View divider, final AppCompatImageView avatar,
      final ConstraintLayout container, final NestedScrollView scrollView,
      final TextInputEditText titleInput, final MaterialTextView labelTop,
      final MaterialTextView hintLabel, final RecyclerView commentList,
      final MaterialTextView actionLabel, final TextInputEditText bodyInput,
      final MaterialTextView counterText, final MaterialButton primaryButton,
      final MaterialButton secondaryButton, final TextInputLayout titleLayout,
      final TextInputLayout bodyLayout, final TextInputEditText tagInput) {
    super(_bindingComponent, _root, group, divider, avatar, container, scrollView, titleInput, labelTop,
        hintLabel, commentList, actionLabel, bodyInput, counterText, primaryButton, secondaryButton,
        titleLayout, bodyLayout, tagInput);}

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;}}
    return false;}

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 128 is part of every mask in executeBindings (193, 194, 196, 200, 208, 224), so after this
      // every value is re-read and re-applied.
      dirtyFlags = 128;}
    requestRebind();}

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings; an id
    // outside 0 to 5 is ignored and requests no rebind.
    switch(localFieldId) {
      case 0: return onChangeViewModelHintTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object,fieldId);
      case 1: return onChangeViewModelCountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object,fieldId);
      case 2: return onChangeViewModelHintLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object,fieldId);
      case 3: return onChangeViewModelTitleHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object,fieldId);
      case 4: return onChangeViewModelCommentsLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object,fieldId);
      case 5: return onChangeViewModelHeaderLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object,fieldId);}
    return false;}

  private boolean onChangeViewModelHintTitle(
      final MutableLiveData<java.lang.String> ViewModelHintTitle, final int fieldId) {
    // Only the whole-object id BR._all marks the bit. Any other field id leaves the flags
    // untouched and returns false, so no rebind follows.
    if(fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1;}
      return true;}
    return false;}

  private boolean onChangeViewModelCountText(
      final MutableLiveData<java.lang.String> ViewModelCountText, final int fieldId) {
    if(fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 2;}
      return true;}
    return false;}

  private boolean onChangeViewModelHintLabel(
      final MutableLiveData<java.lang.String> ViewModelHintLabel, final int fieldId) {
    if(fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 4;}
      return true;}
    return false;}

  private boolean onChangeViewModelTitleHint(
      final MutableLiveData<java.lang.String> ViewModelTitleHint, final int fieldId) {
    if(fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 8;}
      return true;}
    return false;}

  private boolean onChangeViewModelCommentsLabel(
      final MutableLiveData<java.lang.String> ViewModelCommentsLabel, final int fieldId) {
    if(fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 16;}
      return true;}
    return false;}

  private boolean onChangeViewModelHeaderLabel(
      final MutableLiveData<java.lang.String> ViewModelHeaderLabel, final int fieldId) {
    if(fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 32;}
      return true;}
    return false;}

  @Override
  public final void executeBindings() {
    // Copying and then clearing under the lock means a change that arrives while views are being
    // updated sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;}
    // With a null view model, each LiveData stays null, its registration slot is emptied, and the
    // views receive null text.
    final OnboardingViewModel viewModel = this.mViewModel;
    java.lang.String viewModelHintTitleGetValue = null;
    MutableLiveData<java.lang.String> viewModelHintLabel = null;
    MutableLiveData<java.lang.String> viewModelCountText = null;
    MutableLiveData<java.lang.String> viewModelCommentsLabel = null;
    MutableLiveData<java.lang.String> viewModelTitleHint = null;
    MutableLiveData<java.lang.String> viewModelHintTitle = null;
    java.lang.String viewModelHintLabelGetValue = null;
    MutableLiveData<java.lang.String> viewModelHeaderLabel = null;
    java.lang.String viewModelTitleHintGetValue = null;
    java.lang.String viewModelHeaderLabelGetValue = null;
    java.lang.String viewModelCommentsLabelGetValue = null;
    java.lang.String viewModelCountTextGetValue = null;

    // 255 covers all eight bits, so any dirty bit enters the read phase.
    if((dirtyFlags & 255) != 0) {

      // 193 = 128 + 64 + 1, so this runs on invalidateAll or a hintTitle change. For example, if
      // only hintLabel changed the flags are 4: 4 & 193 = 0 skips this block, while 4 & 196 = 4
      // runs the hintLabel block.
      if((dirtyFlags & 193) != 0) {
        if(viewModel != null) {
          // read viewModel.hintTitle
          viewModelHintTitle = viewModel.hintTitle;
        }
        // Re-registers slot 0 with the current LiveData, so a replaced or nulled LiveData is
        // observed afresh and its changes arrive as localFieldId 0.
        updateLiveDataRegistration(0,viewModelHintTitle);
        if(viewModelHintTitle != null) {
          // read viewModel.hintTitle.getValue()
          viewModelHintTitleGetValue = viewModelHintTitle.getValue();
        }
      }
      // 194 = 128 + 64 + 2, the countText bit, observed in slot 1.
      if((dirtyFlags & 194) != 0) {
        if(viewModel != null) {
          // read viewModel.countText
          viewModelCountText = viewModel.countText;
        }
        updateLiveDataRegistration(1,viewModelCountText);
        if(viewModelCountText != null) {
          // read viewModel.countText.getValue()
          viewModelCountTextGetValue = viewModelCountText.getValue();
        }
      }
      // 196 = 128 + 64 + 4, the hintLabel bit, observed in slot 2.
      if((dirtyFlags & 196) != 0) {
        if(viewModel != null) {
          // read viewModel.hintLabel
          viewModelHintLabel = viewModel.hintLabel;
        }
        updateLiveDataRegistration(2,viewModelHintLabel);
        if(viewModelHintLabel != null) {
          // read viewModel.hintLabel.getValue()
          viewModelHintLabelGetValue = viewModelHintLabel.getValue();
        }
      }
      // 200 = 128 + 64 + 8, the titleHint bit, observed in slot 3.
      if((dirtyFlags & 200) != 0) {
        if(viewModel != null) {
          // read viewModel.titleHint
          viewModelTitleHint = viewModel.titleHint;
        }
        updateLiveDataRegistration(3,viewModelTitleHint);
        if(viewModelTitleHint != null) {
          // read viewModel.titleHint.getValue()
          viewModelTitleHintGetValue = viewModelTitleHint.getValue();
        }
      }
      // 208 = 128 + 64 + 16, the commentsLabel bit, observed in slot 4.
      if((dirtyFlags & 208) != 0) {
        if(viewModel != null) {
          // read viewModel.commentsLabel
          viewModelCommentsLabel = viewModel.commentsLabel;
        }
        updateLiveDataRegistration(4,viewModelCommentsLabel);
        if(viewModelCommentsLabel != null) {
          // read viewModel.commentsLabel.getValue()
          viewModelCommentsLabelGetValue = viewModelCommentsLabel.getValue();
        }
      }
      // 224 = 128 + 64 + 32, the headerLabel bit, observed in slot 5.
      if((dirtyFlags & 224) != 0) {
        if(viewModel != null) {
          // read viewModel.headerLabel
          viewModelHeaderLabel = viewModel.headerLabel;
        }
        updateLiveDataRegistration(5,viewModelHeaderLabel);
        if(viewModelHeaderLabel != null) {
          // read viewModel.headerLabel.getValue()
          viewModelHeaderLabelGetValue = viewModelHeaderLabel.getValue();
        }
      }
    }
    // The apply step repeats the read masks, so a view is written only when the value it shows was
    // read in this pass.
    if((dirtyFlags & 196) != 0) {
      TextViewBindingAdapter.setText(this.labelTop,viewModelHintLabelGetValue);
      TextViewBindingAdapter.setText(this.hintLabel,viewModelHintLabelGetValue);
    }
    if((dirtyFlags & 224) != 0) {
      // The content description is set only when the build SDK level is 4 or above; the text is
      // set either way.
      if(ViewDataBinding.getBuildSdkInt() >= 4) {
        this.actionLabel.setContentDescription(viewModelHeaderLabelGetValue);
      }
      TextViewBindingAdapter.setText(this.actionLabel,viewModelHeaderLabelGetValue);
    }
    if((dirtyFlags & 194) != 0) {
      TextViewBindingAdapter.setText(this.counterText,viewModelCountTextGetValue);
    }
    if((dirtyFlags & 200) != 0) {
      TextViewBindingAdapter.setText(this.primaryButton,viewModelTitleHintGetValue);
      TextViewBindingAdapter.setText(this.secondaryButton,viewModelTitleHintGetValue);
    }
    if((dirtyFlags & 193) != 0) {
      // The hint goes straight to the TextInputLayout rather than through a binding adapter.
      this.titleLayout.setHint(viewModelHintTitleGetValue);
    }
    if((dirtyFlags & 208) != 0) {
      this.bodyLayout.setHint(viewModelCommentsLabelGetValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout fragment_on_boarding_login from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static PostEditorBindingImpl create(DataBindingComponent bindingComponent, View view) {
    // 19 slots: the root at 0, expression views at 1 to 8, and the listed ids at 9 to 18.
    Object[] views = mapBindings(bindingComponent, view, 19, null, sViewsWithIds);
    MaterialTextView textView1 = (MaterialTextView) views[1];
    MaterialTextView textView7 = (MaterialTextView) views[7];
    MaterialTextView textView2 = (MaterialTextView) views[2];
    MaterialTextView textView4 = (MaterialTextView) views[4];
    MaterialButton button6 = (MaterialButton) views[6];
    MaterialButton button8 = (MaterialButton) views[8];
    TextInputLayout inputLayout5 = (TextInputLayout) views[5];
    TextInputLayout inputLayout3 = (TextInputLayout) views[3];
    PostEditorBindingImpl binding = new PostEditorBindingImpl(bindingComponent, view, (Group) views[16], (View) views[12], (AppCompatImageView) views[9], (ConstraintLayout) views[17], (NestedScrollView) views[10], (TextInputEditText) views[13], (MaterialTextView) views[1], (MaterialTextView) views[7], (RecyclerView) views[11], (MaterialTextView) views[2], (TextInputEditText) views[15], (MaterialTextView) views[4], (MaterialButton) views[6], (MaterialButton) views[8], (TextInputLayout) views[5], (TextInputLayout) views[3], (TextInputEditText) views[14]);
    // -1 marks everything dirty until invalidateAll below replaces it with 128.
    binding.dirtyFlags = -1L;
    ((ConstraintLayout) views[0]).setTag(null);
    // Tags on the expression views are cleared once mapping has read them, as for the root above.
    textView1.setTag(null);
    textView7.setTag(null);
    textView2.setTag(null);
    textView4.setTag(null);
    button6.setTag(null);
    button8.setTag(null);
    inputLayout5.setTag(null);
    inputLayout3.setTag(null);
    // setRootTag stores this binding on the root so later bind calls on it can return it.
    // invalidateAll comes last so the first pass runs only on a fully built binding.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
