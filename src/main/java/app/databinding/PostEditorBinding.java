/*
 * Base binding for the fragment_on_boarding_login layout. It holds the view model and the labels,
 * buttons, inputs and input layouts of the screen. Its bind and inflate entry points defer to the
 * data-binding mapper, which builds PostEditorBindingImpl. That class reads the view model's
 * LiveData strings and writes them into the views declared here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.OnboardingViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the fragment_on_boarding_login layout. Its text comes from an OnboardingViewModel.
 */
public abstract class PostEditorBinding extends ViewDataBinding {

  /**
   * Read once per pass by executeBindings; while it is null, every bound text and hint is set to
   * null.
   */
  public OnboardingViewModel mViewModel;

  public final Group group;

public final View divider;

public final AppCompatImageView avatar;

public final ConstraintLayout container;

public final NestedScrollView scrollView;

public final TextInputEditText titleInput;

/**
 * Shows the view model's hintLabel text, as does the hintLabel field below.
 */
public final MaterialTextView labelTop;

public final MaterialTextView hintLabel;

public final RecyclerView commentList;

/**
 * Receives headerLabel both as its text and as its content description.
 */
public final MaterialTextView actionLabel;

public final TextInputEditText bodyInput;

/**
 * Shows the view model's countText.
 */
public final MaterialTextView counterText;

/**
 * primaryButton and secondaryButton both show the view model's titleHint.
 */
public final MaterialButton primaryButton;

public final MaterialButton secondaryButton;

/**
 * Its hint is the view model's hintTitle; bodyLayout's hint is commentsLabel.
 */
public final TextInputLayout titleLayout;

public final TextInputLayout bodyLayout;

public final TextInputEditText tagInput;

public PostEditorBinding(final DataBindingComponent _bindingComponent, final View _root,
      final Group group, final View divider,
      final AppCompatImageView avatar, final ConstraintLayout container,
      final NestedScrollView scrollView, final TextInputEditText titleInput,
      final MaterialTextView labelTop, final MaterialTextView hintLabel,
      final RecyclerView commentList, final MaterialTextView actionLabel,
      final TextInputEditText bodyInput, final MaterialTextView counterText,
      final MaterialButton primaryButton, final MaterialButton secondaryButton,
      final TextInputLayout titleLayout, final TextInputLayout bodyLayout,
      final TextInputEditText tagInput) {
    // Six local fields, matching the LiveData registrations 0 to 5 that the Impl's onFieldChange
    // dispatches on.
    super(_bindingComponent, _root, 6);
    this.group = group;
    this.divider = divider;
    this.avatar = avatar;
    this.container = container;
    this.scrollView = scrollView;
    this.titleInput = titleInput;
    this.labelTop = labelTop;
    this.hintLabel = hintLabel;
    this.commentList = commentList;
    this.actionLabel = actionLabel;
    this.bodyInput = bodyInput;
    this.counterText = counterText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleLayout = titleLayout;
    this.bodyLayout = bodyLayout;
    this.tagInput = tagInput;}

  /**
   * Binds an existing view inflated from fragment_on_boarding_login. The cast assumes the mapper returns this
   * binding for that layout.
   */
  public static PostEditorBinding bind(final View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (PostEditorBinding)ViewDataBinding.bind(null, view, R.layout.fragment_on_boarding_login);}

  /**
   * Inflates fragment_on_boarding_login and returns its binding.
   */
  public static PostEditorBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialised
    return (PostEditorBinding)ViewDataBinding.inflateInternal(inflater,R.layout.fragment_on_boarding_login,root,attachToRoot,null);}

}
