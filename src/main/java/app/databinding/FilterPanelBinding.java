/*
 * Abstract data-binding base for fragment_global_search, keeping final references to seventeen
 * views of the search screen and one translations model. bind and inflate look the layout up
 * through the data-binding mapper and cast the result to this type. setTranslations only stores
 * the model: it registers no observer and requests no rebind, so the views change only when a
 * subclass reads the field during a later binding pass.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.quaranix.messenger.android.R;

/**
 * Abstract base for layout R.layout.fragment_global_search with no observed data slots, as the 0 passed to super shows.
 */
public abstract class FilterPanelBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final ComposeView composeView;
    public final ConstraintLayout contentLayout;
    public final TextView captionView;
    public final TextView labelView;
    public final ProgressBar progressBar;
    public final TextInputEditText inputField;
    public final RelativeLayout panelLayout;
    public final RecyclerView listView;
    public final ChipGroup tagGroup;
    public final TextView subtitleView;
    public final ChipGroup filterGroup;
    public final TextView summaryView;
    public final TextView valueView;
    public final TextView titleView;
    public final HorizontalScrollView scrollView;
    public final CardView cardView;
    /** The global search screen's translated texts (its binding variable). */
    protected app.search2.GlobalSearchTranslationsUIModel mTranslations;

    public app.search2.GlobalSearchTranslationsUIModel getTranslations() {
        return mTranslations;
    }

    /**
     * Plain assignment with no invalidateAll or notify call, so a screen that is already drawn
     * keeps its old texts until some other rebind happens.
     */
    public void setTranslations(app.search2.GlobalSearchTranslationsUIModel translations) {
        mTranslations = translations;
    }

    /**
     * Several parameters fill fields with other names: captionView goes to titleView, labelView to
     * subtitleView, valueView to captionView, filterGroup to tagGroup, tagGroup to filterGroup,
     * subtitleView to labelView, and titleView to valueView. Only argument position decides where
     * a view ends up. FormBinding passes its arguments in the order of these field names.
     */
    public FilterPanelBinding(DataBindingComponent _bindingComponent, View _root,
                                 ConstraintLayout containerLayout,
                                 TextView captionView,
                                 ComposeView composeView,
                                 ConstraintLayout contentLayout,
                                 ProgressBar progressBar,
                                 TextView labelView,
                                 TextView valueView,
                                 TextView summaryView,
                                 TextInputEditText inputField,
                                 RelativeLayout panelLayout,
                                 RecyclerView listView,
                                 ChipGroup filterGroup,
                                 HorizontalScrollView scrollView,
                                 ChipGroup tagGroup,
                                 TextView subtitleView,
                                 TextView titleView,
                                 CardView cardView) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.titleView = captionView;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.subtitleView = labelView;
        this.captionView = valueView;
        this.summaryView = summaryView;
        this.inputField = inputField;
        this.panelLayout = panelLayout;
        this.listView = listView;
        this.tagGroup = filterGroup;
        this.scrollView = scrollView;
        this.filterGroup = tagGroup;
        this.labelView = subtitleView;
        this.valueView = titleView;
        this.cardView = cardView;
    }

    /**
     * view should be the root of an inflated fragment_global_search; the mapper reads the layout
     * tag on that root to pick the concrete class, and null stands for the default binding
     * component.
     */
    public static FilterPanelBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        // Returns whatever G produces for this layout id, cast to this type.
        return (FilterPanelBinding) ViewDataBinding.bind(null, view, R.layout.fragment_global_search);
    }

    /**
     * z is attachToRoot: true adds the inflated tree to viewGroup. false uses viewGroup only for
     * layout parameters.
     */
    public static FilterPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (FilterPanelBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_global_search, viewGroup, z, null);
    }
}
