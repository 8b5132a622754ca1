/*
 * Holds typed references to the views of layout fragment_wiki_details, so screen code reaches them
 * without searching by id. bind() and inflate() let ViewDataBinding build the concrete binding for
 * that layout, then cast it to this type. The two ViewAvatarBinding fields are bindings of
 * included layouts, not plain views. The fields are final and are set only by the constructor.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.quaranix.messenger.android.R;

public abstract class FragmentWikiDetailsBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView recycler;
    public final TextView headerText;
    public final ConstraintLayout emptyContainer;
    public final FrameLayout loadingOverlay;
    public final ConstraintLayout mainContainer;
    public final CoordinatorLayout coordinator;
    public final ViewAvatarBinding toolbarSection;
    public final Group group;
    public final TextView countText;
    public final TextView statusText;
    public final FrameLayout frame;
    public final ViewAvatarBinding bottomSection;
    public final TextView footerText;
    public final MaterialTextView errorText;
    public final ConstraintLayout secondaryContainer;
    public final RecyclerView secondaryList;
    public final View divider;
    public final MaterialToolbar appBar;
    public final TextView titleText;
    public final TextView subtitleText;

    public FragmentWikiDetailsBinding(DataBindingComponent bindingComponent, View root, LinearLayout contentLayout, NestedScrollView scrollView, RecyclerView recycler, TextView headerText, ConstraintLayout emptyContainer, FrameLayout loadingOverlay, ConstraintLayout mainContainer, CoordinatorLayout coordinator, ViewAvatarBinding toolbarSection, Group group, TextView countText, TextView stateText, FrameLayout frame, ViewAvatarBinding bottomSection, TextView footerText, MaterialTextView errorText, ConstraintLayout secondaryContainer, RecyclerView secondaryList, View divider, MaterialToolbar appBar, TextView titleText, TextView subtitleText) {
        // 2 is the number of observable slots the base class reserves for this layout, so a
        // subclass's onFieldChange receives local field ids 0 and 1.
        super(bindingComponent, root, 2);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.recycler = recycler;
        this.headerText = headerText;
        this.emptyContainer = emptyContainer;
        this.loadingOverlay = loadingOverlay;
        this.mainContainer = mainContainer;
        this.coordinator = coordinator;
        this.toolbarSection = toolbarSection;
        this.group = group;
        this.countText = countText;
        // The constructor parameter is named stateText but is stored as statusText; both names
        // mean the same view.
        this.statusText = stateText;
        this.frame = frame;
        this.bottomSection = bottomSection;
        this.footerText = footerText;
        this.errorText = errorText;
        this.secondaryContainer = secondaryContainer;
        this.secondaryList = secondaryList;
        this.divider = divider;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    /**
     * ViewDataBinding finds the binding for the layout id given here, and the cast assumes the
     * view was inflated from fragment_wiki_details.
     */
    public static FragmentWikiDetailsBinding bind(View view) {
        return ((FragmentWikiDetailsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_wiki_details));
    }


    /**
     * With attachToParent true, the root is added to parent; with false, parent only supplies
     * layout parameters and the root stays unattached.
     */
    public static FragmentWikiDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ((FragmentWikiDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wiki_details, parent, attachToParent, null));
    }
}
