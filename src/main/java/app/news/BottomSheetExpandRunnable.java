/*
 * A Runnable, run once, that looks up the BottomSheetBehavior attached to the bound layout's
 * bottomFrame and sets it to state 4. kind picks a switch branch, but both branches set the same
 * state, so the outcome does not depend on kind.
 */
package app.news;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.FullScreenBinding;

public final class BottomSheetExpandRunnable implements Runnable {
    public final int kind;
    public final FullScreenBinding sheet;

    public BottomSheetExpandRunnable(FullScreenBinding sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BottomSheetBehavior.from(this.sheet.bottomFrame).setState(4);
                return;
            default:
                BottomSheetBehavior.from(this.sheet.bottomFrame).setState(4);
                return;
        }
    }
}
