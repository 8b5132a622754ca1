package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for the main pager layout, with a toolbar and a ViewPager2. It observes no fields.
 */
public abstract class MainPagerBinding extends F2.i_2 {

    public final Toolbar toolbar;

    public final ViewPager2 viewPager;

    public MainPagerBinding(F2.c_2 dataBindingComponent, View view, Toolbar toolbar, ViewPager2 viewPager2) {
        super(0, view, dataBindingComponent);
        this.toolbar = toolbar;
        this.viewPager = viewPager2;
    }

    /**
     * Binds an already inflated view. The view must come from the main pager layout.
     */
    public static MainPagerBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (MainPagerBinding) F2.i_2.G(2131558459, view, null);
    }

    /**
     * Inflates the main pager layout, optionally attaching it to the parent.
     */
    public static MainPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (MainPagerBinding) F2.i_2.L(layoutInflater, 2131558459, viewGroup, attachToParent, null);
    }
}
