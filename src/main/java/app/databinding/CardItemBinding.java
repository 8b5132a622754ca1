package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;

/**
 * Binding for a card with a title, an icon and a subtitle; no observed fields.
 */
public abstract class CardItemBinding extends F2.i_2 {
    public final CardView cardView;
    public final TextView cardTitle;
    public final AppCompatImageView cardIcon;
    public final TextView cardSubtitle;

    public CardItemBinding(F2.c_2 bindingComponent, View root,
                           CardView cardView, TextView cardTitle, AppCompatImageView cardIcon,
                           TextView cardSubtitle) {
        super(0, root, bindingComponent);
        this.cardView = cardView;
        this.cardTitle = cardTitle;
        this.cardIcon = cardIcon;
        this.cardSubtitle = cardSubtitle;
    }

    public static CardItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // Inflation and bind both use the same layout id; if they differ, the cast fails.
        return (CardItemBinding) F2.i_2.L(inflater, 2131558505, root, attachToRoot, null);
    }

    public static CardItemBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (CardItemBinding) F2.i_2.G(2131558505, view, null);
    }
}
