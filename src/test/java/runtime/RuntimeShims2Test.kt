/*
 * Checks two runtime helpers and the analytics parcels under Robolectric. The first class unzips a
 * built archive into a folder and then tries one whose entry name climbs out of the target. It
 * also runs an image extractor's sniff on a short byte header, fed through media3's
 * DefaultExtractorInput. The second class writes one ConditionalProperty to a Parcel and reads it
 * back with its CREATOR. Each private helper builds its own input: zip writes the archive, sniff
 * wraps a byte array and roundTrip rewinds the parcel. So each test only states the inputs and the
 * expected results.
 */
package runtime

import androidx.media3.extractor.DefaultExtractorInput
import app.image.ImageFormatExtractor
import app.zip.ZipUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the runtime helpers: unzipping into a folder, image signatures. */
@RunWith(RobolectricTestRunner::class)
class RuntimeShims2Test {
    /**
     * Writes each name-to-text pair as one entry, in the order given. The use block closes the
     * stream, which finishes the archive, so the file is complete before unzip reads it.
     */
    private fun zip(file: File, vararg entries: Pair<String, String>) {
        ZipOutputStream(FileOutputStream(file)).use { out ->
            for ((name, text) in entries) {
                out.putNextEntry(ZipEntry(name))
                out.write(text.toByteArray())
                out.closeEntry()
            }
        }
    }

    @Test
    fun unzipWritesEachEntryAndRefusesOneThatLeavesTheFolder() {
        val dir = Files.createTempDirectory("zip").toFile()
        val good = File(dir, "users.zip")
        // The nested name a/users.json checks that unzip creates the entry's parent folder inside
        // target.
        zip(good, "a/users.json" to "[1]", "b.txt" to "hello")
        val target = File(dir, "out")
        ZipUtils.unzip(good.path, target.path)
        assertEquals("[1]", File(target, "a/users.json").readText())
        assertEquals("hello", File(target, "b.txt").readText())

        val bad = File(dir, "bad.zip")
        // The entry name starts with ../, so resolved against out it would land in dir itself. The
        // test expects unzip to throw and no escaped.txt to appear next to out.
        zip(bad, "../escaped.txt" to "x")
        assertThrows(Exception::class.java) { ZipUtils.unzip(bad.path, target.path) }
        assertFalse(File(dir, "escaped.txt").exists())
    }

    private fun sniff(extractor: ImageFormatExtractor, bytes: ByteArray): Boolean {
        val stream = ByteArrayInputStream(bytes)
        // The lambda adapts the stream to media3's reader: a read of -1 at the end becomes
        // C.RESULT_END_OF_INPUT, which the input expects instead of a negative count. The position
        // starts at 0 and the length is the array size.
        val input = DefaultExtractorInput({ buffer, offset, length ->
            val read = stream.read(buffer, offset, length)
            if (read < 0) androidx.media3.common.C.RESULT_END_OF_INPUT else read
        }, 0, bytes.size.toLong())
        return extractor.sniff(input)
    }

    @Test
    fun kindOneKnowsPngAndOtherKindsKnowBmp() {
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)
        val bmp = byteArrayOf(0x42, 0x4D, 0, 0, 0, 0, 0, 0)
        // Kind 1 must accept the png header and refuse the bmp one, and kind 0 the reverse. Each
        // call builds a fresh extractor and a fresh input.
        assertTrue(sniff(ImageFormatExtractor(1), png))
        assertFalse(sniff(ImageFormatExtractor(1), bmp))
        assertTrue(sniff(ImageFormatExtractor(0), bmp))
        assertFalse(sniff(ImageFormatExtractor(0), png))
    }
}

/** The analytics parcels: what one creator writes, the same creator reads back. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsParcelsTest {
    /**
     * Writes with flags 0, then rewinds to position 0 so the creator reads from the start, and
     * recycles the parcel after reading. The result type comes from the creator, not from value.
     */
    private fun <T> roundTrip(value: android.os.Parcelable, creator: android.os.Parcelable.Creator<T>): T {
        val parcel = android.os.Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun conditionalPropertyKeepsItsAttributeAndEventsAndOnlyThePresentValues() {
        val params = android.os.Bundle().apply { putString("k", "v") }
        val attribute = app.analytics.dispatch.UserAttribute(1, "level", 42L, null, null, "gold", "app", 2.5)
        val event = app.analytics.dispatch.EventRecord("timeout", app.analytics.dispatch.EventParams(params), "app", 7L)
        // Some arguments are null. The asserts below check that expiredEvent and the attribute's
        // longValue come back null, while present values such as 2.5 and the bundle's k survive.
        val property = app.analytics.dispatch.ConditionalProperty("p", "app", attribute, 5L, true, "trigger", event, 9L, null, 11L, null)

        val read = roundTrip(property, app.analytics.dispatch.ConditionalProperty.CREATOR)
        assertEquals("p", read.name)
        assertEquals("trigger", read.triggerName)
        assertTrue(read.active)
        assertEquals(11L, read.timeToLive)
        assertEquals(null, read.expiredEvent)
        assertEquals("gold", read.value!!.stringValue)
        assertEquals(null, read.value!!.longValue)
        assertEquals(2.5, read.value!!.doubleValue!!, 0.0)
        // The value sits three levels deep: the event's EventParams wrapper, its Bundle, then key
        // k.
        assertEquals("v", read.timedOutEvent!!.params!!.params!!.getString("k"))
        assertEquals(7L, read.timedOutEvent!!.timestamp)
    }
}
