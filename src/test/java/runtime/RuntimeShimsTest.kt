/*
 * Checks four runtime helpers under Robolectric. NamedEntry must survive a parcel write and read
 * and sort by name. IntArrayView must act as a window on a shared IntArray, QualifiedName must
 * follow its equality rules and text form, and Timber warnings and errors must reach Crashlytics
 * while debug lines do not. Each test builds its own values, except the last: it relies on the
 * app's start having planted the crash log tree.
 */
package runtime

import android.os.Parcel
import app.ints.IntArrayView
import app.parcel2.NamedEntry
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import xmlnames.QualifiedName

/** Rules of the runtime helpers: parcel write-and-read, int-array views, XML qualified names, the crash log tree. */
@RunWith(RobolectricTestRunner::class)
class RuntimeShimsTest {
    @Test
    fun namedEntryComesBackFromItsParcelAndSortsByName() {
        val parcel = Parcel.obtain()
        NamedEntry(1234L, 7, "beta").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = NamedEntry.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals("beta", read.name)
        assertEquals(1234L, read.timestamp)
        assertEquals(7, read.index)
        // The entry named alpha has timestamp and index 0, yet it sorts before beta, so the order
        // follows the name here.
        assertEquals(listOf("alpha", "beta"), listOf(read, NamedEntry(0L, 0, "alpha")).sorted().map { it.name })
    }

    @Test
    fun intArrayViewCountsFromItsStart() {
        val backing = intArrayOf(9, 1, 2, 3, 2, 9)
        // The view covers backing indexes 1 to 4 (end 5 is exclusive), so its elements are 1, 2,
        // 3, 2. That makes indexOf(2) 1 and lastIndexOf(2) 3, counted from the view's start, and
        // the 9s at both ends fall outside it.
        val view = IntArrayView(backing, 1, 5)
        assertEquals(1, view.indexOf(2))
        assertEquals(3, view.lastIndexOf(2))
        assertEquals(-1, view.indexOf(9))
        assertEquals(listOf(2, 3), view.subList(1, 3))
        // Index 4 is past the view's size of 4 even though backing has an element there, so the
        // bounds come from the view. The write at 0 then lands in backing[1], so the view shares
        // the array.
        assertThrows(IndexOutOfBoundsException::class.java) { view[4] }
        view[0] = 7
        assertEquals(7, backing[1])
    }

    @Test
    fun qualifiedNamesCompareByNamespaceAndLocalPartOnly() {
        // The third argument plays no part in equals. A null namespace equals an empty one, and a
        // null local part is refused with IllegalArgumentException.
        assertEquals(QualifiedName("urn:a", "item", "x"), QualifiedName("urn:a", "item"))
        assertNotEquals(QualifiedName("urn:a", "item"), QualifiedName("urn:b", "item"))
        assertEquals(QualifiedName(null, "item"), QualifiedName("", "item"))
        assertEquals("{urn:a}item", QualifiedName("urn:a", "item").toString())
        assertThrows(IllegalArgumentException::class.java) { QualifiedName("urn:a", null) }
    }

    @Test
    fun warningsAndErrorsThatTheAppLogsReachTheCrashReporter() {
        // The app's start plants its crash log tree (AppModule.provideCrashLogger) in Timber.
        val crashlytics = FirebaseCrashlytics.getInstance()
        val failure = IllegalStateException("boom")
        Timber.d("debug-line")
        Timber.w("warning-line")
        Timber.e(failure, "error-line")
        // Only the first line of each log ending in -line is compared, and distinct drops repeats.
        // So debug-line must be absent, and the warning must come before the error.
        assertEquals(listOf("warning-line", "error-line"), crashlytics.logs.map { it.substringBefore("\n") }.filter { it.endsWith("-line") }.distinct())
        assertEquals(true, failure in crashlytics.recordedExceptions)
    }
}
