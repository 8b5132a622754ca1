package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for player_controls. The root must be a ConstraintLayout containing every listed
 * child.
 */
public final class PlayerControlsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton closeButton;

  public final ImageButton nextButton;

  public final ImageButton playButton;

  public final ImageButton prevButton;

  public final ProgressBar progress;

  public final SeekBar seekBar;

  public final TextView timeText;

  /**
   * The parameter order is not the field order. Callers must follow the parameter list.
   */
  public PlayerControlsBinding(final ConstraintLayout rootView, final SeekBar seekBar,
      final ImageButton closeButton, final ImageButton nextButton,
      final ProgressBar progress, final TextView timeText,
      final ImageButton playButton, final ImageButton prevButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.prevButton = prevButton;
    this.progress = progress;
    this.seekBar = seekBar;
    this.timeText = timeText;}

  @Override
  public final View getRoot() {
    return rootView;}

  public static PlayerControlsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that root is the inflated view. It is added by hand
    // afterwards, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.player_controls,parent,false);
    if(attachToParent) {
      parent.addView(root);}
    return bind(root);}

  public static PlayerControlsBinding bind(final View rootView) {
    // id of the view being looked up, used in the error message when it is missing
    int id = R.id.seek_bar;
    final SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seek_bar);
    if (seekBar != null) {
      id = 2131362023;
      // This child is required but not kept as a field.
      if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131362023) != null) {
        // The root is cast only after the first checks pass. A root of another type throws
        // ClassCastException, not the missing-view error.
        final ConstraintLayout layout = (ConstraintLayout) rootView;
        id = R.id.close_button;
        final ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton != null) {
          id = R.id.next_button;
          final ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.next_button);
          if (nextButton != null) {
            id = R.id.progress;
            final ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress != null) {
              id = R.id.time_text;
              final TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_text);
              if (timeText != null) {
                id = R.id.play_button;
                final ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.play_button);
                if (playButton != null) {
                  id = R.id.prev_button;
                  final ImageButton prevButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.prev_button);
                  if (prevButton != null) {
                    return new PlayerControlsBinding(layout,seekBar,closeButton,nextButton,
                      progress,timeText,playButton,prevButton);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. The resource name makes the error message
    // readable.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));}
}
