/*
 * Shows or hides the loading dialog held by a LoadingDialogHelper. Kind 0 dismisses owner.dialog
 * and stops the progress view's animation. Any other kind shows the dialog and starts spinning the
 * progress view. Both fields are read when run() executes, not at construction, and each may be
 * null on its own.
 */
package app.chat.ui;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public final class DialogRunnable implements Runnable {
    public final int kind;
    public final LoadingDialogHelper owner;
    public DialogRunnable(LoadingDialogHelper owner, int kind) {
        this.kind = kind;

        this.owner = owner;
    }
    @Override
    public final void run() {
        LoadingDialogHelper owner;
        Dialog newDialog;
        androidx.appcompat.app.AlertDialog finalDialog;
        View progressView;
        switch(kind){
            case 0:
                owner = this.owner;
                finalDialog = owner.dialog;
                if (finalDialog != null) {
                    finalDialog.dismiss();
                }

                progressView = owner.progressBar;
                if (progressView != null) {
                    progressView.clearAnimation();
                }
                break;
            default:
                owner = this.owner;
                newDialog = owner.dialog;
                if (newDialog != null) {
                    newDialog.show();
                }

                progressView = owner.progressBar;
                if (progressView != null) {

                    // Type 1 is Animation.RELATIVE_TO_SELF, so the 0.5F pivots put the center of
                    // rotation at the view's own middle for each full 0 to 360 degree turn.
                    RotateAnimation anim = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
                    anim.setDuration(1000L);
                    // -1 is Animation.INFINITE, so the one-second turn repeats until the
                    // clearAnimation() call in kind 0.
                    anim.setRepeatCount(-1);
                    progressView.startAnimation((Animation)anim);
                }
        }
    }
}
