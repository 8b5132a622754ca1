/*
 * Abstract binding base for adapter_item_widget_wiki_article, holding five views and one observed
 * LiveData slot, which is the 1 passed to super. setEmptyArticleText registers the LiveData under
 * local field id 0 so the subclass hears of its changes, stores it and then invalidates
 * everything. bind and inflate obtain the concrete subclass from the mapper by layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class TextRowBinding extends ViewDataBinding {
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView detailView;
    public final MaterialTextView footerView;
    /**
     * Written only by setEmptyArticleText, which also registers it as local field 0.
     */
    public androidx.lifecycle.LiveData statusLiveData;

    public TextRowBinding(DataBindingComponent _bindingComponent, View _root,
                             MaterialTextView titleView, ConstraintLayout rootLayout,
                             MaterialTextView subtitleView, MaterialTextView detailView, MaterialTextView footerView) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    public static TextRowBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        return (TextRowBinding)ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_wiki_article);
    }

    /** The text shown in the title view when the widget has no article. */
    public androidx.lifecycle.LiveData getEmptyArticleText() {
        return this.statusLiveData;
    }

    public void setEmptyArticleText(androidx.lifecycle.LiveData emptyArticleText) {
        // Replaces any earlier registration in slot 0 with this LiveData. Changes are delivered
        // only once a lifecycle owner has been set on the binding.
        updateLiveDataRegistration(0, emptyArticleText);
        this.statusLiveData = emptyArticleText;
        // Requests a full rebind so the views pick up the new source at once, not only on its next
        // change.
        invalidateAll();
    }

    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TextRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_wiki_article, root, attachToRoot, null);
    }
}
