/*
 * Declares the base binding for the feedback culture cards screen, holding a RecyclerView and a
 * label; inflate and bind delegate to ViewDataBinding by layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.quaranix.messenger.android.R;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyLabel;

    /**
     * Takes the label before the list, unlike the field order; the two different types stop a
     * swapped call from compiling.
     */
    public RecyclerBinding(DataBindingComponent bindingComponent, View root,
                           TextView emptyLabel, RecyclerView recyclerView) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.emptyLabel = emptyLabel;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_culture_cards, root, attachToRoot, null);
    }

    public static RecyclerBinding bind(View view) {
        return (RecyclerBinding) ViewDataBinding.bind(null, view, R.layout.activity_feedback_culture_cards);
    }
}
