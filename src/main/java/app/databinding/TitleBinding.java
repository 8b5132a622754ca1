package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quaranix.messenger.android.R;

/**
 * Base for the title layout; the generated implementation supplies the change tracking.
 */
public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    public TitleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull TextView titleText) {
        // Zero observed fields, so this binding never registers a listener on any observable.
        super(dataBindingComponent, root_, 0);
        this.titleText = titleText;
    }

    @NonNull
    public static TitleBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // Casts whatever the mapper builds for this layout ID; a root view from a different layout
        // fails the cast.
        return (TitleBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_callout);
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation goes through the mapper with no binding component, so it and bind share one
        // layout ID.
        return (TitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_homepage_widget_callout, viewGroup, z, null);
    }
}
