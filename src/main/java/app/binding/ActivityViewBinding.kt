package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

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
 * [inflate] adds to the content view on first read.
 */
@JvmName("viewBindingMerge")
fun <T : ViewBinding> AppCompatActivity.viewBinding(inflate: (LayoutInflater, ViewGroup) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater, findViewById<ViewGroup>(android.R.id.content)!!) }

/** [viewBinding] by [bind] for [activity], as callers that pass the activity write it. */
@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(activity: AppCompatActivity, bind: (View) -> T): Lazy<T> = activity.viewBinding(bind)
