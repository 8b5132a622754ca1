package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the action sheet layout with eight observed data slots.
 */
public abstract class ActionSheetBinding extends F2.i_2 {
    public final ImageView iconView;
    public final TextView statusView;
    public final CardView cardView;
    public final MaterialButton quaternaryButton;
    public final TextView footerView;
    public final MaterialButton actionButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton primaryButton;
    public final MaterialButton footerButton;
    public final TextView subtitleView;
    public final TextView detailView;
    public final MaterialButton tertiaryButton;
    public final TextView titleView;
    public androidx.lifecycle.j_2 secondaryActionData;
    public androidx.lifecycle.j_2 footerActionData;
    public androidx.lifecycle.M_2 statusData;
    public androidx.lifecycle.j_2 primaryActionData;
    public androidx.lifecycle.j_2 tertiaryActionData;
    public androidx.lifecycle.j_2 quaternaryActionData;
    public androidx.lifecycle.M_2 titleData;
    public androidx.lifecycle.M_2 subtitleData;

    public ActionSheetBinding(F2.c_2 _bindingComponent, View _root,
                                 MaterialButton primaryButton, MaterialButton secondaryButton,
                                 MaterialButton tertiaryButton, TextView titleView, ImageView iconView,
                                 CardView cardView, MaterialButton quaternaryButton, TextView subtitleView,
                                 MaterialButton footerButton, MaterialButton actionButton,
                                 TextView statusView, TextView footerView, TextView detailView) {
        // The 8 must cover every observed data slot that subclasses register.
        super(8, _root, _bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.quaternaryButton = quaternaryButton;
        this.subtitleView = subtitleView;
        // footerButton and actionButton are swapped between parameters and fields.
        this.actionButton = footerButton;
        this.footerButton = actionButton;
        this.statusView = statusView;
        this.footerView = footerView;
        this.detailView = detailView;
    }

    public static ActionSheetBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ActionSheetBinding) F2.i_2.G(2131558640, view, null);
    }

    public static ActionSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ActionSheetBinding) F2.i_2.L(layoutInflater, 2131558640, viewGroup, z, null);
    }

    /**
     * Implementations set the matching data field and request a rebind.
     */
    public abstract void setPrimaryAction(androidx.lifecycle.j_2 action);
    public abstract void setSecondaryAction(androidx.lifecycle.j_2 action);
    public abstract void setTertiaryAction(androidx.lifecycle.j_2 action);
    public abstract void setQuaternaryAction(androidx.lifecycle.j_2 action);
}
