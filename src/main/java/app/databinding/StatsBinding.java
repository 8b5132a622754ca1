package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ChannelSettingsViewModel;
import com.quaranix.messenger.android.R;

/**
 * Base for the stats layout; the view model is assigned later and read by the generated
 * implementation.
 */
public abstract class StatsBinding extends ViewDataBinding {
    /**
     * Set to zero in the static block rather than inline.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView subtotalText;

    @NonNull
    public final LinearLayout container;

    /**
     * Not final and may stay null until a view model is assigned.
     */
    public ChannelSettingsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public StatsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView totalText, @NonNull TextView subtotalText, @NonNull LinearLayout container) {
        // Four observed fields, one slot per value watched on the view model.
        super(dataBindingComponent, root_, 4);
        this.valueText = valueText;
        this.labelText = labelText;
        this.totalText = totalText;
        this.subtotalText = subtotalText;
        this.container = container;
    }

    @NonNull
    public static StatsBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The layout ID decides the implementation; a mismatched root throws on the cast.
        return (StatsBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_channel_contact);
    }

    /** Inflates the sheet's layout on its own, as the dialog's content view. */
    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Shares the layout ID with bind, so both paths create the same type.
        return (StatsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.bottom_sheet_channel_contact, viewGroup, z, null);
    }

    // The contact sheet's views under the names its fragment reads: each shows the label that
    // executeBindings gives it (make administrator, make member, remove, the contact).
    @NonNull
    public TextView getBottomSheetChannelContactPromote() {
        return labelText;
    }

    @NonNull
    public TextView getBottomSheetChannelContactDemote() {
        return subtotalText;
    }

    @NonNull
    public TextView getBottomSheetChannelContactRemoveContact() {
        return totalText;
    }

    @NonNull
    public TextView getBottomSheetChannelContactViewContact() {
        return valueText;
    }
}
