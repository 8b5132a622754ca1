/*
 * Turns a numeric layout id and the root view of an inflated layout into a binding object, for ids
 * 51 through 100. Each id expects one exact tag string on the view; any other tag throws
 * IllegalArgumentException, while ids with no case return null without the tag being read. Most
 * cases call ViewDataBinding.mapBindings to get an array of slots and cast each slot to the view
 * or included-binding type the binding's constructor takes. They then run the same set-up on the
 * new object: mark every dirty flag, clear the tags of chosen views, link included bindings back
 * to the parent, call setRootTag and finally invalidateAll. A few cases skip all of this and pass
 * the raw view to a one-argument constructor.
 */
package com.quaranix.messenger.android;

import binding.ReadInput;
import binding.ViewDataBinding;

import util.ConcatHelper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.quaranix.messenger.android.views.LinkPreviewView;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.quaranix.messenger.android.views.TimelineHeaderView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.databinding.TimelineShareBlogItemBinding;
import app.databinding.HomepageWidgetTeaserBinding;
import app.databinding.TimelinePostBindingImpl;
import app.databinding.ImageOverlayBindingImpl;
import app.databinding.AdapterItemTimelineSharedEventBindingImpl;
import app.databinding.TextLabelBindingImpl;
import app.databinding.TimelineBindingImpl;
import app.databinding.CardItemBindingImpl;
import app.databinding.TimelineStoryBinding;
import app.databinding.MediaPreviewBinding;
import app.databinding.ConstraintTextListBinding;
import app.databinding.IconTextCardBinding;
import app.databinding.ContactListLegacyBindingImpl;
import app.databinding.ItemDetailsBindingImpl;
import app.databinding.ContactListBindingImpl;
import app.databinding.AdapterItemLatestWikiArticlesBindingImpl;
import app.databinding.EmptyStateListBinding;
import app.databinding.LinkPreviewBindingImpl;
import app.databinding.ListEmptyStateBinding;
import app.databinding.AdapterItemNewColleagueBindingImpl;
import app.databinding.ViewAvatarBinding;
import app.databinding.AdapterItemWidgetMediaBindingImpl;
import app.databinding.NewsContentIncludeBinding;
import app.databinding.NewsItemBinding;
import app.databinding.WebPageBinding;
import app.databinding.NewsItemDetailBinding;
import app.databinding.AvatarRowBindingImpl;
import app.databinding.ViewTimelinePostBinding;
import app.databinding.AdapterItemPageBindingImpl;
import app.databinding.AdapterItemPhotoDetailsBindingImpl;
import app.databinding.CheckBarItemBinding;
import app.databinding.ImageItemBinding;
import app.databinding.TimelineBinding5;
import app.databinding.AdapterItemGlobalSearchUserBindingImpl;
import app.databinding.ImageTextRowBinding;
import app.databinding.ViewTimelineSharedPostBinding;
import app.databinding.BadgeCardBindingImpl;
import app.databinding.ContactItemBindingImpl;
import app.databinding.ViewTimelineSharedWikiBinding;
import app.databinding.AdapterItemHomepageWidgetButtonBindingImpl;
import app.databinding.AvatarTextBindingImpl;
import app.databinding.ReactionsBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.AdapterItemSelectedSearchFiltersBindingImpl;
import app.databinding.ViewTimelineStickyHeaderBinding;
import app.databinding.AdapterItemGlobalSearchSenderBindingImpl;
import app.databinding.AdapterItemSharedPageCommunityBindingImpl;
import app.databinding.StoryHeaderBinding;
import app.databinding.AdapterItemSurveyBindingImpl;
import app.databinding.CardImageBindingImpl;
import app.databinding.TimelineCardBinding;
import app.databinding.RecyclerTextItemBinding;
import app.databinding.ProfileCardBindingImpl;
import app.databinding.AdapterItemHomepageWidgetHeadlineBindingImpl;
import databinding.CommentsCountBinding;
import databinding.PlaceholderTextBinding;
import databinding.ContactAvatarBinding;
import databinding.SharedPostBinding;
import databinding.SurveyContentBinding;
import app.databinding.CardContentBinding;
import app.databinding.StoryTimelineBinding;
import app.databinding.ImageRowBinding;
import app.databinding.IncludedTitleBinding;

/**
 * Holds one static factory method and no fields, so separate calls share no state through this
 * class and need no set-up or call order.
 */
public class DataBinderMapperImpl extends ReadInput {

  // Creates the binding for the layout ids 51 to 100 after checking the view's layout tag.
  public static ViewDataBinding createBindingForLayout(int layoutId, View view, Object tag) {
    // The switch looks only at layoutId, and the tag is compared only inside the matching case.
    // Every listed case either returns a new non-null binding or throws, so null comes back only
    // through default. Because equals is called on the string literal, a null or non-String tag
    // simply fails to match and reaches the throw rather than causing a NullPointerException. The
    // match is exact: for id 67, a tag of "layout/adapter_item_language_1" fails even though the
    // layout name is the same.
    switch(layoutId) {
      case  51: {
        // Short form: on a match the view goes straight to a one-argument constructor and the
        // result returns at once. No slot array is built here, and no dirty flags, tags or root
        // tag are set in this method.
        if ("layout/adapter_item_global_search_sender_0".equals(tag)) {
          return new AdapterItemGlobalSearchSenderBindingImpl(view);
        }
        // The message is built by ConcatHelper.concat from the received tag and fixed text. The
        // tag is passed as it came in, so a null or non-String tag is handed to concat too, and
        // the exception leaves the method before any binding exists.
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_global_search_sender is invalid. Received: "));
      }
      case  52: {
        if ("layout/adapter_item_global_search_timeline_post_0".equals(tag)) {
          // For id 52 callers receive a ViewTimelineSharedPostBinding even though the tag names
          // adapter_item_global_search_timeline_post. The class returned depends only on the case,
          // so the tag string and the class must be changed together.
          return new ViewTimelineSharedPostBinding(view);
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_global_search_timeline_post is invalid. Received: "));
      }
      case  53: {
        if ("layout/adapter_item_global_search_user_0".equals(tag)) {
          return new AdapterItemGlobalSearchUserBindingImpl(view);
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_global_search_user is invalid. Received: "));
      }
      case  54: {
        if ("layout/adapter_item_homepage_widget_0".equals(tag)) {
          return new BadgeCardBindingImpl(view);
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget is invalid. Received: "));
      }
      case  55: {
        if ("layout/adapter_item_homepage_widget_button_0".equals(tag)) {
          // A count of 1 with no include table and no id table. The one slot read below, index 0,
          // is this layout's root TextView and is the only constructor argument.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 1, null, null);
          final AdapterItemHomepageWidgetButtonBindingImpl result = new AdapterItemHomepageWidgetButtonBindingImpl(null, view, ((TextView) bindings[0]));
          // -1L has all 64 bits set, so every bit a later dirty check might test starts out on.
          // The same assignment comes right after construction in each of the longer cases.
          result.dirtyFlags = -1L;
          // Here the root view is also a constructor field, so its tag is cleared through
          // result.textView. In cases where the root has no field, the same clearing is done by
          // casting bindings[0] directly.
          result.textView.setTag(null);
          result.setRootTag(view);
          // invalidateAll is the last step before returning, so it runs on an object whose fields,
          // flags, cleared tags and root tag are already set.
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_button is invalid. Received: "));
      }
      case  56: {
        if ("layout/adapter_item_homepage_widget_callout_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 1, null, null);
          // Same single-TextView shape as case 55, but the object is a TitleBindingImpl. The
          // method only promises a ViewDataBinding, so a caller that needs the concrete type must
          // cast to the class of the matching case.
          final TitleBindingImpl result = new TitleBindingImpl(null, view, ((TextView) bindings[0]));
          result.dirtyFlags = -1L;
          result.textView.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_callout is invalid. Received: "));
      }
      case  57: {
        if ("layout/adapter_item_homepage_widget_divider_0".equals(tag)) {
          // Short form again: ViewTimelineStickyHeaderBinding gets the raw view, and none of the
          // slot mapping or flag set-up below happens in this method.
          return new ViewTimelineStickyHeaderBinding(view);
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_divider is invalid. Received: "));
      }
      case  58: {
        if ("layout/adapter_item_homepage_widget_headline_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 1, null, null);
          // Third single-TextView case. Only the result class differs from cases 55 and 56; the
          // slot count, the cast and the set-up steps are the same.
          final AdapterItemHomepageWidgetHeadlineBindingImpl result = new AdapterItemHomepageWidgetHeadlineBindingImpl(null, view, ((TextView) bindings[0]));
          result.dirtyFlags = -1L;
          result.textView.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_headline is invalid. Received: "));
      }
      case  59: {
        if ("layout/adapter_item_homepage_widget_image_0".equals(tag)) {
          // Passing CardImageBindingImpl.sViewsWithIds raises the count to 3. The slots do not
          // reach the constructor in index order: slot 2 comes before slot 1. Both are
          // AppCompatImageView, so swapping those two casts would still compile but would give
          // each field the other image.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, CardImageBindingImpl.sViewsWithIds);
          final CardImageBindingImpl result = new CardImageBindingImpl(null, view, ((CardView) bindings[0]), ((AppCompatImageView) bindings[2]), ((AppCompatImageView) bindings[1]));
          result.dirtyFlags = -1L;
          result.cardView.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_image is invalid. Received: "));
      }
      case  60: {
        if ("layout/adapter_item_homepage_widget_latest_blog_0".equals(tag)) {
          // Short form: RecyclerTextItemBinding is built from the raw view with no slot array.
          return new RecyclerTextItemBinding(view);
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_latest_blog is invalid. Received: "));
      }
      case  61: {
        if ("layout/adapter_item_homepage_widget_place_holder_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 1, null, null);
          // PlaceholderTextBinding comes from the databinding package, not app.databinding, but it
          // is wired exactly like the other single-TextView cases.
          final PlaceholderTextBinding result = new PlaceholderTextBinding(null, view, ((TextView) bindings[0]));
          result.dirtyFlags = -1L;
          result.textView.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_place_holder is invalid. Received: "));
      }
      case  62: {
        if ("layout/adapter_item_homepage_widget_teaser_0".equals(tag)) {
          // Slot 0 is the CardView root, slot 1 a ViewPager2 and slot 2 a TabLayout. If a slot
          // holds a view of another class, the cast throws ClassCastException before any field,
          // flag or tag is touched.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, HomepageWidgetTeaserBinding.sViewsWithIds);
          final HomepageWidgetTeaserBinding result = new HomepageWidgetTeaserBinding(null, view, ((CardView) bindings[0]), ((ViewPager2) bindings[1]), ((TabLayout) bindings[2]));
          result.dirtyFlags = -1L;
          result.cardView.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_teaser is invalid. Received: "));
      }
      case  63: {
        if ("layout/adapter_item_homepage_widget_teaser_slide_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ImageOverlayBindingImpl.sViewsWithIds);
          // rootLayout is filled from slot 0 even though it is the second constructor argument.
          // That is why its tag is cleared through the field further down and not through a cast
          // of bindings[0].
          final ImageOverlayBindingImpl result = new ImageOverlayBindingImpl(null, view, ((AppCompatImageView) bindings[1]), ((ConstraintLayout) bindings[0]), ((AppCompatImageView) bindings[2]), ((TextView) bindings[3]));
          result.dirtyFlags = -1L;
          result.rootLayout.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_teaser_slide is invalid. Received: "));
      }
      case  64: {
        if ("layout/adapter_item_homepage_widget_text_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, TextLabelBindingImpl.sViewsWithIds);
          // A count of 2, but only slot 1 reaches the constructor. The CardView root in slot 0 has
          // no field on TextLabelBindingImpl, so the next steps clear its tag by casting
          // bindings[0] directly.
          final TextLabelBindingImpl result = new TextLabelBindingImpl(null, view, ((TextView) bindings[1]));
          result.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_text is invalid. Received: "));
      }
      case  65: {
        if ("layout/adapter_item_homepage_widget_video_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, CardItemBindingImpl.sViewsWithIds);
          // The video widget reuses CardItemBindingImpl and passes slots 0, 4, 1, 3 in that order.
          // Two of these are TextView, so the constructor's parameter order, not the slot order,
          // decides which text lands in which field.
          final CardItemBindingImpl result = new CardItemBindingImpl(null, view, ((CardView) bindings[0]), ((TextView) bindings[4]), ((AppCompatImageView) bindings[1]), ((TextView) bindings[3]));
          result.dirtyFlags = -1L;
          result.cardView.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_homepage_widget_video is invalid. Received: "));
      }
      case  66: {
        if ("layout/adapter_item_image_upload_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, MediaPreviewBinding.sViewsWithIds);
          // Five slots: the ImageButton in slot 4 is the first argument and the ConstraintLayout
          // root in slot 0 is the last. The root is kept as rootLayout, and that field is the one
          // whose tag is cleared.
          final MediaPreviewBinding result = new MediaPreviewBinding(null, view, ((ImageButton) bindings[4]), ((ImageView) bindings[1]), ((ProgressBar) bindings[3]), ((FrameLayout) bindings[2]), ((ConstraintLayout) bindings[0]));
          result.dirtyFlags = -1L;
          result.rootLayout.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_image_upload is invalid. Received: "));
      }
      case  67: {
        if ("layout/adapter_item_language_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, IconTextCardBinding.sViewsWithIds);
          // IconTextCardBinding takes slot 2 then slot 1. The ConstraintLayout in slot 0 has no
          // field, so its tag is cleared by a direct cast.
          final IconTextCardBinding result = new IconTextCardBinding(null, view, ((ImageView) bindings[2]), ((TextView) bindings[1]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_language is invalid. Received: "));
      }
      case  68: {
        if ("layout/adapter_item_latest_files_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ItemDetailsBindingImpl.sViewsWithIds);
          // Three MaterialTextView arguments come from slots 3, 2 and 4. Since they share a type,
          // a wrong order would compile without error and only show up as text in the wrong view.
          // The root from slot 0 comes last and is kept as rootLayout.
          final ItemDetailsBindingImpl result = new ItemDetailsBindingImpl(null, view, ((MaterialTextView) bindings[3]), ((MaterialTextView) bindings[2]), ((MaterialTextView) bindings[4]), ((AppCompatImageView) bindings[1]), ((ConstraintLayout) bindings[0]));
          result.dirtyFlags = -1L;
          result.rootLayout.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_latest_files is invalid. Received: "));
      }
      case  69: {
        if ("layout/adapter_item_latest_wiki_articles_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, AdapterItemLatestWikiArticlesBindingImpl.sViewsWithIds);
          // Same shape as the latest-files case: three MaterialTextView slots in the order 2, 3,
          // 1, and a ConstraintLayout root from slot 0 that is kept as rootLayout and cleared
          // through it.
          final AdapterItemLatestWikiArticlesBindingImpl result = new AdapterItemLatestWikiArticlesBindingImpl(null, view, ((MaterialTextView) bindings[2]), ((MaterialTextView) bindings[3]), ((MaterialTextView) bindings[1]), ((ConstraintLayout) bindings[0]));
          result.dirtyFlags = -1L;
          result.rootLayout.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_latest_wiki_articles is invalid. Received: "));
      }
      case  70: {
        if ("layout/adapter_item_link_preview_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, LinkPreviewBindingImpl.sViewsWithIds);
          // Slot 1 holds the app's own LinkPreviewView, which is the only constructor argument.
          // The FrameLayout root in slot 0 is cleared by a cast.
          final LinkPreviewBindingImpl result = new LinkPreviewBindingImpl(null, view, ((LinkPreviewView) bindings[1]));
          result.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_link_preview is invalid. Received: "));
      }
      case  71: {
        if ("layout/adapter_item_new_colleague_0".equals(tag)) {
          // Passing sIncludes makes slot 1 hold an included binding (ViewAvatarBinding) instead
          // of a plain view; slot 2 is the TextView.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, AdapterItemNewColleagueBindingImpl.sIncludes, AdapterItemNewColleagueBindingImpl.sViewsWithIds);
          final AdapterItemNewColleagueBindingImpl result = new AdapterItemNewColleagueBindingImpl(null, view, ((ViewAvatarBinding) bindings[1]), ((TextView) bindings[2]));
          result.dirtyFlags = -1L;
          // An include slot can be null, so the parent link is set only when the avatar binding
          // exists. Every case with included bindings repeats this null guard separately for each
          // one.
          if (result.avatarBinding != null) {
            result.avatarBinding.containingBinding = result;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_new_colleague is invalid. Received: "));
      }
      case  72: {
        if ("layout/adapter_item_news_0".equals(tag)) {
          // Includes are mapped but no id table is passed. Slots 0 and 1 are plain layout views
          // with no field, and slot 2 is the included NewsItemBinding, which is the only
          // constructor argument.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, NewsContentIncludeBinding.sIncludes, null);
          final NewsContentIncludeBinding result = new NewsContentIncludeBinding(null, view, ((NewsItemBinding) bindings[2]));
          result.dirtyFlags = -1L;
          // The included news item gets this binding as its containing binding; both layout views
          // are then cleared by cast, since neither is a field.
          if (result.newsItem != null) {
            result.newsItem.containingBinding = result;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((CardView) bindings[1]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_news is invalid. Received: "));
      }
      case  73: {
        if ("layout/adapter_item_news_content_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, NewsItemDetailBinding.sViewsWithIds);
          final NewsItemDetailBinding result = new NewsItemDetailBinding(null, view, ((ConstraintLayout) bindings[0]), ((ImageView) bindings[1]), ((TextView) bindings[5]), ((TextView) bindings[8]), ((TextView) bindings[6]), ((TextView) bindings[7]), ((ConstraintLayout) bindings[2]), ((ImageView) bindings[3]), ((TextView) bindings[4]));
          result.dirtyFlags = -1L;
          result.rootLayout.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_news_content is invalid. Received: "));
      }
      case  74: {
        if ("layout/adapter_item_notification_0".equals(tag)) {
          // Eight slots. The included ViewAvatarBinding sits in slot 1 but is the last argument,
          // and the plain views come from slots 2, 5, 7, 3 and 6 in that order.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 8, AvatarRowBindingImpl.sIncludes, AvatarRowBindingImpl.sViewsWithIds);
          final AvatarRowBindingImpl result = new AvatarRowBindingImpl(null, view, ((ImageView) bindings[2]), ((TextView) bindings[5]), ((TextView) bindings[7]), ((TextView) bindings[3]), ((ImageView) bindings[6]), ((ViewAvatarBinding) bindings[1]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // This case clears the root tag before linking the avatar include, the reverse of case
          // 71. The two steps touch different objects, a view's tag and a field on the include, so
          // either order ends in the same state.
          if (result.avatarBinding != null) {
            result.avatarBinding.containingBinding = result;
          }
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_notification is invalid. Received: "));
      }
      case  75: {
        if ("layout/adapter_item_page_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, AdapterItemPageBindingImpl.sViewsWithIds);
          // Six arguments taken from slots 5, 4, 3, 2, 6 and 1. The MaterialButton from slot 2 and
          // the title TextView from slot 1 are the only child views in this case whose tags are
          // cleared, together with the root in slot 0.
          final AdapterItemPageBindingImpl result = new AdapterItemPageBindingImpl(null, view, ((TextView) bindings[5]), ((ImageView) bindings[4]), ((ImageView) bindings[3]), ((MaterialButton) bindings[2]), ((TextView) bindings[6]), ((TextView) bindings[1]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.actionButton.setTag(null);
          result.titleText.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_page is invalid. Received: "));
      }
      case  76: {
        if ("layout/adapter_item_photo_details_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, AdapterItemPhotoDetailsBindingImpl.sViewsWithIds);
          // The one argument is a PhotoView from slot 1, the image view type from the PhotoView
          // library. The ConstraintLayout root in slot 0 is cleared by a cast.
          final AdapterItemPhotoDetailsBindingImpl result = new AdapterItemPhotoDetailsBindingImpl(null, view, ((PhotoView) bindings[1]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_photo_details is invalid. Received: "));
      }
      case  77: {
        if ("layout/adapter_item_poll_answer_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, CheckBarItemBinding.sViewsWithIds);
          // Slots are passed as 3, 2, 4, 1. The ProgressBar in slot 1 is the last argument and the
          // AppCompatCheckBox in slot 2 the second, so reordering the casts would fail at runtime
          // with ClassCastException, not at compile time.
          final CheckBarItemBinding result = new CheckBarItemBinding(null, view, ((TextView) bindings[3]), ((AppCompatCheckBox) bindings[2]), ((TextView) bindings[4]), ((ProgressBar) bindings[1]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_poll_answer is invalid. Received: "));
      }
      case  78: {
        if ("layout/adapter_item_search_filter_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ImageItemBinding.sViewsWithIds);
          // Here the root in slot 0 is a FrameLayout, and a ConstraintLayout from slot 1 is passed
          // as a constructor argument between the TextView from slot 3 and the ImageView from slot
          // 4.
          final ImageItemBinding result = new ImageItemBinding(null, view, ((TextView) bindings[3]), ((ConstraintLayout) bindings[1]), ((ImageView) bindings[4]));
          result.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_search_filter is invalid. Received: "));
      }
      case  79: {
        if ("layout/adapter_item_search_result_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ImageTextRowBinding.sViewsWithIds);
          // Four plain views in slot order 1, 2, 4, 3. The two TextViews from slots 4 and 3 are
          // crossed, so the constructor order matters when editing this line.
          final ImageTextRowBinding result = new ImageTextRowBinding(null, view, ((ImageView) bindings[1]), ((TextView) bindings[2]), ((TextView) bindings[4]), ((TextView) bindings[3]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_search_result is invalid. Received: "));
      }
      case  80: {
        if ("layout/adapter_item_selectable_contact_0".equals(tag)) {
          // The include in slot 1 is a ContactAvatarBinding, not the ViewAvatarBinding used
          // elsewhere, and its parent link is set through the contactBinding field. Slot 2 is a
          // CheckBox.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, ContactItemBindingImpl.sIncludes, ContactItemBindingImpl.sViewsWithIds);
          final ContactItemBindingImpl result = new ContactItemBindingImpl(null, view, ((ContactAvatarBinding) bindings[1]), ((CheckBox) bindings[2]));
          result.dirtyFlags = -1L;
          if (result.contactBinding != null) {
            result.contactBinding.containingBinding = result;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_selectable_contact is invalid. Received: "));
      }
      case  81: {
        if ("layout/adapter_item_selected_contact_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, AvatarTextBindingImpl.sIncludes, AvatarTextBindingImpl.sViewsWithIds);
          // The same include-plus-text shape as case 71, this time producing
          // AvatarTextBindingImpl. The included ViewAvatarBinding from slot 1 is linked through
          // avatarBinding.
          final AvatarTextBindingImpl result = new AvatarTextBindingImpl(null, view, ((ViewAvatarBinding) bindings[1]), ((TextView) bindings[2]));
          result.dirtyFlags = -1L;
          if (result.avatarBinding != null) {
            result.avatarBinding.containingBinding = result;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_selected_contact is invalid. Received: "));
      }
      case  82: {
        if ("layout/adapter_item_selected_search_filters_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, AdapterItemSelectedSearchFiltersBindingImpl.sViewsWithIds);
          // Two views in the order 2, 1: the ImageView from slot 2 comes first and the TextView
          // from slot 1 second. The ConstraintLayout root is cleared by a cast.
          final AdapterItemSelectedSearchFiltersBindingImpl result = new AdapterItemSelectedSearchFiltersBindingImpl(null, view, ((ImageView) bindings[2]), ((TextView) bindings[1]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_selected_search_filters is invalid. Received: "));
      }
      case  83: {
        if ("layout/adapter_item_shared_page_community_0".equals(tag)) {
          // Only includes are mapped. rootLayout comes from slot 0 and is a field, slot 1 is a
          // CardView cleared by a cast, and slot 2 is the included StoryHeaderBinding, linked
          // later through headerBinding.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 3, AdapterItemSharedPageCommunityBindingImpl.sIncludes, null);
          final AdapterItemSharedPageCommunityBindingImpl result = new AdapterItemSharedPageCommunityBindingImpl(null, view, ((ConstraintLayout) bindings[0]), ((StoryHeaderBinding) bindings[2]));
          result.dirtyFlags = -1L;
          result.rootLayout.setTag(null);
          ((CardView) bindings[1]).setTag(null);
          if (result.headerBinding != null) {
            result.headerBinding.containingBinding = result;
          }
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_shared_page_community is invalid. Received: "));
      }
      case  84: {
        if ("layout/adapter_item_survey_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 7, AdapterItemSurveyBindingImpl.sIncludes, AdapterItemSurveyBindingImpl.sViewsWithIds);
          // Slot 2 is turned into a binding here by calling SurveyContentBinding.bind on the view
          // found there. Slots 3 to 5 are cast to binding types directly. When slot 2 is null,
          // null goes to the constructor and bind is not called.
          final SurveyContentBinding surveyContent = bindings[2] != null ? SurveyContentBinding.bind((View) bindings[2]) : null;
          final AdapterItemSurveyBindingImpl result = new AdapterItemSurveyBindingImpl(null, view, ((CardContentBinding) bindings[3]), ((CommentsCountBinding) bindings[4]), surveyContent, ((ReactionsBinding) bindings[5]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((FlexboxLayout) bindings[1]).setTag(null);
          // Three included bindings each get this binding as their parent under their own null
          // guard, so a missing include skips only its own link.
          if (result.contentBinding != null) {
            result.contentBinding.containingBinding = result;
          }
          if (result.commentsBinding != null) {
            result.commentsBinding.containingBinding = result;
          }
          if (result.reactionsBinding != null) {
            result.reactionsBinding.containingBinding = result;
          }
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_survey is invalid. Received: "));
      }
      case  85: {
        if ("layout/adapter_item_timeline_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 7, TimelineCardBinding.sIncludes, TimelineCardBinding.sViewsWithIds);
          // Seven slots: the CardView in slot 6 is the first argument, followed by the four
          // includes from slots 2, 4, 3 and 5. The constructor's parameter order differs from the
          // slot order, so each cast must stay paired with its slot index.
          final TimelineCardBinding result = new TimelineCardBinding(null, view, ((CardView) bindings[6]), ((CardContentBinding) bindings[2]), ((CommentsCountBinding) bindings[4]), ((ViewTimelinePostBinding) bindings[3]), ((ReactionsBinding) bindings[5]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((FlexboxLayout) bindings[1]).setTag(null);
          // Four parent links here, one for each included binding, including the timeline post
          // include that only this case has.
          if (result.contentBinding != null) {
            result.contentBinding.containingBinding = result;
          }
          if (result.commentsBinding != null) {
            result.commentsBinding.containingBinding = result;
          }
          if (result.timelineBinding != null) {
            result.timelineBinding.containingBinding = result;
          }
          if (result.reactionsBinding != null) {
            result.reactionsBinding.containingBinding = result;
          }
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_timeline is invalid. Received: "));
      }
      case  86: {
        if ("layout/adapter_item_timeline_create_item_0".equals(tag)) {
          // Short form: ProfileCardBindingImpl gets the raw view, with no slot array or set-up
          // steps in this method.
          return new ProfileCardBindingImpl(view);
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_timeline_create_item is invalid. Received: "));
      }
      case  87: {
        if ("layout/adapter_item_timeline_share_blog_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 8, TimelineShareBlogItemBinding.sIncludes, TimelineShareBlogItemBinding.sViewsWithIds);
          // Eight slots mixing four includes (slots 2 to 5) with a TimelineHeaderView in slot 6
          // and a TextView in slot 7. The NewsItemBinding from slot 3 is the first argument, and
          // the two plain views are placed between the includes.
          final TimelineShareBlogItemBinding result = new TimelineShareBlogItemBinding(null, view, ((NewsItemBinding) bindings[3]), ((TimelineHeaderView) bindings[6]), ((CardContentBinding) bindings[2]), ((TextView) bindings[7]), ((CommentsCountBinding) bindings[4]), ((ReactionsBinding) bindings[5]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((FlexboxLayout) bindings[1]).setTag(null);
          // Each of the four includes is linked to this binding; the header and text views are
          // plain views and need no parent link.
          if (result.newsItem != null) {
            result.newsItem.containingBinding = result;
          }
          if (result.contentBinding != null) {
            result.contentBinding.containingBinding = result;
          }
          if (result.commentsBinding != null) {
            result.commentsBinding.containingBinding = result;
          }
          if (result.reactionsBinding != null) {
            result.reactionsBinding.containingBinding = result;
          }
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_timeline_share_blog is invalid. Received: "));
      }
      case  88: {
        if ("layout/adapter_item_timeline_share_post_0".equals(tag)) {
          // Five slots with includes and no id table. Slots 0 and 1 are the layout views cleared
          // by a cast, and slots 2 to 4 are includes. sharedContentBinding is filled from slot 2
          // even though it is the second argument.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, TimelinePostBindingImpl.sIncludes, null);
          final TimelinePostBindingImpl result = new TimelinePostBindingImpl(null, view, ((CommentsCountBinding) bindings[3]), ((SharedPostBinding) bindings[2]), ((ReactionsBinding) bindings[4]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((FlexboxLayout) bindings[1]).setTag(null);
          if (result.commentsBinding != null) {
            result.commentsBinding.containingBinding = result;
          }
          if (result.sharedContentBinding != null) {
            result.sharedContentBinding.containingBinding = result;
          }
          if (result.reactionsBinding != null) {
            result.reactionsBinding.containingBinding = result;
          }
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_timeline_share_post is invalid. Received: "));
      }
      case  89: {
        if ("layout/adapter_item_timeline_shared_event_0".equals(tag)) {
          // Same five-slot shape as case 88. Only the included type in slot 2 differs,
          // ViewTimelineSharedWikiBinding here, and it is still stored as sharedContentBinding.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, AdapterItemTimelineSharedEventBindingImpl.sIncludes, null);
          final AdapterItemTimelineSharedEventBindingImpl result = new AdapterItemTimelineSharedEventBindingImpl(null, view, ((CommentsCountBinding) bindings[3]), ((ViewTimelineSharedWikiBinding) bindings[2]), ((ReactionsBinding) bindings[4]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((FlexboxLayout) bindings[1]).setTag(null);
          if (result.commentsBinding != null) {
            result.commentsBinding.containingBinding = result;
          }
          if (result.sharedContentBinding != null) {
            result.sharedContentBinding.containingBinding = result;
          }
          if (result.reactionsBinding != null) {
            result.reactionsBinding.containingBinding = result;
          }
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_timeline_shared_event is invalid. Received: "));
      }
      case  90: {
        if ("layout/adapter_item_timeline_shared_wiki_0".equals(tag)) {
          // Again the five-slot shape, with TimelineBinding5 as the shared content in slot 2. The
          // comments and reactions includes from slots 3 and 4 are shared with the neighbouring
          // cases.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, TimelineBindingImpl.sIncludes, null);
          final TimelineBindingImpl result = new TimelineBindingImpl(null, view, ((CommentsCountBinding) bindings[3]), ((TimelineBinding5) bindings[2]), ((ReactionsBinding) bindings[4]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((FlexboxLayout) bindings[1]).setTag(null);
          if (result.commentsBinding != null) {
            result.commentsBinding.containingBinding = result;
          }
          if (result.sharedContentBinding != null) {
            result.sharedContentBinding.containingBinding = result;
          }
          if (result.reactionsBinding != null) {
            result.reactionsBinding.containingBinding = result;
          }
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_timeline_shared_wiki is invalid. Received: "));
      }
      case  91: {
        if ("layout/adapter_item_timeline_story_post_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 5, TimelineStoryBinding.sIncludes, null);
          // storyBinding from slot 2 is the last argument, after comments from slot 3 and
          // reactions from slot 4. The parent links below follow the argument order, not the slot
          // order.
          final TimelineStoryBinding result = new TimelineStoryBinding(null, view, ((CommentsCountBinding) bindings[3]), ((ReactionsBinding) bindings[4]), ((StoryTimelineBinding) bindings[2]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((FlexboxLayout) bindings[1]).setTag(null);
          if (result.commentsBinding != null) {
            result.commentsBinding.containingBinding = result;
          }
          if (result.reactionsBinding != null) {
            result.reactionsBinding.containingBinding = result;
          }
          if (result.storyBinding != null) {
            result.storyBinding.containingBinding = result;
          }
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_timeline_story_post is invalid. Received: "));
      }
      case  92: {
        if ("layout/adapter_item_widget_blog_article_0".equals(tag)) {
          // Eleven slots, the most in this method. Slot 0 is the CardView root and every slot from
          // 1 to 10 is passed to the constructor.
          final Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, ConstraintTextListBinding.sViewsWithIds);
          // Seven of the ten arguments are MaterialTextView, taken in the order 5, 9, 4, 10, 8, 7,
          // 1. A misordered cast therefore still compiles and only shows up as text in the wrong
          // place.
          final ConstraintTextListBinding result = new ConstraintTextListBinding(null, view, ((AppCompatImageView) bindings[6]), ((ConstraintLayout) bindings[3]), ((MaterialTextView) bindings[5]), ((MaterialTextView) bindings[9]), ((MaterialTextView) bindings[4]), ((MaterialTextView) bindings[10]), ((MaterialTextView) bindings[8]), ((MaterialTextView) bindings[7]), ((ConstraintLayout) bindings[2]), ((MaterialTextView) bindings[1]));
          result.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          // Only titleText among the children has its tag cleared, besides the CardView root in
          // slot 0.
          result.titleText.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_widget_blog_article is invalid. Received: "));
      }
      case  93: {
        if ("layout/adapter_item_widget_bookmarking_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ContactListLegacyBindingImpl.sViewsWithIds);
          // Four slots: the TextView title from slot 1 is the first argument, then the list from
          // slot 3, then the subtitle from slot 2. Cases 94 to 96 use the same four slots but take
          // the list first.
          final ContactListLegacyBindingImpl result = new ContactListLegacyBindingImpl(null, view, ((TextView) bindings[1]), ((RecyclerViewSupportingEmptyState) bindings[3]), ((MaterialTextView) bindings[2]));
          result.dirtyFlags = -1L;
          result.titleText.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          result.subtitleText.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_widget_bookmarking is invalid. Received: "));
      }
      case  94: {
        if ("layout/adapter_item_widget_downloads_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ContactListBindingImpl.sViewsWithIds);
          // The list from slot 3 comes first, then titleText from slot 1 and subtitleText from
          // slot 2. Both text fields and the CardView root are cleared.
          final ContactListBindingImpl result = new ContactListBindingImpl(null, view, ((RecyclerViewSupportingEmptyState) bindings[3]), ((MaterialTextView) bindings[1]), ((MaterialTextView) bindings[2]));
          result.dirtyFlags = -1L;
          result.titleText.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          result.subtitleText.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_widget_downloads is invalid. Received: "));
      }
      case  95: {
        if ("layout/adapter_item_widget_latest_files_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, EmptyStateListBinding.sViewsWithIds);
          final EmptyStateListBinding result = new EmptyStateListBinding(null, view, ((RecyclerViewSupportingEmptyState) bindings[3]), ((MaterialTextView) bindings[1]), ((MaterialTextView) bindings[2]));
          result.dirtyFlags = -1L;
          // In this case the list view's tag is cleared, where cases 93, 94 and 96 clear
          // titleText. subtitleText and the CardView root are cleared as in those cases.
          result.recyclerView.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          result.subtitleText.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_widget_latest_files is invalid. Received: "));
      }
      case  96: {
        if ("layout/adapter_item_widget_latest_wikis_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ListEmptyStateBinding.sViewsWithIds);
          // Same argument order as case 94, slots 3, 1, 2, with the same tag clearing of
          // titleText, the root and subtitleText.
          final ListEmptyStateBinding result = new ListEmptyStateBinding(null, view, ((RecyclerViewSupportingEmptyState) bindings[3]), ((MaterialTextView) bindings[1]), ((MaterialTextView) bindings[2]));
          result.dirtyFlags = -1L;
          result.titleText.setTag(null);
          ((CardView) bindings[0]).setTag(null);
          result.subtitleText.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_widget_latest_wikis is invalid. Received: "));
      }
      case  97: {
        if ("layout/adapter_item_widget_media_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, AdapterItemWidgetMediaBindingImpl.sViewsWithIds);
          // Ten slots with mixed types: a ComposeView from slot 9 and a RecyclerView from slot 8
          // sit between text views. The TextView from slot 1 is the last argument and is kept as
          // titleText, whose tag is cleared.
          final AdapterItemWidgetMediaBindingImpl result = new AdapterItemWidgetMediaBindingImpl(null, view, ((MaterialTextView) bindings[6]), ((ComposeView) bindings[9]), ((MaterialTextView) bindings[5]), ((ImageView) bindings[4]), ((RecyclerView) bindings[8]), ((FrameLayout) bindings[7]), ((MaterialTextView) bindings[3]), ((TextView) bindings[1]));
          result.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          result.titleText.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_widget_media is invalid. Received: "));
      }
      case  98: {
        if ("layout/adapter_item_widget_plugin_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 1, null, null);
          // One slot, cast to WebView. As in case 55, the root is the WebView itself, and its tag
          // is cleared through the webView field.
          final WebPageBinding result = new WebPageBinding(null, view, ((WebView) bindings[0]));
          result.dirtyFlags = -1L;
          result.webView.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_widget_plugin is invalid. Received: "));
      }
      case  99: {
        if ("layout/adapter_item_widget_poll_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ImageRowBinding.sViewsWithIds);
          // ImageRowBinding takes slots in the order 6, 9, 8, 2, 7, 5, 3. The CardView root in
          // slot 0 is cleared by a cast and no child tags are cleared.
          final ImageRowBinding result = new ImageRowBinding(null, view, ((TextView) bindings[6]), ((RecyclerView) bindings[9]), ((MaterialTextView) bindings[8]), ((ImageView) bindings[2]), ((TextView) bindings[7]), ((TextView) bindings[5]), ((MaterialTextView) bindings[3]));
          result.dirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_widget_poll is invalid. Received: "));
      }
      case  100: {
        if ("layout/adapter_item_widget_recommended_blog_article_0".equals(tag)) {
          final Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, IncludedTitleBinding.sViewsWithIds);
          // Four slots with a ConstraintLayout root. actionText from slot 2 and titleText from
          // slot 1 both get their tags cleared after the root.
          final IncludedTitleBinding result = new IncludedTitleBinding(null, view, ((MaterialTextView) bindings[2]), ((RecyclerView) bindings[3]), ((MaterialTextView) bindings[1]));
          result.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          result.actionText.setTag(null);
          result.titleText.setTag(null);
          result.setRootTag(view);
          result.invalidateAll();
          return result;
        }
        throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for adapter_item_widget_recommended_blog_article is invalid. Received: "));
      }
      // Ids below 51, above 100 or any other unlisted value end up here. The tag is not checked
      // and null is returned, so for id 101 a caller gets null, not an exception, and must test
      // for it.
      default:
        return null;
    }
  }

}
