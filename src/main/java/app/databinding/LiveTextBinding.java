/*
 * Abstract data-binding base for wiki_article_item_view. It stores a title view and a subtitle
 * view and reserves one observable slot. bind and inflate cast whatever binding the data-binding
 * mapper builds for that layout.
 */
package app.databinding;

import com.quaranix.messenger.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for live_text (the layout wiki_article_item_view), holding the LiveData its subclass reads the title from.
 */
public abstract class LiveTextBinding extends ViewDataBinding {
    /**
     * A raw LiveData with no type argument, so readers must cast its value. It is null until
     * assigned, since the constructor does not set it.
     */
    public androidx.lifecycle.LiveData textLiveData;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    public LiveTextBinding(DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        // One local field slot, index 0, for the observable the binding watches.
        super(bindingComponent, view, 1);
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
    }

    public static LiveTextBinding bind(View view) {
        return (LiveTextBinding) ViewDataBinding.bind(null, view, R.layout.wiki_article_item_view);
    }

    public static LiveTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is attachToParent; no DataBindingComponent is passed.
        return (LiveTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.wiki_article_item_view, viewGroup, z, null);
    }
}
