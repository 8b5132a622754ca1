package app.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base of the fragments that set up their own component and injection: a bottom sheet (the
 * reactions and the leave-community sheets are shown as dialogs; a page adds it to its container
 * like any fragment).
 */
abstract class BaseFragment : BottomSheetDialogFragment()
