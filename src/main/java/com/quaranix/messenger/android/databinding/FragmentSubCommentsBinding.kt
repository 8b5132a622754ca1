package com.quaranix.messenger.android.databinding

/** The replies screen's binding (its layout 2131558625): the replies list and the input box under it. */
typealias FragmentSubCommentsBinding = app.databinding.InputBoxBinding
