package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the timeline menu: a container with three items (mark all as read, log out, ...), each with its label.
 * It observes no fields.
 */
public abstract class TimelineMenuBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView firstLabel;
    public final LinearLayout firstItem;
    public final TextView secondLabel;
    public final LinearLayout secondItem;
    public final TextView thirdLabel;
    public final LinearLayout thirdItem;

    public TimelineMenuBinding(DataBindingComponent bindingComponent, View root, FrameLayout container,
            TextView firstLabel, LinearLayout firstItem, TextView secondLabel, LinearLayout secondItem,
            TextView thirdLabel, LinearLayout thirdItem) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.firstLabel = firstLabel;
        this.firstItem = firstItem;
        this.secondLabel = secondLabel;
        this.secondItem = secondItem;
        this.thirdLabel = thirdLabel;
        this.thirdItem = thirdItem;
    }
}
