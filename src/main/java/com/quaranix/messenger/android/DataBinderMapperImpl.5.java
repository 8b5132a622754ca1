/*
 * Turns a layout id and its root views into a data-binding object. The id is first translated
 * through the shared static SparseIntArray into an internal number, and a switch on that number
 * picks the binding class to build. A binding is built only when the first view's tag equals the
 * layout tag string for that case. An empty view array or an id with no matching case gives null,
 * while a missing or mismatched tag throws.
 */
package com.quaranix.messenger.android;

import binder.ReadInput;
import binder.ViewDataBinding;

import util.ConcatHelper;

import android.util.SparseIntArray;
import android.view.View;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.ChatInputBindingImpl;
import app.databinding.EmptyStateBindingImpl;
import app.databinding.ViewStoryConfirmedBindingImpl;
import app.databinding.ViewStoryToBeConfirmedBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ViewTimelineHeaderBindingImpl;
import app.databinding.RevealEditBinding;
import app.databinding.ViewMessageDateHeaderBindingImpl;

public class DataBinderMapperImpl extends ReadInput {
  /**
   * Static and shared by every instance. The capacity of 201 only presizes the array, and no
   * entries are added in this class, so any key never put in reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

  @Override
  public final ViewDataBinding createBinding(android.view.View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if (views.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for a missing key, so an unmapped layoutId becomes 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers reach the switch; 0 or a negative value skips straight to the final
    // null.
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the whole array is handed to the chosen
      // constructor.
      final Object tag = views[0].getTag();
      if (tag == null) {
        // An untagged root view is an error here rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a string literal, so a tag that is not a String never matches
      // and ends in the case's throw. A number with no case, such as 170, leaves the switch and
      // returns null.
      switch(localizedLayoutId) {
        case  167: {
          if ("layout/view_custom_expandable_image_button_0".equals(tag)) {
            return new ButtonBarBindingImpl(views);
          }
          // The rejected tag is put into the exception message through ConcatHelper.concat.
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_custom_expandable_image_button is invalid. Received: "));
        }
        case  168: {
          if ("layout/view_custom_input_box_0".equals(tag)) {
            return new ChatInputBindingImpl(views);
          }
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_custom_input_box is invalid. Received: "));
        }
        case  176: {
          if ("layout/view_message_date_header_0".equals(tag)) {
            return new ViewMessageDateHeaderBindingImpl(views);
          }
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_message_date_header is invalid. Received: "));
        }
        case  188: {
          if ("layout/view_story_to_be_confirmed_0".equals(tag)) {
            return new ViewStoryToBeConfirmedBindingImpl(views);
          }
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_story_to_be_confirmed is invalid. Received: "));
        }
        case  190: {
          if ("layout/view_timeline_header_0".equals(tag)) {
            return new ViewTimelineHeaderBindingImpl(views);
          }
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_timeline_header is invalid. Received: "));
        }
        case  183: {
          if ("layout/view_search_toolbar_0".equals(tag)) {
            return new RevealEditBinding(views);
          }
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_search_toolbar is invalid. Received: "));
        }
        case  184: {
          if ("layout/view_story_confirmed_0".equals(tag)) {
            return new ViewStoryConfirmedBindingImpl(views);
          }
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_story_confirmed is invalid. Received: "));
        }
        case  185: {
          if ("layout/view_story_confirmed_dark_0".equals(tag)) {
            return new EmptyStateBindingImpl(views);
          }
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_story_confirmed_dark is invalid. Received: "));
        }
        case  186: {
          if ("layout/view_story_header_0".equals(tag)) {
            return new ProfileBinding(views);
          }
          throw new IllegalArgumentException(ConcatHelper.concat(tag, "The tag for view_story_header is invalid. Received: "));
        }
      }
    }
    // Reached for an empty lookup result and for any positive number without a case.
    return null;
  }

}
