/*
 * Abstract data binding base for layout fragment_wiki_app. It holds the layout's views and a
 * WikiViewModel variable. The static bind and inflate go through ViewDataBinding with that layout
 * id and cast the binding they get back.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wiki.WikiViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class FeedBinding extends ViewDataBinding {

    public final MaterialTextView emptyText;

    public final FlexboxLayout tagsLayout;

    public final RecyclerView list;

    public final ConstraintLayout rootLayout;

    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public WikiViewModel viewModel;

    public final SwipeRefreshLayout swipeRefresh;

    public FeedBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, FlexboxLayout tagsView, MaterialTextView textView, RecyclerView feed, SwipeRefreshLayout swipeRefreshLayout) {
        // 2 is the number of observable local fields a subclass may register.
        super(dataBindingComponent, view, 2);
        this.rootLayout = constraintLayout;
        this.tagsLayout = tagsView;
        this.emptyText = textView;
        this.list = feed;
        this.swipeRefresh = swipeRefreshLayout;
    }

    public static FeedBinding bind(View view) {
        // A null DataBindingComponent is passed, so no component is supplied.
        return (FeedBinding) ViewDataBinding.bind(null, view, R.layout.fragment_wiki_app);
    }

    public static FeedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true the inflated root is added to viewGroup; otherwise it stays
        // detached.
        return (FeedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_wiki_app, viewGroup, attachToParent, null);
    }
}
