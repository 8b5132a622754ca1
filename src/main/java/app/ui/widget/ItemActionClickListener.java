/*
 * Click handler for a single-file widget item whose action is fixed by constructor argument order:
 * host first opens the file's details, model first opens the file's sender. Navigation goes
 * through the host's navigator.
 */
package app.ui.widget;

import android.view.View;

import app.deeplink.ActivityNavigator;
import app.fileDetails.viewmodel.FileInfo;
import app.model2.ContactSummary;
import app.widget.model.SingleFileWidgetUiModel;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    public final SingleFileWidgetUiModel item;
    public final ListWidgetBinder host;

    public ItemActionClickListener(SingleFileWidgetUiModel singleFileWidgetUiModel, ListWidgetBinder host) {
        this.kind = 1;
        this.item = singleFileWidgetUiModel;
        this.host = host;
    }

    public ItemActionClickListener(ListWidgetBinder host, SingleFileWidgetUiModel singleFileWidgetUiModel) {
        this.kind = 0;
        this.host = host;
        this.item = singleFileWidgetUiModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kind 0 comes from the host-first constructor; the model-first constructor sets 1, which
        // takes the sender branch.
        switch (this.kind) {
            case 0:
                {
                    SingleFileWidgetUiModel file;
                    ContactSummary sender;
                    // FileInfo gets 0, the file id, the parent id, and the sender id, or null when
                    // there is no sender.
                    this.host.navigator.openFileDetails(new FileInfo(0, (file = this.item).getId(), file.getParentId(), (sender = file.getSender()) != null ? sender.getId() : null), false, null);
                    return;
                }
            default:
                {
                    ContactSummary sender = this.item.getSender();
                    // For a file without a sender, the click does nothing.
                    if (sender != null) {
                        this.host.navigator.openSender(sender);
                    }
                    return;
                }
        }
    }
}
