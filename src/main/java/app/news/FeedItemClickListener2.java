/*
 * Click listener that passes the captured contact summary to the fragment's navigator through
 * openBelroRel on every tap. kind selects a switch branch, but both branches make the same call,
 * and the clicked view is not used.
 */
package app.news;

import android.view.View;

import app.model2.ContactSummary;

public final class FeedItemClickListener2 implements View.OnClickListener {
    public final int kind;
    public final NewsDetailFragment fragment;
    public final ContactSummary item;

    public FeedItemClickListener2(final NewsDetailFragment fragment, final ContactSummary item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                fragment.getNavigator().openBelroRel(item);
                return;
            default:
                fragment.getNavigator().openBelroRel(item);
                return;
        }
    }
}
