package app.base

import androidx.fragment.app.Fragment

/** The plain base of the fragments that set up their own component and injection. */
abstract class BaseFragment : Fragment()
