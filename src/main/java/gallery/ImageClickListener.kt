package gallery

/** Told when an image of a list row is tapped: its position among the row's images. */
interface ImageClickListener {
    fun onImagesClick(position: Int, list: List<Any>)
}
