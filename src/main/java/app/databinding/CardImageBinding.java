/*
 * Holds direct references to a card and its two image views for layout
 * adapter_item_homepage_widget_image. Instances come from bind, which wraps a view tree that is
 * already inflated, or from inflate, which creates the tree. Both ask the data-binding library for
 * the binding it maps to that layout id and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import com.quaranix.messenger.android.R;

    public abstract class CardImageBinding extends ViewDataBinding {
        public final CardView cardView;

        public final AppCompatImageView primaryImage;

        public final AppCompatImageView secondaryImage;

        public CardImageBinding(DataBindingComponent _bindingComponent, View _root,
                               CardView cardView, AppCompatImageView primaryImage,
                               AppCompatImageView secondaryImage) {
            // Passes 0 as the local field count, so the base class tracks no observed objects; the
            // three final views are set once here and only held for direct access.
            super(_bindingComponent, _root, 0);
            this.cardView = cardView;
            this.primaryImage = primaryImage;
            this.secondaryImage = secondaryImage;
        }

        public static CardImageBinding bind(View view) {
            return (CardImageBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_image);
        }

        public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            return (CardImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_image, root, attachToRoot, null);
        }
    }
