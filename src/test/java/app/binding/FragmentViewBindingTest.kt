/*
 * Adds a real fragment to a Robolectric activity, then detaches and reattaches it, which destroys
 * its view and creates a new one. The test checks that the viewBinding delegate then yields a new
 * binding over the new view instead of the first. RootBinding only wraps the view it is given, so
 * comparing roots shows which view a binding belongs to.
 */
package app.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A fragment's view binding follows its view: the one of a destroyed view is dropped (app.lifecycle4.ViewLifecycleObserver). */
@RunWith(RobolectricTestRunner::class)
class FragmentViewBindingTest {
    class RootBinding(private val view: View) : ViewBinding {
        override fun getRoot(): View = view
    }

    class ShownFragment : Fragment() {
        /**
         * The delegate hands RootBinding the fragment's view, which is why binding.root can be
         * compared with requireView.
         */
        val binding by viewBinding(::RootBinding)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    @Test
    fun aNewViewGetsANewBinding() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val fragment = ShownFragment()
        // commitNow runs the transaction at once, so the fragment's view exists on the next line.
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.binding
        assertSame(fragment.requireView(), first.root)

        // Detaching keeps the fragment but destroys its view, and attaching creates a fresh view.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()

        assertNotSame(first, fragment.binding)
        assertSame(fragment.requireView(), fragment.binding.root)
    }
}
