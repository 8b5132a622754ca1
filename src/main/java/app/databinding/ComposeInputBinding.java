/*
 * Declares the typed view fields of layout activity_channel_group_details and the two static entry
 * points that produce a binding for it. bind and inflate both go through the data-binding runtime,
 * which chooses the concrete subclass from the layout ID and fills these fields through the
 * constructor. Callers then read the views and the viewModel field directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaranix.messenger.android.R;

import app.channel.details.ChannelDetailsViewModel;

public abstract class ComposeInputBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * A plain field: assigning it schedules no rebind, and nothing in this class reads it.
     */
    public ChannelDetailsViewModel viewModel;

    public ComposeInputBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root_, @NonNull FloatingActionButton fab, @NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull RecyclerView list, @NonNull TextInputEditText inputEdit, @NonNull TextInputLayout inputLayout) {
        // 2 is the number of observable slots reserved for the subclass's onFieldChange handling.
        super(dataBindingComponent, root_, 2);
        this.fab = fab;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.list = list;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public static ComposeInputBinding bind(@NonNull View view) {
        // Only read so that the binding utility is initialized first
        // The layout ID drives which implementation the mapper creates; a mismatched root fails
        // the cast.
        return (ComposeInputBinding) ViewDataBinding.bind(null, view, R.layout.activity_channel_group_details);
    }

    @NonNull
    public static ComposeInputBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach-to-parent flag passed through to inflation; no binding component is
        // supplied.
        return (ComposeInputBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_channel_group_details, viewGroup, z, null);
    }
}
