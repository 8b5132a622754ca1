/*
 * Abstract binding for layout activity_file_details that holds an app bar, a content frame and a
 * nested scroll view, with two getters that both return the content frame under other names;
 * bind() and inflate() go through ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.quaranix.messenger.android.R;

public abstract class ScrollAppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout contentFrame;
    public final NestedScrollView scrollView;

    /** The file details screen's name for its bottom sheet, the content frame. */
    public FrameLayout getBottomSheet() {
        // Same view as getFileDetailsFragmentContainer().
        return contentFrame;
    }

    /** The same sheet under the name the file details state handler reads: it holds the comments fragment. */
    public FrameLayout getFileDetailsFragmentContainer() {
        return contentFrame;
    }

    public ScrollAppBarBinding(DataBindingComponent dataBindingComponent, View view, NestedScrollView nestedScrollView, FrameLayout frameLayout, AppBarLayout appBarLayout) {
        // The 0 means no local field is observed.
        super(dataBindingComponent, view, 0);
        this.scrollView = nestedScrollView;
        // Constructor order is scroll view, frame, app bar, unlike the field order.
        this.contentFrame = frameLayout;
        this.appBar = appBarLayout;
    }

    public static ScrollAppBarBinding bind(View view) {
        // Resolves the concrete subclass for this layout through the data-binding mapper.
        return (ScrollAppBarBinding) ViewDataBinding.bind(null, view, R.layout.activity_file_details);
    }

    public static ScrollAppBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (ScrollAppBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_file_details, viewGroup, z, null);
    }
}
