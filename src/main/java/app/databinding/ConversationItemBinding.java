package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for item layouts with a single observed field slot, which backs body.
 */
public abstract class ConversationItemBinding extends F2.i_2 {
    public androidx.lifecycle.j_2 body;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView timeText;
    public final AppCompatImageView avatarImage;
    public final MaterialTextView bodyText;

    public ConversationItemBinding(F2.c_2 _bindingComponent, View _root,
            ConstraintLayout rootLayout,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView timeText,
            AppCompatImageView avatarImage,
            MaterialTextView bodyText) {
        // The 1 reserves one observed-field slot. Subclasses use localFieldId 0 for body.
        super(1, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.bodyText = bodyText;
    }

    public static ConversationItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        // The layout id passed here must match the one used in bind, or the mapper returns the
        // wrong binding type.
        return (ConversationItemBinding) F2.i_2.L(inflater, 2131558544, root, attachToRoot, null);
    }

    public static ConversationItemBinding bind(View view) {
        DataBinderMapperImpl mapper = F2.d_2.a;
        return (ConversationItemBinding) F2.i_2.G(2131558544, view, null);
    }
}
