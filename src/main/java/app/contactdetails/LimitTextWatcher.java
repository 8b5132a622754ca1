/*
 * Text watcher that holds a fixed integer limit set at construction. Each of its three callbacks
 * reads that limit and changes neither the text nor any state.
 */
package app.contactdetails;

import android.text.Editable;

import app.chat.ui.SimpleTextWatcher;

public final class LimitTextWatcher extends SimpleTextWatcher {

    /**
     * Set once in the constructor and never reassigned.
     */
    public final int limit;

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = limit;
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        int l = limit;
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        int l = limit;
    }

    public LimitTextWatcher(int i) {
        limit = i;
    }
}
