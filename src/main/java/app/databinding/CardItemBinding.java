/*
 * Declares the base binding for the homepage video widget card. It keeps four views of the
 * inflated layout as public final fields, and inflate or bind return the concrete binding that the
 * data-binding mapper registers for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.quaranix.messenger.android.R;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TextView cardTitle;
    public final AppCompatImageView cardIcon;
    public final TextView cardSubtitle;

    public CardItemBinding(DataBindingComponent bindingComponent, View root,
                           CardView cardView, TextView cardTitle, AppCompatImageView cardIcon,
                           TextView cardSubtitle) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.cardTitle = cardTitle;
        this.cardIcon = cardIcon;
        this.cardSubtitle = cardSubtitle;
    }

    public static CardItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated card to root; with false, root only supplies
        // layout parameters.
        return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_video, root, attachToRoot, null);
    }

    public static CardItemBinding bind(View view) {
        // The view must be the root of a view inflated from this same layout.
        return (CardItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_video);
    }
}
