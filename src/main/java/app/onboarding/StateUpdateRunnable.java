/*
 * Carries one boolean and one target object so that a state change can be applied later, when the
 * object runs as a Runnable. kind chooses which type the target is cast to and what the boolean
 * means there. The changes cover a text input's visibility, an error view's fade-in, a camera
 * control's active state, audio silencing for a recorder and for a recording session, a player
 * flag, and a camera's enabled flag. Only branches 2, 3 and 5 compare the new value with the
 * stored one before acting.
 */
package app.onboarding;

import android.view.View;

import androidx.camera.core.CameraControl;

import app.chat.ui.TaskRunner;
import app.chat.ui.ViewUtils;
import app.databinding.DualActionBinding;
import app.databinding.ErrorBinding;

import audio.AudioInput;

import callbacks.PlayerCallback;
import callbacks.RecorderCallback;

import camera.impl.CameraImpl;
import camera.impl.ControlImpl;
import camera.state.ActiveState;

import com.google.android.material.textfield.TextInputEditText;

import completion.ResultCompleter;

import events.FlagEvent;

import executors.CameraExecutor;

import futures.ChainedFuture;

import logs.LogUtils;

import player.PlayerImpl;
import player.PlayerListener;

import recording.RecordingSession;
import recording.VideoRecorder;

import tasks.FutureResolver;

public final class StateUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * The arguments come in the order flag, kind, target, unlike the field order. The target must
     * match the type that kind expects, or run throws ClassCastException.
     */
    public StateUpdateRunnable(boolean flag, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Shows or hides the input. When it is shown, the input is marked important for
                // accessibility, takes focus and announces its current text. Hiding changes only
                // its visibility.
                DualActionBinding binding = (DualActionBinding) target;
                boolean visible = this.flag;
                TextInputEditText input = binding.input;
                input.setVisibility(ViewUtils.toVisibility(visible));
                if (visible) {
                    input.setImportantForAccessibility(1);
                    input.requestFocus();
                    input.announceForAccessibility(input.getText());
                }
                return;
            }
            case 1: {
                ErrorFragment fragment = (ErrorFragment) target;
                boolean visible = this.flag;
                // Only when fragment.h0() returns true is the content reset to transparent, given
                // the new visibility and faded in to full opacity.
                if (fragment.h0()) {
                    View content = ((ErrorBinding) fragment.binding.getValue(fragment, ErrorFragment.delegatedProperties[0])).content;
                    content.setAlpha(0.0F);
                    content.setVisibility(ViewUtils.toVisibility(visible));
                    content.animate().alpha(1.0F);
                }
                return;
            }
            case 2: {
                ActiveState state = (ActiveState) target;
                boolean active = this.flag;
                // Repeated calls with the current value do nothing, so a pending refresh or
                // completer is left untouched.
                if (state.active != active) {
                    state.active = active;
                    if (active) {
                        // A refresh requested while inactive is run once the control becomes active.
                        if (state.needsRefresh) {
                            ControlImpl control = (ControlImpl) state.control;
                            ChainedFuture.from(com.bumptech.glide.c_2.m(new FutureResolver(control, 3))).addListener(new TaskRunner(state, 1), (CameraExecutor) state.executor);
                            state.needsRefresh = false;
                        }
                    } else {
                        // Going inactive fails any pending completer with this exception and then
                        // clears it. The same completer is therefore never completed twice, and a
                        // later deactivation finds nothing to fail.
                        CameraControl.OperationCanceledException exception = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                        ResultCompleter completer = (ResultCompleter) state.completer;
                        if (completer != null) {
                            completer.setException(exception);
                            state.completer = null;
                        }
                    }
                }
                return;
            }
            case 3: {
                RecorderCallback callback = (RecorderCallback) target;
                boolean silenced = this.flag;
                VideoRecorder recorder = (VideoRecorder) callback.owner;
                // A repeated value only logs a warning; updateAudioState runs only on a real
                // change.
                if (recorder.audioSilenced != silenced) {
                    recorder.audioSilenced = silenced;
                    recorder.updateAudioState();
                } else {
                    LogUtils.warn("Recorder", "Audio source silenced transitions to the same state " + silenced);
                }
                return;
            }
            case 4: {
                RecordingSession session = (RecordingSession) target;
                boolean silenced = this.flag;
                AudioInput audioInput = session.audioInput;
                // The flag is stored on every call, but applySilence runs only while
                // audioInput.state is 2. In any other state, only the field changes.
                audioInput.silenced = silenced;
                if (audioInput.state == 2) {
                    audioInput.applySilence();
                }
                return;
            }
            case 5: {
                PlayerCallback callback = (PlayerCallback) target;
                boolean enabled = this.flag;
                PlayerListener listener = (PlayerListener) callback.owner;
                PlayerImpl playerImpl = listener.player;
                // Listeners receive event 23 with a FlagEvent only when the flag actually changes.
                if (playerImpl.flagEnabled != enabled) {
                    playerImpl.flagEnabled = enabled;
                    playerImpl.listeners.sendEvent(23, new FlagEvent(enabled, 5));
                }
                return;
            }
            default: {
                CameraImpl cameraImpl = (CameraImpl) target;
                // The assignment happens before the check, so enabled is stored even when false.
                // refresh(false) runs only when the flag is true and state is 4. Any kind other
                // than 0 to 5, including a negative one, lands here.
                if ((cameraImpl.enabled = this.flag) && cameraImpl.state == 4) {
                    cameraImpl.refresh(false);
                }
                return;
            }
        }
    }
}
