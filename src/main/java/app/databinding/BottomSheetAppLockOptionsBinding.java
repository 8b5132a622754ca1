/*
 * Typed holder for layout bottom_sheet_app_lock_options with three text views and no observed
 * fields. ThreeTextBindingImpl fills firstText, secondText and thirdText from ids
 * complexity_first, complexity_second and complexity_third, and bind or inflate obtain the
 * instance through the data-binding base class.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.quaranix.messenger.android.R;


public abstract class BottomSheetAppLockOptionsBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public BottomSheetAppLockOptionsBinding(DataBindingComponent bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
        // Zero observed local fields, so onFieldChange in a subclass has nothing to handle.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static BottomSheetAppLockOptionsBinding bind(View view) {
        return (BottomSheetAppLockOptionsBinding) ViewDataBinding.bind(null, view, R.layout.bottom_sheet_app_lock_options);
    }

    public static BottomSheetAppLockOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (BottomSheetAppLockOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_app_lock_options, parent, attachToParent, null);
    }
}
