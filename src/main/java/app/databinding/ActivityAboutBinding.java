/*
 * Abstract data-binding holder for layout activity_about. It keeps the toolbar, six
 * ProfileSummaryBinding includes and one TwoLabelSwitchBinding include as final fields, which the
 * constructor sets once. Both inflate and bind return whichever concrete subclass the data-binding
 * mapper builds for this layout, cast to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import com.quaranix.messenger.android.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final ProfileSummaryBinding buttonOne;
    public final ProfileSummaryBinding buttonTwo;
    public final TwoLabelSwitchBinding switchView;
    public final ProfileSummaryBinding buttonThree;
    public final ProfileSummaryBinding buttonFour;
    public final ProfileSummaryBinding buttonFive;
    public final ProfileSummaryBinding buttonSix;
    public final Toolbar toolbar;

    public ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root,
            ProfileSummaryBinding buttonOne,
            ProfileSummaryBinding buttonTwo,
            TwoLabelSwitchBinding switchView,
            ProfileSummaryBinding buttonThree,
            ProfileSummaryBinding buttonFour,
            ProfileSummaryBinding buttonFive,
            ProfileSummaryBinding buttonSix,
            Toolbar toolbar) {
        // The 7 reserves seven observable slots in ViewDataBinding, so local field ids 0 to 6 are
        // valid for this binding's observers.
        super(_bindingComponent, _root, 7);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.switchView = switchView;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.toolbar = toolbar;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component and leaves the choice of concrete class to the mapper,
        // which reads it from the inflated root's tag. The cast fails if the mapper returns
        // another binding type.
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, null);
    }

    public static ActivityAboutBinding bind(View view) {
        // Binds a view of this layout that is already inflated. The layout id lets the mapper
        // check the root's tag before it builds the binding.
        return (ActivityAboutBinding) ViewDataBinding.bind(null, view, R.layout.activity_about);
    }
}
