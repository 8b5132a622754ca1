/*
 * Declares the views of the poll widget row: title, time and count texts, subtitle and footer
 * material texts, an icon and a recycler view. The getters expose some of these under the names
 * the poll widget code uses, and getProgress looks up a progress view by id on each call instead
 * of holding a field. bind and inflate hand creation to the data-binding framework by layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class WikiHeaderBinding extends ViewDataBinding {
    public final TextView countView;

    public final MaterialTextView footerView;

    public final ImageView iconView;

    public final RecyclerView recyclerView;

    public final MaterialTextView subtitleView;

    public final TextView timeView;

    public final TextView titleView;

    /**
     * Argument order differs from field order. For example, the first MaterialTextView is the
     * subtitle and the second the footer, and of the plain texts the first is the title, the
     * second the time and the third the count.
     */
    public WikiHeaderBinding(
        DataBindingComponent dataBindingComponent,
        View view,
        TextView textView,
        RecyclerView recyclerView,
        MaterialTextView materialTextView,
        ImageView imageView,
        TextView textView2,
        TextView textView3,
        MaterialTextView materialTextView2
    ) {
        // Passes one observed local field, which the subclass marks dirty when it changes.
        super(dataBindingComponent, view, 1);
        this.titleView = textView;
        this.recyclerView = recyclerView;
        this.subtitleView = materialTextView;
        this.iconView = imageView;
        this.timeView = textView2;
        this.countView = textView3;
        this.footerView = materialTextView2;
    }

    // The poll widget (PollWidgetViewHolder) reads the views under these names.
    public TextView getTitle() { return titleView; }
    /**
     * Returns the same view as subtitleView.
     */
    public MaterialTextView getDescription() { return subtitleView; }
    /**
     * Returns the same view as iconView.
     */
    public ImageView getPollClosed() { return iconView; }
    /**
     * Returns the time view.
     */
    public TextView getAnonymous() { return timeView; }
    /**
     * Returns the footer view.
     */
    public MaterialTextView getMaxVotes() { return footerView; }
    /** The poll's progress indicator while a vote is sent (id progress in the widget's layout). */
    public View getProgress() { return androidx.core.view.ViewCompat.requireViewById(getRoot(), com.quaranix.messenger.android.R.id.progress); }

    /**
     * Returns the binding for an already inflated root of the poll widget row.
     */
    public static WikiHeaderBinding bind(View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (WikiHeaderBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_poll);
    }

    /**
     * z chooses whether the inflated root is attached to viewGroup.
     */
    public static WikiHeaderBinding inflate(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean z
    ) {
        // reading the mapper makes sure DataBindingUtil is initialized
        return (WikiHeaderBinding) ViewDataBinding.inflateInternal(
            layoutInflater,
            R.layout.adapter_item_widget_poll,
            viewGroup,
            z,
            null
        );
    }
}
