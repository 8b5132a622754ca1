/*
 * Maps int keys to nullable values in an open-addressing table: the metadata longs pack one
 * control byte per slot, marking it empty, deleted or full with the key's low 7 hash bits, while
 * keys and values hold the entry at the same index. Each lookup hashes the key, probes from its
 * upper bits and tests eight control bytes per step with word-wide bit tricks. findIndex both
 * finds and claims slots, cleaning deleted slots in place or growing through allocate when
 * growthLeft is used up, and removeValue leaves deleted markers so probes pass over them.
 */
package scatter

import util.Preconditions

internal class IntObjectScatterMap<V>(
    initialCapacity: Int = 6,
) : ScatterMapBase() {
    /**
     * Empty slots that inserts may still fill before findIndex must clean up or grow; claiming a
     * deleted slot leaves it unchanged.
     */
    @JvmField
    var growthLeft = 0

    init {
        metadata = ScatterMath.emptyMetadata
        keys = EmptyArrays.emptyIntArray
        values = Preconditions.emptyValues
        if (initialCapacity < 0) {
            Preconditions.throwIllegalArgumentException("Capacity must be a positive value.")
        }
        allocate(ScatterMath.sizeToCapacity(initialCapacity))
    }

    fun clear() {
        size = 0
        // The shared empty metadata is left untouched; a real table has every byte reset and then
        // the byte at index capacityMask set back to 0xFF, as allocate writes it.
        if (metadata !== ScatterMath.emptyMetadata) {
            val metadata = metadata

            // Every control byte becomes empty (0x80)
            metadata.fill(-0x7F7F7F7F7F7F7F80L)

            val mask = capacityMask
            metadata[mask shr 3] =
                (metadata[mask shr 3] and (0xFFL shl ((mask and 0x7) shl 3)).inv()) or
                (0xFFL shl ((mask and 0x7) shl 3))
        }
        values.fill(null, 0, capacityMask)

        growthLeft = ScatterMath.growthLimit(capacityMask) - size
    }

    fun findIndex(key: Int): Int {
        // An Int's hashCode is the value itself; it is multiplied, xored with its own 16-bit left
        // shift, and split into hash1, the probe start, and hash2, the stored byte. Example: a
        // hash of 0x1234 gives hash1 0x24 and hash2 0x34.
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7F
        val mask = capacityMask
        var index = hash1 and mask
        var probeStep = 0

        while (true) {
            // The 8 control bytes of the group that starts at index
            val groupWord = index shr 3
            // The group is the eight bytes from index on, lowest first, joined from two words. A
            // JVM shift by 64 would leave the next word unchanged, so the mask from -groupShift
            // shr 63 is zero when groupShift is 0. Example: index 10 takes word 1 shifted right 16
            // and word 2 shifted left 48.
            val groupShift = (index and 0x7) shl 3
            val group =
                ((metadata[groupWord + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                    (metadata[groupWord] ushr groupShift)
            // Multiplying by 0x0101010101010101 copies hash2 into every byte, so the xor zeroes
            // the bytes equal to it and the next line flags them; borrows can flag extra bytes,
            // which is why each candidate's key is compared.
            val matchBits = group xor (hash2.toLong() * 0x0101010101010101L)
            var match = matchBits.inv() and (matchBits - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L
            while (match != 0L) {
                // Trailing zeros divided by 8 give the flagged byte's offset; match and (match -
                // 1) clears that flag.
                val candidateIndex = (index + (match.countTrailingZeroBits() shr 3)) and mask
                if (keys[candidateIndex] == key) {
                    return candidateIndex
                }
                match = match and (match - 1)
            }

            // Keeps bytes with the high bit set and bit 1 clear, which only 0x80 meets among the
            // bytes written here; an empty slot in the group ends the probe, so the key is absent
            // and a slot is claimed.
            if ((group.inv() shl 6) and group and -0x7F7F7F7F7F7F7F80L != 0L) {
                var insertIndex = findEmptySlot(hash1)
                // Room is needed only when growthLeft is 0 and the chosen slot is not 0xFE, since
                // reusing a deleted slot costs no growth.
                if (growthLeft == 0) {
                    val headerWord = metadata[insertIndex shr 3]
                    val headerValue = (headerWord shr ((insertIndex and 0x7) shl 3)) and 0xFFL
                    if (headerValue != 0xFEL) {
                        // Tables with mask above 8 whose size is at most 25/32 of mask are cleaned
                        // in place; others grow. Example: mask 15 with size 11 gives 352 <= 375
                        // and cleans, size 12 gives 384 and grows.
                        if (mask > 8 && size.toULong() * 32u <= mask.toULong() * 25u) {
                            val oldMetadata = this.metadata
                            val oldCapacity = mask
                            val oldKeys = keys
                            val oldValues = values
                            val oldGroups = (oldCapacity + 7) shr 3

                            // Deleted slots become empty, full slots become deleted
                            for (i in 0 until oldGroups) {
                                val word = oldMetadata[i] and -0x7F7F7F7F7F7F7F80L
                                // Per byte, an isolated high bit 0x80 becomes 0x7F + 1 = 0x80 and
                                // a full byte's 0x00 becomes 0xFF, with no carry between bytes;
                                // masking with 0xFE then turns 0xFF into 0xFE.
                                oldMetadata[i] = (word.inv() + (word ushr 7)) and -0x0101010101010102L
                            }
                            // The loop turned any 0xFF byte into 0x80 and skipped the last word,
                            // so the top byte of the second-to-last word is set back to 0xFF and
                            // word 0 is recopied into the last word.
                            val sentinel0 = oldMetadata.lastIndex
                            oldMetadata[sentinel0 - 1] =
                                (oldMetadata[sentinel0 - 1] and 0x00FFFFFFFFFFFFFF) or
                                -0x0100000000000000L
                            oldMetadata[sentinel0] = oldMetadata[0]

                            var index = 0
                            while (index != oldCapacity) {
                                val word = oldMetadata[index shr 3]
                                val bitShift = (index and 0x7) shl 3
                                val value = (word shr bitShift) and 0xFFL

                                // Only 0xFE bytes, entries not yet placed, are processed; 0x80
                                // slots are free and any other byte is 0xFF or was placed earlier
                                // in this pass.
                                if (value == 0x80L) {
                                    index++
                                    continue
                                }

                                if (value != 0xFEL) {
                                    index++
                                    continue
                                }

                                val scrambled = oldKeys[index].hashCode() * -862048943
                                val hash = scrambled xor (scrambled shl 16)
                                val hash1 = hash ushr 7
                                val hash2 = hash and 0x7F
                                val target = findEmptySlot(hash1)
                                val probeStart = hash1 and oldCapacity
                                // Slots are compared by probe group, counted in eights from the
                                // probe start. Example: mask 15, probe start 4, target 13 and
                                // index 6 give offsets 9/8 = 1 and 2/8 = 0, so the entry moves.
                                val idealGroupOffset = ((target - probeStart) and oldCapacity) / 8
                                val currentGroupOffset = ((index - probeStart) and oldCapacity) / 8

                                if (idealGroupOffset == currentGroupOffset) {
                                    oldMetadata[index shr 3] =
                                        (oldMetadata[index shr 3] and (0xFFL shl bitShift).inv()) or
                                        (hash2.toLong() shl bitShift)
                                    oldMetadata[oldMetadata.lastIndex] =
                                        (oldMetadata[0] and 0x00FFFFFFFFFFFFFF) or
                                        (0x80L shl 56)
                                    index++
                                    continue
                                }

                                val previousWord = oldMetadata[target shr 3]
                                val previousShift = (target and 0x7) shl 3
                                val previousValue = (previousWord shr previousShift) and 0xFFL

                                // An empty target frees this slot; a 0xFE target holds an unplaced
                                // entry that is swapped in, and index-- with the later index++
                                // revisits this slot for it.
                                if (previousValue == 0x80L) {
                                    oldMetadata[target shr 3] =
                                        (oldMetadata[target shr 3] and (0xFFL shl previousShift).inv()) or
                                        (hash2.toLong() shl previousShift)
                                    oldMetadata[index shr 3] =
                                        (oldMetadata[index shr 3] and (0xFFL shl bitShift).inv()) or
                                        (0x80L shl bitShift)

                                    oldKeys[target] = oldKeys[index]
                                    oldKeys[index] = 0
                                    oldValues[target] = oldValues[index]
                                    oldValues[index] = null
                                } else {
                                    oldMetadata[target shr 3] =
                                        (oldMetadata[target shr 3] and (0xFFL shl previousShift).inv()) or
                                        (hash2.toLong() shl previousShift)
                                    val temporaryKey = oldKeys[target]
                                    oldKeys[target] = oldKeys[index]
                                    oldKeys[index] = temporaryKey
                                    val temporaryValue = oldValues[target]
                                    oldValues[target] = oldValues[index]
                                    oldValues[index] = temporaryValue
                                    index--
                                }

                                oldMetadata[oldMetadata.lastIndex] =
                                    (oldMetadata[0] and 0x00FFFFFFFFFFFFFF) or
                                    (0x80L shl 56)
                                index++
                            }
                            // All deleted slots are free now, so growthLeft is rebuilt for the
                            // same mask.
                            growthLeft = ScatterMath.growthLimit(mask) - size
                        } else {
                            // Old arrays are captured before allocate replaces them; each full
                            // slot, a byte below 0x80, is reinserted through findEmptySlot without
                            // comparing keys, as they are already distinct.
                            val oldMetadata = this.metadata
                            val oldKeys = this.keys
                            val oldValues = this.values
                            val oldCapacity = mask
                            allocate(ScatterMath.nextCapacity(oldCapacity))

                            val metadata = this.metadata
                            val keys = this.keys
                            val values = this.values
                            val capacity = this.capacityMask

                            for (i in 0 until oldCapacity) {
                                if (((oldMetadata[i shr 3] shr ((i and 0x7) shl 3)) and 0xFFL) < 0x80L) {
                                    val key = oldKeys[i]
                                    val scrambled = key.hashCode() * -862048943
                                    val hash = scrambled xor (scrambled shl 16)
                                    val hash1 = hash ushr 7
                                    val hash2 = hash and 0x7F
                                    val targetIndex = findEmptySlot(hash1)
                                    val targetWord = metadata[targetIndex shr 3]
                                    val targetShift = (targetIndex and 0x7) shl 3
                                    val targetMask = 0xFFL shl targetShift
                                    val targetValue =
                                        (targetWord and targetMask.inv()) or
                                        (hash2.toLong() shl targetShift)
                                    metadata[targetIndex shr 3] = targetValue
                                    // The word is also written to its mirror position. Example:
                                    // capacity 15 and targetIndex 3 give ((-4 and 15) + 7) shr 3 =
                                    // 2, the trailing word; targetIndex 10 gives word 1, its own.
                                    metadata[(((targetIndex - 7) and capacity) + (capacity and 0x7)) shr 3] =
                                        targetValue

                                    keys[targetIndex] = key
                                    values[targetIndex] = oldValues[i]
                                }
                            }
                        }
                        insertIndex = findEmptySlot(hash1)
                    }
                }
                // growthLeft drops only when the claimed slot was empty, not deleted.
                size++
                val insertionWord = metadata[insertIndex shr 3]
                val insertionShift = (insertIndex and 0x7) shl 3
                val insertionMask = 0xFFL shl insertionShift
                if (((insertionWord shr insertionShift) and 0xFFL) == 0x80L) {
                    growthLeft--
                }
                val insertionValue =
                    (insertionWord and insertionMask.inv()) or
                    (hash2.toLong() shl insertionShift)
                val capacity = capacityMask
                metadata[insertIndex shr 3] = insertionValue
                metadata[(((insertIndex - 7) and capacity) + (capacity and 0x7)) shr 3] = insertionValue
                return insertIndex
            }

            // Offsets grow by 8, 16, 24 and so on, wrapped by mask. Example: mask 31 from index 3
            // visits 11, 27, then 19.
            probeStep += 8
            index = (index + probeStep) and mask
        }
    }

    /**
     * Returns the first empty or deleted slot in probe order from hash1, never checking keys.
     */
    fun findEmptySlot(hash1: Int): Int {
        val mask = capacityMask
        var index = hash1 and mask
        var probeStep = 0

        while (true) {
            val groupWord = index shr 3
            val groupShift = (index and 0x7) shl 3
            val group =
                ((metadata[groupWord + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                    (metadata[groupWord] ushr groupShift)
            // Empty or deleted slots of the group
            val match = group and (group.inv() shl 7) and -0x7F7F7F7F7F7F7F80L
            // Bytes with the high bit set and bit 0 clear match, so 0x80 and 0xFE count while 0xFF
            // does not.
            if (match != 0L) {
                return (index + (match.countTrailingZeroBits() shr 3)) and mask
            }

            probeStep += 8
            index = (index + probeStep) and mask
        }
    }

    internal fun allocate(capacity: Int) {
        // A positive request becomes at least 7, and zero or less means no slots. Metadata gets
        // ((normalized + 15) and ~7) shr 3 words: 2 words for 7 slots, 3 for 15.
        val normalized = if (capacity > 0) maxOf(7, ScatterMath.normalizeCapacity(capacity)) else 0
        capacityMask = normalized
        metadata =
            if (normalized == 0) {
                ScatterMath.emptyMetadata
            } else {
                LongArray((normalized + 15) and 0x7.inv() shr 3).apply { fill(-0x7F7F7F7F7F7F7F80L) }
            }
        val mask = normalized
        // The byte at index capacityMask becomes 0xFF, which findEmptySlot never returns since its
        // bit 0 is set.
        this.metadata[mask shr 3] =
            (this.metadata[mask shr 3] and (0xFFL shl ((mask and 0x7) shl 3)).inv()) or
            (0xFFL shl ((mask and 0x7) shl 3))
        growthLeft = ScatterMath.growthLimit(capacityMask) - size

        keys = IntArray(normalized)
        values = arrayOfNulls(normalized)
    }

    /**
     * Probes as findIndex does; a matching slot gets 0xFE rather than 0x80, so keys further along
     * that probe path stay reachable, and its value is returned and cleared. The search ends at
     * the first group with an empty byte, so null means no such key or a stored null.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeValue(
        key: Int,
    ): V? {
        val scrambled = key.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val hash1 = hash ushr 7
        val hash2 = hash and 0x7F
        val mask = capacityMask
        var index = hash1 and mask
        var probeStep = 0

        while (true) {
            val groupWord = index shr 3
            val groupShift = (index and 0x7) shl 3
            val group =
                ((metadata[groupWord + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                    (metadata[groupWord] ushr groupShift)
            val matchBits = hash2.toLong() * 0x0101010101010101L xor group
            var match = matchBits.inv() and (matchBits - 0x0101010101010101L) and -0x7F7F7F7F7F7F7F80L
            var matchedIndex = -1
            while (match != 0L) {
                val candidateIndex = ((match.countTrailingZeroBits() shr 3) + index) and mask
                if (keys[candidateIndex] == key) {
                    matchedIndex = candidateIndex
                    break
                }
                match = match and (match - 1)
            }

            if (matchedIndex >= 0) {
                size--
                val m = metadata
                // Marks the slot as deleted (0xFE), also in the cloned trailing group
                val shift = (matchedIndex and 0x7) shl 3
                val deletedValue =
                    (m[matchedIndex shr 3] and (0xFFL shl shift).inv()) or
                        (0xFEL shl shift)
                m[matchedIndex shr 3] = deletedValue
                // Example: mask 15 and matchedIndex 2 give (11 + 7) shr 3 = 2, the trailing word.
                val backupIndex = ((matchedIndex - 7) and mask) + (mask and 0x7)
                m[backupIndex shr 3] = deletedValue

                val oldValue = values[matchedIndex]
                values[matchedIndex] = null
                return oldValue as V?
            } else if ((group and (group.inv() shl 6) and -0x7F7F7F7F7F7F7F80L) != 0L) {
                break
            }
            probeStep += 8
            index = (index + probeStep) and mask
        }
        return null
    }

    operator fun set(
        key: Int,
        value: V?,
    ) {
        // findIndex returns the existing slot or a newly claimed one already counted in size, so a
        // repeated key overwrites in place.
        val index = findIndex(key)
        keys[index] = key
        values[index] = value
    }
}
