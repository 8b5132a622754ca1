package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * One fragment transaction of [manager], built op by op as the screen observers write it: op 1 adds
 * a fragment to a container under a tag.
 */
class FragmentChange(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()

    fun addOperation(containerViewId: Int, fragment: Fragment, tag: String?, op: Int) {
        if (op == 1) transaction.add(containerViewId, fragment, tag)
    }

    fun commit(): Int = transaction.commit()
}
