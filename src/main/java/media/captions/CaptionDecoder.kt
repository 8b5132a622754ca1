package media.captions

import A0.b0_2
import W3.d_2
import android.net.ConnectivityManager
import android.os.Build
import e3.M_2
import e3.p_2
import h3.q_2
import i5.i_2
import java.nio.charset.StandardCharsets
import java.util.Collections

class CaptionDecoder : d_2 {

    @JvmField
    val controllers: List<Any?>

    constructor(controllers: List<Any?>) {
        this.controllers = controllers
    }

    constructor(trackers: i_2) {
        val sharedTracker = trackers.d
        // There are eight candidates. On API levels below 28 the last one is null, and
        // listOfNotNull drops it, leaving seven.
        controllers = listOfNotNull(
            h5.d_2(trackers.b),
            h5.d_2(trackers.c, 0.toByte()),
            h5.d_2(trackers.e, '\u0000'),
            h5.d_2(sharedTracker, 2),
            h5.d_2(sharedTracker, 3),
            h5.g_2(sharedTracker),
            h5.f_2(sharedTracker),
            // The connectivity based controller is only available from API 28 on.
            if (Build.VERSION.SDK_INT >= 28) {
                g5.g_2(trackers.a.getSystemService("connectivity") as ConnectivityManager)
            } else {
                null
            }
        )
    }

    /**
     * The list is wrapped as unmodifiable, so changing it through this object throws.
     */
    constructor(controllers: ArrayList<*>) : this(Collections.unmodifiableList(controllers))

    fun parseCaptions(input: b0_2): List<Any?> {
        val ceaReader = q_2(input.I as ByteArray)
        // If no entry has identifier 134, the controllers list is returned unchanged.
        var textTrackFormats: List<Any?> = controllers
        while (ceaReader.a() > 0) {
            val identifier = ceaReader.u()
            val size = ceaReader.u()
            // nextContent is worked out before the body is read. For example, b = 10 and size = 5
            // give 15. Passing it to G after each entry skips every identifier in the same way,
            // whatever its body held.
            val nextContent = ceaReader.b + size
            if (identifier == 134) {
                val newFormats = ArrayList<Any?>()
                // Each entry with identifier 134 replaces the result, so the last such entry wins.
                // If that entry lists a count of 0, the result is an empty list.
                textTrackFormats = newFormats
                // The mask keeps the count between 0 and 31. For example, 0x83 gives 3.
                var ccCount = ceaReader.u() and 0x1F
                for (index in 0 until ccCount) {
                    val language = ceaReader.s(3, StandardCharsets.UTF_8)
                    val content = ceaReader.u()
                    // Bit 0x80 marks a CEA-708 service, and its channel is taken from the low six
                    // bits. For example, 0x85 gives channel 5. CEA-608 services always use channel
                    // 1.
                    val isCea708 = (content and 0x80) != 0
                    val accessibilityChannel: Int
                    val mimeType: String
                    if (isCea708) {
                        accessibilityChannel = content and 0x3F
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        accessibilityChannel = 1
                    }
                    val flag = ceaReader.u().toByte()
                    // One further byte of each entry is not used.
                    ceaReader.H(1)
                    var initData: List<ByteArray>? = null
                    if (isCea708) {
                        var isWide = (flag.toInt() and 0x40) != 0
                        // Bit 0x40 of the flag byte sets the single init byte to 1, otherwise it
                        // is 0. CEA-608 formats get no init data.
                        initData = Collections.singletonList(if (isWide) byteArrayOf(1) else byteArrayOf(0))
                    }
                    val builder = p_2()
                    builder.m = M_2.m(mimeType)
                    builder.d = language
                    builder.H = accessibilityChannel
                    builder.p = initData
                    newFormats.add(e3.q_2(builder))
                }
            }
            ceaReader.G(nextContent)
        }
        return textTrackFormats
    }

    override fun c(timeUs: Long): Int {
        // Only negative times map to index 0. Every other time gives -1.
        return if (timeUs < 0) 0 else -1
    }

    override fun e(timeUs: Long): List<*> {
        // Non-negative times get the whole controllers list, and negative times get an empty list.
        return if (timeUs >= 0) controllers else Collections.emptyList<Any?>()
    }

    override fun h(): Int {
        return 1
    }

    override fun g(index: Int): Long {
        // Only index 0 is expected, because h reports a count of one. The check result goes to
        // h3.b_2.b, and the time returned is always 0.
        h3.b_2.b(index == 0)
        return 0
    }

}
