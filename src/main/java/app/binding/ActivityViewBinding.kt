package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * Delegates an activity property to a binding that [inflate] (usually `SomeBinding::inflate`) makes on first read;
 * the binding's root becomes the activity's content view.
 */
@JvmName("viewBindingInflate")
fun <T : ViewBinding> AppCompatActivity.viewBinding(inflate: (LayoutInflater) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater).also { setContentView(it.root) } }

/**
 * Delegates an activity property to the binding of the content view that the activity's layout id set, made by
 * [bind] (usually `SomeBinding::bind`) on first read.
 */
fun <T : ViewBinding> AppCompatActivity.viewBinding(bind: (View) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) }

/**
 * Delegates an activity property to the binding of a merge layout (such as the detail-screen toolbar) that
 * [inflate] adds on first read to the content view's app bar (the screens cast their toolbar's layout params to
 * the app bar's), or to the content view when it has none.
 */
@JvmName("viewBindingMerge")
fun <T : ViewBinding> AppCompatActivity.viewBinding(inflate: (LayoutInflater, ViewGroup) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        val content = findViewById<ViewGroup>(android.R.id.content)!!
        inflate(layoutInflater, appBarIn(content) ?: content)
    }

/** The first app bar in [group]'s tree, breadth first. */
private fun appBarIn(group: ViewGroup): ViewGroup? {
    val queue = ArrayDeque<ViewGroup>().apply { add(group) }
    while (queue.isNotEmpty()) {
        val next = queue.removeFirst()
        if (next is AppBarLayout) return next
        (0 until next.childCount).mapNotNullTo(queue) { next.getChildAt(it) as? ViewGroup }
    }
    return null
}

/** [viewBinding] by [bind] for [activity], as callers that pass the activity write it. */
@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(activity: AppCompatActivity, bind: (View) -> T): Lazy<T> = activity.viewBinding(bind)
