/*
 * Click handler that passes its ContactSummary to the owning view holder's clickSender; both
 * branches of the switch make the same call, so kind does not change the outcome.
 */
package app.news;

import android.view.View;

import app.model2.ContactSummary;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final CommentViewHolder owner;
    public final ContactSummary item;

    public ItemClickListener(CommentViewHolder commentViewHolder, ContactSummary sender, int kind) {
        this.kind = kind;
        this.owner = commentViewHolder;
        this.item = sender;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // clickSender must be non-null at click time, or a NullPointerException results.
                this.owner.clickSender.onSenderClick(this.item);
                return;
            default:
                this.owner.clickSender.onSenderClick(this.item);
                return;
        }
    }
}
