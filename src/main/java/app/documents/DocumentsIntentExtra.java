/*
 * Reads one string extra from the documents activity's launching intent, with kind choosing which
 * one, so a single click-handler class serves three lookups. The intent is read on each invoke
 * call, not when the handler is built.
 */
package app.documents;

import android.app.Activity;

import com.quaranix.messenger.android.feature.apps.documents.DocumentsAppActivity;

import callback.ClickHandler;

import kotlin.reflect.KProperty;

public final class DocumentsIntentExtra implements ClickHandler {
    public final int kind;
    public final DocumentsAppActivity activity;

    public DocumentsIntentExtra(DocumentsAppActivity documentsAppActivity, int kind) {
        this.kind = kind;
        activity = documentsAppActivity;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Activity activity = this.activity;
        // Kind 0 reads senderId and turns a missing value into an empty string. Kind 1 reads
        // rootFolderId and any other kind reads documentAppFolderName; both return null when the
        // extra is absent.
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = DocumentsAppActivity.bindingProperties;
                String string = activity.getIntent().getStringExtra("senderId");
                if (string == null) {
                    return "";
                }
                return string;
            case 1:
                KProperty[] kPropertyArr2 = DocumentsAppActivity.bindingProperties;
                return activity.getIntent().getStringExtra("rootFolderId");
            default:
                KProperty[] kPropertyArr3 = DocumentsAppActivity.bindingProperties;
                return activity.getIntent().getStringExtra("documentAppFolderName");
        }
    }
}
