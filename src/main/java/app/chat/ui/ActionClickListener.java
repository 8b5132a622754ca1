package app.chat.ui;

import android.view.View;

import app.menu.MenuNavigationFragment;
import com.quaranix.messenger.android.views.ChatBoxView;

/**
 * Every kind just runs the stored action; the field reads in some branches have no effect on the
 * result.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final be.a_2 action;

    public ActionClickListener(int kind, be.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        be.a_2 c;
        switch (kind) {
            case 0:
                int flags = ChatBoxView.defaultFlags;
                c = action;
                // The action's return value is discarded.
                c.invoke();
                break;
            case 1:
                c=action;
                c.invoke();
                break;
            default:
                ie.w_2[] properties = MenuNavigationFragment.delegatedProperties;
                c=action;
                c.invoke();
                break;
        }
    }
}
