package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaranix.messenger.android.R;

/**
 * Binding of the reactions and comments count row (layout view_reactions_comments_count) that timeline posts,
 * stories and shared items include. It observes no fields.
 */
public abstract class CommentsCountBinding extends ViewDataBinding {
    public final LinearLayoutCompat linearLayout;
    public final AppCompatTextView appCompatText;
    public final ConstraintLayout rootLayout;

    public CommentsCountBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat linearLayout,
            AppCompatTextView appCompatText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.linearLayout = linearLayout;
        this.appCompatText = appCompatText;
        this.rootLayout = rootLayout;
    }

    public static CommentsCountBinding bind(View view) {
        return (CommentsCountBinding) ViewDataBinding.bind(null, view, R.layout.view_reactions_comments_count);
    }

    public static CommentsCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (CommentsCountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_reactions_comments_count,
                parent, attachToParent, null);
    }

    /** The whole counts row under the name that the bookmark card reads (it hides the row: a saved item shows no counts). */
    public View getCountsView() {
        return getRoot();
    }
}
