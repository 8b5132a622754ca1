/*
 * Abstract data-binding base for adapter_item_timeline: a CardView root holding four nested
 * bindings of included layouts, which the constructor stores. bind and inflate cast whatever
 * binding the data-binding mapper builds for that layout.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardContentBinding extends ViewDataBinding {
    public final ReactionsBinding actionBinding;
    public final CardView cardView;
    public final ViewTimelineStickyHeaderBinding contentBinding;
    public final ViewTimelinePostBinding footerBinding;
    public final CommentsCountBinding headerBinding;

    public CardContentBinding(DataBindingComponent bindingComponent, View view, CardView cardView, ViewTimelineStickyHeaderBinding cardBodyBinding, CommentsCountBinding cardHeaderBinding, ViewTimelinePostBinding cardFooterBinding, ReactionsBinding cardActionBinding) {
        // Four local field slots, the same as the number of nested bindings the card holds.
        super(bindingComponent, view, 4);
        this.cardView = cardView;
        this.headerBinding = cardHeaderBinding;
        this.contentBinding = cardBodyBinding;
        this.footerBinding = cardFooterBinding;
        this.actionBinding = cardActionBinding;
    }

    public static CardContentBinding bind(View view) {
        // Ensures the mapper is initialised; its value is unused.
        // The view must be inflated from adapter_item_timeline, or the cast fails.
        return (CardContentBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline);
    }

    /**
     * Inflates adapter_item_timeline with viewGroup as parent; when z is false the new tree is not
     * attached. No DataBindingComponent is passed.
     */
    public static CardContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (CardContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_timeline, viewGroup, z, null);
    }
}
