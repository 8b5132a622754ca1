package app.contactdetails

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentContactDetailsBinding
import app.translations.TranslationLoader

// What ContactDetailsFragment takes from its activity: the profile screen's one view model and what it holds.

/** The view model of the activity that shows the fragment (ContactDetailsActivity's, shared with it). */
fun getContactDetailsViewModel(fragment: Fragment): ContactDetailsViewModel =
    ViewModelProvider(fragment.requireActivity())[ContactDetailsViewModel::class.java]

/** The profile field labels, which the fields show as hints. */
fun getHintLoader(fragment: Fragment): TranslationLoader = getContactDetailsViewModel(fragment).translationProvider

/** What the validating field watchers need: the context for their messages and the view model. */
fun getInputFormatter(fragment: Fragment): ContextAndViewModel =
    ContextAndViewModel(fragment.requireContext(), getContactDetailsViewModel(fragment))

/** The layout inside the fragment's scroll view that the sections are added to. */
val FragmentContactDetailsBinding.contactDetailsScrollViewChildContainer: LinearLayout
    get() = contentLayout
