/*
 * Declares typed fields for layout view_link_preview: a root ConstraintLayout, two images and two
 * texts. Both static entry points route the layout ID through the data-binding runtime, which
 * picks the concrete subclass and hands the views to this constructor. Callers then read the
 * fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

public abstract class ProfileCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView statusText;

    public ProfileCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull ConstraintLayout root, @NonNull ImageView avatar, @NonNull TextView nameText, @NonNull ImageView badge, @NonNull TextView statusText) {
        // No observable slots are reserved, so nothing here reacts to data changes.
        super(dataBindingComponent, root_, 0);
        this.root = root;
        this.avatar = avatar;
        this.nameText = nameText;
        this.badge = badge;
        this.statusText = statusText;
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The mapper picks the implementation from this layout ID; any other root view fails the
        // cast.
        return (ProfileCardBinding) ViewDataBinding.bind(null, view, R.layout.view_link_preview);
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach-to-parent flag; the binding component is null.
        return (ProfileCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_link_preview, viewGroup, z, null);
    }
}
