/*
 * Click handler for a BottomActionSheet: kind 0 runs the sheet's primaryListener and any other
 * kind its secondaryListener, each cast to CommentActionCallback, and the sheet is then dismissed.
 */
package app.news;

import android.view.View;

import app.dialog.BottomActionSheet;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomActionSheet fragment;

    public FragmentClickListener(BottomActionSheet bottomActionSheet, int kind) {
        this.kind = kind;
        this.fragment = bottomActionSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CommentActionCallback) this.fragment.primaryListener).invoke();
                // Dismissal comes after the callback, so a callback that throws leaves the sheet
                // open.
                this.fragment.dismiss();
                return;
            default:
                ((CommentActionCallback) this.fragment.secondaryListener).invoke();
                this.fragment.dismiss();
                return;
        }
    }
}
