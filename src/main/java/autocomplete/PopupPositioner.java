/*
 * Sizes and places a PopupWindow that shows a RecyclerView below an EditText anchor. Callers set
 * the anchor, the content list and the size settings, then call show. show first derives the
 * maximum height and width from the background padding, the space the window manager reports below
 * the anchor and the display width. If the popup is already open, it updates the popup in place.
 * Otherwise it sets the size and shows it as a drop-down. If an update works out to zero height,
 * the popup is dismissed and the content reference is cleared.
 */
package autocomplete;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class PopupPositioner {
    public EditText anchorView;
    public final Context context;
    public final PopupWindow popup;
    public RecyclerView dropDownList;

    /**
     * show uses this value to pick the popup height and uses dropDownHeight to pick the width; -1
     * and -2 are the layout-params match-parent and wrap-content sentinels, and any other value is
     * a pixel size.
     */
    public int dropDownWidth = -2;
    public int dropDownHeight = -2;

    /**
     * Recomputed on every show call before it is used, so the initial values only matter until the
     * first call.
     */
    public int maxHeight = Integer.MAX_VALUE;
    public int maxWidth = Integer.MAX_VALUE;

    public int verticalOffset = 0;
    public int dropDownGravity = 0;

    public final Rect tempRect = new Rect();

    /** The popup window itself (the mention presenter dismisses it when a colleague is picked). */
    public PopupWindow getPopupWindow() {
        return popup;
    }

    /** The list the popup shows; cleared when the popup is dismissed. */
    public RecyclerView getContent() {
        return dropDownList;
    }

    public void setContent(RecyclerView content) {
        this.dropDownList = content;
    }

    public PopupPositioner(Context context) {
        this.context = context;
        PopupWindow popupWindow = new PopupWindow(context);
        this.popup = popupWindow;
        popupWindow.setInputMethodMode(1);
    }

    public final void show() {
        View anchor = this.anchorView;
        // Returns early when the anchor is not attached, so the popup is never shown or updated
        // against a detached view.
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        PopupWindow popup = this.popup;
        Drawable background = popup.getBackground();
        Rect tempRect = this.tempRect;
        int padding;
        int paddingOffsets;
        // The background's padding is added back to the available space, and the offset is shifted
        // up by the top padding so the visible edge lines up with the anchor; with no background,
        // verticalOffset keeps whatever value it already had.
        if (background != null) {
            background.getPadding(tempRect);
            padding = tempRect.top + tempRect.bottom;
            paddingOffsets = tempRect.left + tempRect.right;
            this.verticalOffset = -tempRect.top;
        } else {
            tempRect.setEmpty();
            padding = 0;
            paddingOffsets = 0;
        }
        // Input method mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
        boolean inputMethodNotNeeded = popup.getInputMethodMode() == 2;
        int availableHeight = popup.getMaxAvailableHeight(this.anchorView, this.verticalOffset, inputMethodNotNeeded);
        int availableWidth = this.context.getResources().getDisplayMetrics().widthPixels - paddingOffsets;
        // Example: 800 px available below the anchor and 10 px padding on both top and bottom
        // gives maxHeight 820.
        this.maxHeight = Math.min(availableHeight + padding, Integer.MAX_VALUE);
        this.maxWidth = Math.min(paddingOffsets + availableWidth, Integer.MAX_VALUE);
        int dropDownWidth = this.dropDownWidth;
        int height = -1;
        int contentHeight;
        // A height setting of -1 takes the full maxHeight without measuring the list; any other
        // setting measures the list.
        if (dropDownWidth == -1) {
            contentHeight = this.maxHeight;
        } else {
            int dropDownHeight = this.dropDownHeight;
            // The width spec comes from dropDownHeight: -2 gives AT_MOST the available width, -1
            // gives EXACTLY the available width, and any other value is used EXACTLY as pixels.
            int widthSpec = dropDownHeight != -2 ? dropDownHeight != -1 ? View.MeasureSpec.makeMeasureSpec(dropDownHeight, 1073741824) : View.MeasureSpec.makeMeasureSpec(availableWidth, 1073741824) : View.MeasureSpec.makeMeasureSpec(availableWidth, Integer.MIN_VALUE);
            RecyclerView recyclerView = this.dropDownList;
            recyclerView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE));
            int measuredHeight = recyclerView.getMeasuredHeight();
            int listPadding;
            // Padding is only added when the list measured taller than zero, so an empty list
            // keeps contentHeight at 0. Example: 300 px measured, list padding 8+8 and background
            // padding 20 gives min(336, maxHeight).
            if (measuredHeight > 0) {
                int paddingTop = this.dropDownList.getPaddingTop() + padding;
                listPadding = this.dropDownList.getPaddingBottom() + paddingTop;
            } else {
                listPadding = 0;
            }
            contentHeight = Math.min(measuredHeight + listPadding, this.maxHeight);
        }
        int noInputMethod = popup.getInputMethodMode() == 2 ? 1 : 0;
        // 1002 is WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL.
        popup.setWindowLayoutType(1002);
        // Open popup: the width comes from dropDownHeight and is clamped to maxWidth, with a
        // negative result becoming -1; the height comes from dropDownWidth and is clamped to
        // maxHeight.
        if (popup.isShowing()) {
            if (this.dropDownWidth == -1) {
                int fillWidth;
                if (this.dropDownHeight == -1) {
                    fillWidth = -1;
                } else {
                    fillWidth = 0;
                }
                if (noInputMethod != 0) {
                    popup.setWidth(fillWidth);
                    popup.setHeight(0);
                } else {
                    popup.setWidth(fillWidth);
                    popup.setHeight(-1);
                }
            }
            int width = this.dropDownHeight;
            if (width == -1) {
                width = -1;
            } else if (width == -2) {
                width = this.anchorView.getWidth();
            }
            int min = Math.min(width, this.maxWidth);
            if (min < 0) {
                min = -1;
            }
            // -1 keeps the measured contentHeight, which here equals maxHeight, when no input
            // method is needed, and becomes -1 otherwise; -2 keeps contentHeight; any other value
            // replaces it.
            int heightSetting = this.dropDownWidth;
            if (heightSetting == -1) {
                if (noInputMethod == 0) {
                    contentHeight = -1;
                }
            } else if (heightSetting != -2) {
                contentHeight = heightSetting;
            }
            int min2 = Math.min(contentHeight, this.maxHeight);
            // A negative result leaves height at -1.
            if (min2 >= 0) {
                height = min2;
            }
            popup.setOutsideTouchable(true);
            // A zero height, for example from an empty list under the -2 setting, closes the popup
            // and drops the list instead of updating it.
            if (height == 0) {
                popup.dismiss();
                popup.setContentView(null);
                this.dropDownList = null;
                return;
            }
            popup.update(this.anchorView, 0, this.verticalOffset, min, height);
            return;
        }
        // Closed popup: the same width rule applies, but a -1 height setting passes through
        // unchanged, and a negative width is not normalised before setWidth.
        int width = this.dropDownHeight;
        if (width == -1) {
            width = -1;
        } else if (width == -2) {
            width = this.anchorView.getWidth();
        }
        int min3 = Math.min(width, this.maxWidth);
        int heightSetting = this.dropDownWidth;
        if (heightSetting != -1) {
            height = heightSetting == -2 ? contentHeight : heightSetting;
        }
        int min4 = Math.min(height, this.maxHeight);
        popup.setWidth(min3);
        popup.setHeight(min4);
        popup.setClippingEnabled(true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(this.anchorView, 0, this.verticalOffset, this.dropDownGravity);
    }
}
