/*
 * Implements the binding for the activity_event_details layout and fills the views that
 * MainScreenBinding declares. create has mapBindings walk the tree into 19 slots, using the static
 * id table for slots 1 to 18 and slot 0 for the root ConstraintLayout. It then passes selected
 * slots to the constructor in MainScreenBinding's parameter order. The layout binds no variables,
 * so a rebind only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quaranix.messenger.android.R;

public final class ChatRoomBinding extends MainScreenBinding {

  /**
   * Maps each view id to its slot; every slot number must stay below 19, the array size that
   * create asks mapBindings for.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Read and written under this object's lock in the methods below; a nonzero value means a rebind
   * is pending.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131363055, 1);
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.scroll_list_2, 3);
    sViewsWithIds.put(R.id.search_container_2, 4);
    sViewsWithIds.put(R.id.button_6, 5);
    sViewsWithIds.put(R.id.button_background, 6);
    sViewsWithIds.put(R.id.bottom_sheet, 7);
    sViewsWithIds.put(2131362316, 8);
    sViewsWithIds.put(R.id.not_going_label, 9);
    sViewsWithIds.put(R.id.date_header, 10);
    sViewsWithIds.put(R.id.counter, 11);
    sViewsWithIds.put(R.id.toolbar_2, 12);
    sViewsWithIds.put(2131362425, 13);
    sViewsWithIds.put(R.id.media_tab_layout, 14);
    sViewsWithIds.put(R.id.media_view_pager, 15);
    sViewsWithIds.put(R.id.no_attendance, 16);
    sViewsWithIds.put(R.id.search_label, 17);
    sViewsWithIds.put(R.id.segmented_button, 18);
  }

  /**
   * The parameters come in MainScreenBinding's order, not in slot order; create does the
   * reordering from slots to parameters.
   */
  public ChatRoomBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout, View topView,
      AppCompatImageView imageView, View bottomView, TextView titleView, ConstraintLayout headerLayout,
      TabLayout tabLayout, ViewPager2 viewPager, LinearLayout linearLayout, TextView subtitleView,
      CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout contentLayout, TextView labelView,
      AppCompatButton button, Toolbar toolbar) {
    super(bindingComponent, root, appBarLayout, topView, imageView, bottomView, titleView, headerLayout,
        tabLayout, viewPager, linearLayout, subtitleView, collapsingToolbarLayout, contentLayout, labelView,
        button, toolbar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a later pass of executeBindings rather than running it right away.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable of this layout is set through a BR id.
    return false;
  }

  /**
   * Builds the binding of layout activity_event_details from its inflated root; the data-binding mapper
   * calls this once the root's tag matched.
   */
  public static ChatRoomBinding create(DataBindingComponent bindingComponent, View view) {
    // Builds 19 slots with no included layouts; any id in the table that is absent from the
    // inflated tree leaves its slot null, and the matching constructor argument null too.
    Object[] bindings = mapBindings(bindingComponent, view, 19, null, sViewsWithIds);
    // Slots map to parameters by position. For example, slot 2 (app_bar) becomes appBarLayout,
    // slot 0 (the root) becomes headerLayout, and slot 12 (toolbar_2) becomes toolbar. Each cast
    // throws ClassCastException if the layout has a different view type under that id.
    ChatRoomBinding binding = new ChatRoomBinding(bindingComponent, view, (AppBarLayout) bindings[2], (View) bindings[7], (AppCompatImageView) bindings[5], (View) bindings[6], (TextView) bindings[10], (ConstraintLayout) bindings[0], (TabLayout) bindings[14], (ViewPager2) bindings[15], (LinearLayout) bindings[16], (TextView) bindings[9], (CollapsingToolbarLayout) bindings[3], (ConstraintLayout) bindings[4], (TextView) bindings[17], (AppCompatButton) bindings[18], (Toolbar) bindings[12]);
    // invalidateAll below replaces this with 0x1, which still counts as pending.
    binding.mDirtyFlags = -1;
    // Stores the binding on the root, so a later bind or getBinding call on that view returns this
    // object instead of building a new one.
    binding.setRootTag(view);
    binding.invalidateAll();
    return binding;
  }
}
