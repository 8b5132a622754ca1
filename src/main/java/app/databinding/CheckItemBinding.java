package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Check-item layout base with no observed fields.
 */
public abstract class CheckItemBinding extends F2.i_2 {
    public final TextView labelText;
    public final AppCompatCheckBox checkBox;
    public final TextView detailText;
    public final ProgressBar progressBar;

    public CheckItemBinding(F2.c_2 _bindingComponent, View _root,
            TextView labelText,
            AppCompatCheckBox checkBox,
            TextView detailText,
            ProgressBar progressBar) {
        // Zero observed slots, so this binding never reacts to field notifications.
        super(0, _root, _bindingComponent);
        this.labelText = labelText;
        this.checkBox = checkBox;
        this.detailText = detailText;
        this.progressBar = progressBar;
    }

    public static CheckItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The layout id must stay the same in inflate and bind, or the cast to this type fails.
        return (CheckItemBinding) F2.i_2.L(inflater, 2131558517, root, attachToRoot, null);
    }

    public static CheckItemBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (CheckItemBinding) F2.i_2.G(2131558517, view, null);
    }
}
