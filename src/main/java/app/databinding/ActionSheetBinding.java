/*
 * Abstract data-binding base for the item_community layout, holding final references to thirteen
 * views and eight LiveData slots; the 8 passed to super makes ViewDataBinding track that many
 * observed local fields. bind and inflate ask the data-binding mapper for the layout id and cast
 * the result, so the concrete class the mapper creates must supply the four abstract setters. The
 * community-row accessors read LiveData fields directly, while setGroupTypeLabel goes through one
 * of those abstract setters instead of assigning a field.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.quaranix.messenger.android.R;

public abstract class ActionSheetBinding extends ViewDataBinding {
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
    /**
     * No code in this class assigns these public LiveData fields, so they stay null after
     * construction until a subclass or caller writes them, and the getters below return null until
     * then.
     */
    public androidx.lifecycle.LiveData secondaryActionData;
    public androidx.lifecycle.LiveData footerActionData;
    public androidx.lifecycle.LiveData statusData;
    public androidx.lifecycle.LiveData primaryActionData;
    public androidx.lifecycle.LiveData tertiaryActionData;
    public androidx.lifecycle.LiveData quaternaryActionData;
    public androidx.lifecycle.LiveData titleData;
    public androidx.lifecycle.LiveData subtitleData;

    public ActionSheetBinding(DataBindingComponent _bindingComponent, View _root,
                                 MaterialButton primaryButton, MaterialButton secondaryButton,
                                 MaterialButton tertiaryButton, TextView titleView, ImageView iconView,
                                 CardView cardView, MaterialButton quaternaryButton, TextView subtitleView,
                                 MaterialButton footerButton, MaterialButton actionButton,
                                 TextView statusView, TextView footerView, TextView detailView) {
        // ViewDataBinding sizes its observer array by this count, so any local field id a subclass
        // registers has to be between 0 and 7.
        super(_bindingComponent, _root, 8);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleView = titleView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.quaternaryButton = quaternaryButton;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.footerButton = footerButton;
        this.statusView = statusView;
        this.footerView = footerView;
        this.detailView = detailView;
    }

    // The community row (CommunityItemViewHolder) reads and sets these under the names below.
    public ImageView getCommunityImageView() { return iconView; }
    public TextView getCommunityImageReplacementInitial() { return titleView; }
    /**
     * Each getter returns the field shown rather than its like-named one: getPrimaryAction gives
     * footerActionData, so a value passed to setPrimaryAction appears here only if the subclass's
     * setter writes footerActionData.
     */
    public androidx.lifecycle.LiveData getPrimaryAction() { return footerActionData; }
    public androidx.lifecycle.LiveData getSecondaryAction() { return statusData; }
    public androidx.lifecycle.LiveData getTertiaryAction() { return titleData; }
    public androidx.lifecycle.LiveData getGroupTypeLabel() { return subtitleData; }
    /**
     * Setting goes through setQuaternaryAction, while getGroupTypeLabel reads subtitleData, so a
     * set followed by a get returns the same object only if the subclass stores it in
     * subtitleData.
     */
    public void setGroupTypeLabel(androidx.lifecycle.LiveData data) { setQuaternaryAction(data); }

    /**
     * The cast holds only when the mapper maps item_community to a subclass of this type; a view
     * inflated from any other layout gives a wrong binding or a ClassCastException.
     */
    public static ActionSheetBinding bind(View view) {
        // reading the default mapper makes sure it is initialised
        return (ActionSheetBinding) ViewDataBinding.bind(null, view, R.layout.item_community);
    }

    /**
     * z is attachToRoot: when true the new tree is added to viewGroup. The trailing null selects
     * the default binding component.
     */
    public static ActionSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (ActionSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_community, viewGroup, z, null);
    }

    /**
     * Concrete subclasses implement these, usually registering the LiveData and requesting a
     * rebind; the getters above do not read the fields these names suggest.
     */
    public abstract void setPrimaryAction(androidx.lifecycle.LiveData action);
    public abstract void setSecondaryAction(androidx.lifecycle.LiveData action);
    public abstract void setTertiaryAction(androidx.lifecycle.LiveData action);
    public abstract void setQuaternaryAction(androidx.lifecycle.LiveData action);
}
