package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for an action row. It observes two fields: slot 0 is titleData and slot 1 is
 * subtitleData.
 */
public abstract class ActionRowBinding3 extends F2.i_2 {

    public final MaterialButton actionButton;

    public final ImageView badgeView;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Observed as field 1. A change to it sets dirty bit 2.
     */
    public androidx.lifecycle.j_2 subtitleData;

    /**
     * Observed as field 0. A change to it sets dirty bit 1.
     */
    public androidx.lifecycle.j_2 titleData;

    public final TextView descriptionView;

    /**
     * The widgets arrive in the layout's view order, which differs from the field declaration
     * order.
     */
    public ActionRowBinding3(F2.c_2 dataBindingComponent, View view, TextView textView, ImageView imageView, ImageView imageView2, MaterialButton materialButton, TextView textView2, TextView textView3) {
        super(2, view, dataBindingComponent);
        this.titleView = textView;
        this.iconView = imageView;
        this.badgeView = imageView2;
        this.actionButton = materialButton;
        this.subtitleView = textView2;
        this.descriptionView = textView3;
    }

    public static ActionRowBinding3 bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ActionRowBinding3) F2.i_2.G(2131558515, view, null);
    }

    public static ActionRowBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = F2.d_2.a;
        return (ActionRowBinding3) F2.i_2.L(layoutInflater, 2131558515, viewGroup, attachToParent, null);
    }

    /**
     * Setting the title data registers it for observation and schedules a rebind.
     */
    public abstract void setTitleData(androidx.lifecycle.j_2 liveData);
}
