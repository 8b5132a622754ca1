/*
 * Holds an accessibility object in the single info field. The static factories build a platform
 * CollectionInfo or CollectionItemInfo; the other constructors store a caller's key or leave it
 * null.
 */
package app.a11y.collection

import android.view.accessibility.AccessibilityNodeInfo

// Holds a platform accessibility collection object or a plain key.
class AccessibilityCollectionInfo {
    var info: Any? = null

    constructor(info: Any?, flag: Boolean) {
        this.info = info
    }

    constructor(key: Any) {
        this.info = key
    }

    constructor()

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): AccessibilityCollectionInfo {
            return AccessibilityCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), false)
        }

        @JvmStatic
        fun obtainCollectionItemInfo(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): AccessibilityCollectionInfo {
            // The selected argument comes first here, but the platform receives row index, row
            // span, column index and column span, then heading fixed to false.
            return AccessibilityCollectionInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), false)
        }
    }
}
