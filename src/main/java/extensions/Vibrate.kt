package extensions

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** A short vibration, as the password screen gives when a code is rejected. */
fun Context.vibrate() {
    val vibrator = getSystemService(Vibrator::class.java) ?: return
    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
}
