package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.messenger.android.views.UnreadCountView;

/**
 * Binding around one unread count view; no observed fields.
 */
public abstract class UnreadBadgeBinding extends F2.i_2 {
    public final UnreadCountView unreadCountView;

    public UnreadBadgeBinding(F2.c_2 bindingComponent, View root,
                              UnreadCountView unreadCountView) {
        super(0, root, bindingComponent);
        this.unreadCountView = unreadCountView;
    }

    public static UnreadBadgeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The cast only holds if this layout id maps to an UnreadBadgeBinding.
        return (UnreadBadgeBinding) F2.i_2.L(inflater, 2131558739, root, attachToRoot, null);
    }

    public static UnreadBadgeBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (UnreadBadgeBinding) F2.i_2.G(2131558739, view, null);
    }
}
