// Part of the recyclerview-selection stand-in (see Selection.kt): the storage strategy for String keys (q3.r_2).
package q3

/** Handed to the tracker with the keys' type; nothing here saves a selection across restarts. */
class r_2
