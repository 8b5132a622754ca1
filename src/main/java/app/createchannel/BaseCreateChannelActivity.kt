/*
 * Hosts a contacts fragment in the content container and sends the back button to it first. On
 * create it reuses the fragment found under its tag or adds one from the subclass factory, keeps
 * it in contactsFragment, then sets the content view. Default back handling runs only when
 * canGoBack() returns false.
 */
package app.createchannel

import android.os.Bundle
import base.BaseActivity
import app.databinding.FrameContainerBinding
import app.deeplink.ScopedFragment
import androidx.fragment.app.Fragment
import com.quaranix.messenger.android.R

abstract class BaseCreateChannelActivity(layoutId: Int) : BaseActivity(layoutId) {

    abstract fun createContactsFragment(): ScopedFragment

    lateinit var contactsFragment: ScopedFragment

    final override fun onBackPressed() {
        if (!this.contactsFragment.canGoBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(paramLayoutNode: Bundle?) {
        super.onCreate(paramLayoutNode)
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag("tag_contacts_fragment")
        // Add the contacts fragment only if it is not restored already.
        if (fragment == null) {
            fragment = createContactsFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.contentContainer, fragment, "tag_contacts_fragment")
            transaction.commit()
        }
        // Throws ClassCastException if the fragment under that tag is not a ScopedFragment.
        contactsFragment = fragment as ScopedFragment
        val binding = FrameContainerBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
    }
}
