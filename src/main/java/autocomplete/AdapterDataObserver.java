/*
 * Relays adapter data changes to the mention popup. onChanged posts this object to a Handler on
 * the main looper. When run executes there later, it calls the popup's show again, but only while
 * the owner reports the popup as showing, so the open popup is re-measured for the new content.
 */
package autocomplete;

import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;

public final class AdapterDataObserver extends DataSetObserver implements Runnable {
    public final MentionTextWatcher owner;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdapterDataObserver(MentionTextWatcher owner) {
        this.owner = owner;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        this.handler.post(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        MentionTextWatcher owner = this.owner;
        if (owner.isPopupShowing()) {
            owner.popup.show();
        }
    }
}
