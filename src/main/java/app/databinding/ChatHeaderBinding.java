package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

/**
 * Base binding for the chat header layout; only inflate and bind are declared here.
 */
public abstract class ChatHeaderBinding extends F2.i_2 {

    public ChatHeaderBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    public static ChatHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper forces the binding utility to initialize.
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflates the chat header layout and casts the result to this binding type.
        return (ChatHeaderBinding) F2.i_2.L(inflater, 2131558643, root, attachToRoot, null);
    }

    public static ChatHeaderBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ChatHeaderBinding) F2.i_2.G(2131558643, view, null);
    }
}
