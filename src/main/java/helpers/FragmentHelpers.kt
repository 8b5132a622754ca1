package helpers

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.chat.ui.ViewUtils
import app.lifecycle2.DimensionUtils
import java.net.URI

/** This many density-independent pixels in pixels of this device. */
val Int.dp: Int get() = DimensionUtils.dpToPx(this)

/** This data's values once none has followed for [millis] ms, so that fast typing passes on only the last text. */
fun <T> LiveData<T>.debounce(millis: Long): LiveData<T> {
    val result = MediatorLiveData<T>()
    val handler = Handler(Looper.getMainLooper())
    var pending: Runnable? = null
    result.addSource(this) { value ->
        pending?.let(handler::removeCallbacks)
        pending = Runnable { result.value = value }.also { handler.postDelayed(it, millis) }
    }
    return result
}

/** Hides the soft keyboard that [fragment]'s view shows. */
fun hideKeyboard(fragment: Fragment) {
    fragment.view?.let(ViewUtils::hideKeyboard)
}

/** The permission that reading the device's pictures needs on this Android version. */
val mediaPermission: String
    get() = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

/** Asks the user for [mediaPermission] from [fragment]. */
@Suppress("DEPRECATION")
fun requestMediaPermission(fragment: Fragment) {
    fragment.requestPermissions(arrayOf(mediaPermission), 1014)
}

/** This Android uri as a [URI]. */
fun Uri.toJavaUri(): URI = URI(toString())
