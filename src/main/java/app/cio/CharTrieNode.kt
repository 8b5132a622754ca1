/*
 * Stores one character of a trie with its exact list and child nodes, and on construction indexes
 * the children by character code 0 to 255 into a table that keeps a child only when its code is
 * unique among its siblings.
 */
package app.cio

class CharTrieNode(
    val character: Char,
    val exact: List<*>,
    val children: ArrayList<CharTrieNode>
) {
    init {
        // Child per character code; null where no child or more than one child has that code.
        val childByCode: Array<CharTrieNode?> = arrayOfNulls(256)
        // Children whose character code is above 255 never match any pass, so they get no slot.
        for (i in 0..255) {
            var left: Boolean = false
            var right: CharTrieNode? = null
            val iterator: Iterator<CharTrieNode> = children.iterator()
            while (iterator.hasNext()) {
                val node: CharTrieNode = iterator.next()
                if (node.character.code != i) {
                    continue
                }
                // A second child with the same code clears the slot and stops scanning that code,
                // so two children coded 97 leave slot 97 null.
                if (left) {
                    right = null
                    break
                }
                left = true
                right = node
            }
            childByCode[i] = right
        }
    }
}
