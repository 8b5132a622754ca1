/*
 * Callbacks through which an InputBox reports user requests to its owner.
 */
package app.chat.ui;

import android.net.Uri;

public interface InputBoxListener {
    void onCancel();

    void onClear();

    void onImageSelected(Uri uri);

    void onOpenAttach();
}
