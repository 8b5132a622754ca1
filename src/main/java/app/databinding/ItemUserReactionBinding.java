/*
 * Declares the fields of layout item_user_reaction: an included avatar binding, a name text and an
 * image. bind and inflate pass the layout ID to the data-binding runtime, which constructs the
 * implementation and supplies the views and the avatar binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class ItemUserReactionBinding extends ViewDataBinding {
    @NonNull
    public final ViewAvatarBinding avatarInclude;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarImage;

    public ItemUserReactionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ViewAvatarBinding avatarInclude, @NonNull TextView nameText, @NonNull ImageView avatarImage) {
        // One observable slot, which the implementation uses for the included avatar binding; that
        // binding's change notifications arrive as local field 0.
        super(dataBindingComponent, root_, 1);
        this.avatarInclude = avatarInclude;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
    }

    @NonNull
    public static ItemUserReactionBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The mapper decides the concrete class from this layout ID; a view of another layout
        // fails the cast.
        return (ItemUserReactionBinding) ViewDataBinding.bind(null, view, R.layout.item_user_reaction);
    }

    @NonNull
    public static ItemUserReactionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z attaches the row to viewGroup when true; no binding component is passed.
        return (ItemUserReactionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_user_reaction, viewGroup, z, null);
    }
}
