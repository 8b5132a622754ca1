/*
 * Holds the views of the screen_content_binding layout through view binding, with no observable
 * state or dirty flags. inflate creates the layout unattached and calls bind. bind looks up each
 * required child by id in a fixed order, binds the included layouts through their own bind methods
 * as it finds them, and builds the instance only if every lookup succeeds. A missing view ends the
 * chain and throws with the resource name of the first id not found. getRoot and getGroupBinding
 * return fields set once in the constructor.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.quaranix.messenger.android.R;

public final class ScreenContentBinding implements ViewBinding {

    /**
     * The inflated root itself, cast to ConstraintLayout from the View passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Binding of the first included layout, built by StoryTimelineBinding.bind on the child found
     * first in bind.
     */
    @NonNull
    public final StoryTimelineBinding headerBinding;

    /**
     * The six section fields come from ids section_one to section_six, with sectionThree taken
     * from section_three; the view under section_three1 is only checked for presence.
     */
    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final ConstraintLayout sectionTwo;

    @NonNull
    public final ConstraintLayout sectionThree;

    @NonNull
    public final ConstraintLayout sectionFour;

    @NonNull
    public final ConstraintLayout sectionFive;

    @NonNull
    public final ConstraintLayout sectionSix;

    /**
     * The CardView under R.id.card_view_2.
     */
    @NonNull
    public final CardView cardView;

    /**
     * The LinearLayoutCompat under R.id.content_layout.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * Holds the view found under R.id.icon_image; the field name and the id differ.
     */
    @NonNull
    public final View divider;

    /**
     * Set from the AppCompatTextView under R.id.title.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * This field and the four include fields below are each built by calling that binding type's
     * static bind on the child view found in bind.
     */
    @NonNull
    public final CardContentBinding statsBinding;

    @NonNull
    public final AdapterItemTimelineShareBlogBinding countsBinding;

    @NonNull
    public final TimelineItemBinding reactionsBinding;

    @NonNull
    public final TimelineBinding5 mediaBinding;

    @NonNull
    public final ViewTimelineSharedWikiBinding footerBinding;

    @NonNull
    public final StoryHeaderBinding socialBinding;

    /**
     * Inflates and binds in one step; the result's getRoot is the inflated view whether or not it
     * was attached.
     */
    @NonNull
    public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToParent) {
        // The layout is always inflated unattached, and attachToParent decides whether to add it
        // afterwards; with attachToParent true the root must be non-null, or root.addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.screen_content_binding, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        // bind then checks every required child, so a layout lacking one of them throws here
        // rather than later.
        return bind(view);
    }

    @NonNull
    public static ScreenContentBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup returns null, control falls out
        // of the nested checks and the throw below names that id.
        int id;
        {
            id = 2131361873;
            // Each lookup runs only if every earlier one succeeded; a null here skips the rest and
            // goes straight to the throw.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding != null) {
                // The included binding is built as soon as its root is found, before the next
                // lookup.
                StoryTimelineBinding binding_headerBinding = StoryTimelineBinding.bind(headerBinding);
                id = R.id.section_one;
                ConstraintLayout sectionOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (sectionOne != null) {
                    id = R.id.section_two;
                    ConstraintLayout sectionTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (sectionTwo != null) {
                        id = R.id.section_three1;
                        // sectionThree1 must be present for bind to succeed, yet no field keeps
                        // it.
                        ConstraintLayout sectionThree1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (sectionThree1 != null) {
                            id = R.id.section_three;
                            // The view under id R.id.section_three is what goes into the sectionThree
                            // field.
                            ConstraintLayout sectionThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (sectionThree != null) {
                                id = R.id.section_four;
                                ConstraintLayout sectionFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (sectionFour != null) {
                                    id = R.id.section_five;
                                    ConstraintLayout sectionFive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (sectionFive != null) {
                                        id = R.id.section_six;
                                        ConstraintLayout sectionSix = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (sectionSix != null) {
                                            id = R.id.card_view_2;
                                            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                                            if (cardView != null) {
                                                id = R.id.card_view_inner;
                                                // Like sectionThree1, cardViewInner is required but
                                                // not stored.
                                                ConstraintLayout cardViewInner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (cardViewInner != null) {
                                                    id = R.id.content_layout;
                                                    LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                    if (contentLayout != null) {
                                                        id = R.id.icon_image;
                                                        // The view under R.id.icon_image is typed as a plain
                                                        // View and stored as divider.
                                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                                        if (divider != null) {
                                                            id = R.id.title;
                                                            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (title != null) {
                                                                id = 2131363561;
                                                                View statsBinding = ViewBindings.findChildViewById(rootView, id);
                                                                if (statsBinding != null) {
                                                                    CardContentBinding binding_statsBinding = CardContentBinding.bind(statsBinding);
                                                                    id = 2131363562;
                                                                    View countsBinding = ViewBindings.findChildViewById(rootView, id);
                                                                    if (countsBinding != null) {
                                                                        AdapterItemTimelineShareBlogBinding binding_countsBinding = AdapterItemTimelineShareBlogBinding.bind(countsBinding);
                                                                        id = 2131363563;
                                                                        View reactionsBinding = ViewBindings.findChildViewById(rootView, id);
                                                                        if (reactionsBinding != null) {
                                                                            TimelineItemBinding binding_reactionsBinding = TimelineItemBinding.bind(reactionsBinding);
                                                                            id = 2131363565;
                                                                            View mediaBinding = ViewBindings.findChildViewById(rootView, id);
                                                                            if (mediaBinding != null) {
                                                                                TimelineBinding5 binding_mediaBinding = TimelineBinding5.bind(mediaBinding);
                                                                                id = 2131363568;
                                                                                View footerBinding = ViewBindings.findChildViewById(rootView, id);
                                                                                if (footerBinding != null) {
                                                                                    ViewTimelineSharedWikiBinding binding_footerBinding = ViewTimelineSharedWikiBinding.bind(footerBinding);
                                                                                    id = 2131363579;
                                                                                    View socialBinding = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (socialBinding != null) {
                                                                                        StoryHeaderBinding binding_socialBinding = StoryHeaderBinding.bind(socialBinding);

                                                                                        // Reached only when all nineteen lookups found a
                                                                                        // view; the root is cast to ConstraintLayout, so a
                                                                                        // root of another type throws ClassCastException.
                                                                                        return new ScreenContentBinding((ConstraintLayout) rootView,
                                                                                                binding_headerBinding,
                                                                                                sectionOne, sectionTwo,
                                                                                                sectionThree, sectionFour,
                                                                                                sectionFive, sectionSix,
                                                                                                cardView, contentLayout,
                                                                                                divider, title, binding_statsBinding,
                                                                                                binding_countsBinding,
                                                                                                binding_reactionsBinding, binding_mediaBinding,
                                                                                                binding_footerBinding, binding_socialBinding);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.section_two is absent, id still holds R.id.section_two, and the message
        // ends with that id's full resource name as getResourceName returns it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only stores its arguments; the presence checks happen in bind, not here.
     */
    public ScreenContentBinding(@NonNull ConstraintLayout rootView, @NonNull StoryTimelineBinding headerBinding,
                                @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
                                @NonNull ConstraintLayout sectionThree, @NonNull ConstraintLayout sectionFour,
                                @NonNull ConstraintLayout sectionFive, @NonNull ConstraintLayout sectionSix,
                                @NonNull CardView cardView,
                                @NonNull LinearLayoutCompat contentLayout,
                                @NonNull View divider, @NonNull AppCompatTextView title,
                                @NonNull CardContentBinding statsBinding, @NonNull AdapterItemTimelineShareBlogBinding countsBinding,
                                @NonNull TimelineItemBinding reactionsBinding,
                                @NonNull TimelineBinding5 mediaBinding, @NonNull ViewTimelineSharedWikiBinding footerBinding,
                                @NonNull StoryHeaderBinding socialBinding) {
        // The constructor's rootView parameter becomes rootLayout, which getRoot returns.
        this.rootLayout = rootView;
        this.headerBinding = headerBinding;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        // The title parameter is stored as titleText.
        this.titleText = title;
        this.statsBinding = statsBinding;
        this.countsBinding = countsBinding;
        this.reactionsBinding = reactionsBinding;
        this.mediaBinding = mediaBinding;
        this.footerBinding = footerBinding;
        this.socialBinding = socialBinding;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /** The shared page or workspace card (view_timeline_shared_page), under the name that the bookmark card reads. */
    @NonNull
    public TimelineBinding5 getGroupBinding() {
        // Does no lookup of its own: it returns the same TimelineBinding5 instance as the
        // mediaBinding field.
        return mediaBinding;
    }
}
