/*
 * Abstract data binding base for layout activity_photo_detail that holds its toolbar and
 * ViewPager2; bind and inflate go through ViewDataBinding with that layout id and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import com.quaranix.messenger.android.R;

public abstract class MainPagerBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    public MainPagerBinding(DataBindingComponent dataBindingComponent, View view, Toolbar toolbar, ViewPager2 viewPager2) {
        // 0 local fields: nothing in this layout is observed.
        super(dataBindingComponent, view, 0);
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }

    public static MainPagerBinding bind(View view) {
        return (MainPagerBinding) ViewDataBinding.bind(null, view, R.layout.activity_photo_detail);
    }

    public static MainPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (MainPagerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_photo_detail, viewGroup, attachToParent, null);
    }
}
