/*
 * Abstract data-binding holder for layout adapter_item_poll_answer. It holds a label, a check box,
 * a detail text and a progress bar. inflate and bind let the data-binding mapper construct the
 * concrete subclass and cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import com.quaranix.messenger.android.R;

public abstract class CheckItemBinding extends ViewDataBinding {
    public final TextView labelText;
    public final AppCompatCheckBox checkBox;
    public final TextView detailText;
    public final ProgressBar progressBar;

    public CheckItemBinding(DataBindingComponent _bindingComponent, View _root,
            TextView labelText,
            AppCompatCheckBox checkBox,
            TextView detailText,
            ProgressBar progressBar) {
        // No observable slots are reserved, so no LiveData or observable field can trigger a
        // rebind of this layout.
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
        this.checkBox = checkBox;
        this.detailText = detailText;
        this.progressBar = progressBar;
    }

    public static CheckItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return (CheckItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_poll_answer, root, attachToRoot, null);
    }

    public static CheckItemBinding bind(View view) {
        return (CheckItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_poll_answer);
    }
}
