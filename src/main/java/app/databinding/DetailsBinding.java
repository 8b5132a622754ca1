package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import app.widget.model.UserProfileWidgetUiModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class DetailsBinding extends F2.i_2 {
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    public final AvatarItemBinding2 toolbarInclude;
    public final TextView subtitleText;
    public final TextView statusLabelText;
    public final TextView infoSubtitleText;
    public final TextView infoLabelText;
    public final AppCompatImageView imageView4;
    public final TextView statusText;
    public final MaterialTextView messageText;
    public final TextView infoText;
    public final TextView valueText;
    public final TextView labelText;
    /**
     * Neither field is set in this class, so both start null.
     */
    public androidx.lifecycle.j_2 mLifecycleOwner;
    public UserProfileWidgetUiModel mViewModel;

    /**
     * Parameter order differs from field order: toolbarInclude comes last. Most parameters are
     * TextViews, so swapping two of them still compiles and silently stores the wrong view.
     */
    public DetailsBinding(F2.c_2 dataBindingComponent, View view, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView subtitleText, TextView statusLabelText, TextView infoSubtitleText, TextView infoLabelText, AppCompatImageView imageView4, TextView statusText, 
            MaterialTextView messageText, TextView infoText, TextView valueText, TextView labelText, AvatarItemBinding2 toolbarInclude) {
        super(5, view, dataBindingComponent);
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.subtitleText = subtitleText;
        this.statusLabelText = statusLabelText;
        this.infoSubtitleText = infoSubtitleText;
        this.infoLabelText = infoLabelText;
        this.imageView4 = imageView4;
        this.statusText = statusText;
        this.messageText = messageText;
        this.infoText = infoText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * The cast assumes layout 2131558545 yields a DetailsBinding. Any other binding class
     * registered for it fails with ClassCastException.
     */
    public static DetailsBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapper = F2.d_2.a;
        return (DetailsBinding) F2.i_2.G(2131558545, view, null);
    }

    public static DetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup petView, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapper = F2.d_2.a;
        return (DetailsBinding) F2.i_2.L(layoutInflater, 2131558545, petView, attachToParent, null);
    }
}
