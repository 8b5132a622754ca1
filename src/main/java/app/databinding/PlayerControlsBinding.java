/*
 * View binding for the player_controls layout, with no data binding or change tracking. inflate
 * inflates the layout unattached, optionally adds it to the parent and hands the root to bind.
 * bind looks up each required child by id in turn and builds the binding only when all of them are
 * found. The fields simply hold the found views, with the root typed as a ConstraintLayout.
 */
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

public final class PlayerControlsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton downloadButton;

  public final ImageButton downloadFailedButton;

  public final ImageButton pauseButton;

  public final ImageButton playButton;

  public final ProgressBar downloadProgress;

  public final SeekBar audioProgress;

  public final TextView messageData;

  public PlayerControlsBinding(final ConstraintLayout rootView, final SeekBar audioProgress,
      final ImageButton downloadButton, final ImageButton downloadFailedButton,
      final ProgressBar downloadProgress, final TextView messageData,
      final ImageButton pauseButton, final ImageButton playButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadFailedButton = downloadFailedButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.downloadProgress = downloadProgress;
    this.audioProgress = audioProgress;
    this.messageData = messageData;}

  @Override
  public final View getRoot() {
    return rootView;}

  public static PlayerControlsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the layout's own view rather
    // than the parent. When attachToParent is true, the parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.player_controls,parent,false);
    if(attachToParent) {
      parent.addView(root);}
    return bind(root);}

  public static PlayerControlsBinding bind(final View rootView) {
    // id of the view being looked up, used in the error message when it is missing
    int id = R.id.audio_progress;
    // Lookups are nested so the first missing view ends the chain with id still naming it. For
    // example, if download_progress is absent, id holds R.id.download_progress when the exception
    // is thrown.
    final SeekBar audioProgress = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.audio_progress);
    if (audioProgress != null) {
      id = 2131362023;
      // This FrameLayout only has to exist; the found view is not kept in the binding.
      if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131362023) != null) {
        // The root is cast only after the first two checks pass, so a root of another type fails
        // with ClassCastException rather than the missing-view error.
        final ConstraintLayout layout = (ConstraintLayout) rootView;
        id = R.id.download_button;
        final ImageButton downloadButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.download_button);
        if (downloadButton != null) {
          id = R.id.download_failed_button;
          final ImageButton downloadFailedButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.download_failed_button);
          if (downloadFailedButton != null) {
            id = R.id.download_progress;
            final ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.download_progress);
            if (downloadProgress != null) {
              id = R.id.message_data;
              final TextView messageData = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_data);
              if (messageData != null) {
                id = R.id.pause_button;
                final ImageButton pauseButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.pause_button);
                if (pauseButton != null) {
                  id = R.id.play_button;
                  final ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.play_button);
                  if (playButton != null) {
                    return new PlayerControlsBinding(layout,audioProgress,downloadButton,downloadFailedButton,
                      downloadProgress,messageData,pauseButton,playButton);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. The message carries the resource name of that id,
    // and getResourceName throws if the id is not a known resource.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));}
}
