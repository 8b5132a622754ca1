/*
 * Declares the binding type for the activity_settings layout, holding the toolbar, two text views
 * and six ThreeLabelBinding includes as final fields. Callers obtain a concrete instance only
 * through bind or inflate, which go through the data-binding mapper for that layout id and cast
 * its result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.quaranix.messenger.android.R;
import settings.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * Public and not final, so it can be set after construction; the constructor leaves it null.
     */
    public SettingsViewModel dataBinding;
    public final ThreeLabelBinding primaryButtonBar;
    public final ThreeLabelBinding secondaryButtonBar;
    public final ThreeLabelBinding actionOne;
    public final ThreeLabelBinding actionThree;
    public final ThreeLabelBinding actionTwo;
    public final ThreeLabelBinding actionFour;

    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;

    public ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root, TextView titleText, TextView subtitleText,
                           ThreeLabelBinding primaryActionOne, ThreeLabelBinding primaryActionTwo,
                           ThreeLabelBinding actionOne, ThreeLabelBinding actionTwo,
                           ThreeLabelBinding actionThree, ThreeLabelBinding actionFour,
                           Toolbar toolbar) {
        // The 9 is the number of local observable-field slots the base class allocates for this
        // binding.
        super(_bindingComponent, _root, 9);
        this.titleText = titleText;
        this.subtitleText = subtitleText;

        // The first two button-bar includes arrive as primaryActionOne and primaryActionTwo and
        // are stored as primaryButtonBar and secondaryButtonBar.
        this.primaryButtonBar = primaryActionOne;
        this.secondaryButtonBar = primaryActionTwo;

        // The four action includes keep their parameter names; the assignments are independent, so
        // their order among themselves does not matter.
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.toolbar = toolbar;

    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        // Reading the mapper makes sure it is initialized before binding
        // Throws ClassCastException if the mapper returns a binding of another type for this
        // layout id.
        return (ActivitySettingsBinding) ViewDataBinding.bind(null, view, R.layout.activity_settings);
    }

    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Reading the mapper makes sure it is initialized before inflating
        // The null last argument means no binding component is supplied for this inflation.
        return (ActivitySettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, null);
    }
}
