package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;

    /**
     * Base binding exposing a card and two image views.
     */
    public abstract class CardImageBinding extends F2.i_2 {
        public final CardView cardView;

        public final AppCompatImageView primaryImage;

        public final AppCompatImageView secondaryImage;

        public CardImageBinding(F2.c_2 _bindingComponent, View _root,
                               CardView cardView, AppCompatImageView primaryImage,
                               AppCompatImageView secondaryImage) {
            // Nothing is observed, so images are loaded by callers and not through expressions.
            super(0, _root, _bindingComponent);
            this.cardView = cardView;
            this.primaryImage = primaryImage;
            this.secondaryImage = secondaryImage;
        }

        /**
         * Binds a view already inflated from this layout id.
         */
        public static CardImageBinding bind(View view) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (CardImageBinding) F2.i_2.G(2131558499, view, null);
        }

        public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot) {
            DataBinderMapperImpl mapper = F2.d_2.a;
            return (CardImageBinding) F2.i_2.L(inflater, 2131558499, root, attachToRoot, null);
        }
    }
