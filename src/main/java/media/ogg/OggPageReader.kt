package media.ogg

import androidx.media3.common.ParserException
import h3.b_2
import h3.q_2
import java.io.EOFException
import q4.v0_2
import z3.m_2

/**
 * Reads Ogg packets page by page. The second constructor stores a load request
 * (type, key and three values) in the same fields instead.
 */
class OggPageReader {

    /**
     * Holds the page header for reading and the load type for a load request, so callers must know
     * which constructor built the instance.
     */
    @JvmField
    val header: Any

    @JvmField
    val payload: Any?

    @JvmField
    var segmentIndex: Int

    @JvmField
    var payloadPending = false

    @JvmField
    var lacingIndex = 0

    constructor() {
        header = OggPageHeader()
        // 65025 is 255 segments of 255 bytes each, the most payload one Ogg page can carry.
        payload = q_2(0, ByteArray(65025))
        // A negative index means no page has been read yet, so the first read starts at a page
        // header.
        segmentIndex = -1
    }

    constructor(type: v0_2, key: Any?, segmentIndex: Int, payloadPending: Boolean, lacingIndex: Int) {
        header = type
        payload = key
        this.segmentIndex = segmentIndex
        this.payloadPending = payloadPending
        this.lacingIndex = lacingIndex
        // Only a refresh may come without a key; prepend and append throw when the key is null.
        if (type != v0_2.REFRESH && key == null) {
            throw IllegalArgumentException("Key must be non-null for prepend/append")
        }
    }

    /**
     * Reads the next packet into the payload buffer.
     *
     * @param input Input stream to read from.
     * @return Success of packet read.
     */
    @Throws(ParserException::class)
    fun readPacket(input: m_2): Boolean {
        val pageHeader = header as OggPageHeader
        val buffer = payload as q_2
        b_2.g(input != null)
        // A packet returned by the last call is dropped here, so the next packet starts at offset
        // zero.
        if (payloadPending) {
            payloadPending = false
            buffer.D(0)
        }

        while (!payloadPending) {
            if (segmentIndex < 0) {
                // We're at the start of a page.
                if (!pageHeader.populate(input, -1L) || !pageHeader.skipToNextPage(input, true)) {
                    return false
                }
                var segment = 0
                var size: Int = pageHeader.headerSize
                // Skip continued-packet data when nothing is buffered yet
                if ((pageHeader.type and 0x01) == 0x01 && buffer.c == 0) {
                    size += sumLacing(segment)
                    segment = lacingIndex
                }
                try {
                    input.k(size)
                } catch (e: EOFException) {
                    return false
                }
                segmentIndex = segment
            }
            // We're in the middle of a page.
            val packetLength = sumLacing(segmentIndex)
            val nextSegment = segmentIndex + lacingIndex
            if (packetLength > 0) {
                // Grows the buffer so the new bytes append after data kept from an earlier page
                // when a packet spans pages.
                buffer.b(buffer.c + packetLength)
                try {
                    input.readFully(buffer.a, buffer.c, packetLength)
                } catch (e: EOFException) {
                    return false
                }
                buffer.F(buffer.c + packetLength)
                // A last lace of 255 means the packet goes on into the next page, so reading
                // continues.
                payloadPending = pageHeader.laceValues[nextSegment - 1] != 255
            }
            // Reaching the segment count resets to -1 so the next pass reads a new page header.
            this.segmentIndex = if (nextSegment == pageHeader.pageSegmentCount) -1 else nextSegment
        }
        return true
    }

    /**
     * Sums lace values from [startSegment] until a lace below 255 ends the packet or the page
     * runs out; [lacingIndex] is left at the number of laces read.
     */
    fun sumLacing(startSegment: Int): Int {
        val pageHeader = header as OggPageHeader
        var length = 0
        lacingIndex = 0
        // Stops at the page end even after a lace of 255, leaving the packet open across pages.
        while (startSegment + lacingIndex < pageHeader.pageSegmentCount) {
            val laceValue = pageHeader.laceValues[startSegment + lacingIndex++]
            length += laceValue
            if (laceValue != 255) {
                break
            }
        }
        return length
    }
}
