// Stands in for the image picker library's image source (Dhaval2404 ImagePicker's ImageProvider, served only by
// JitPack): where the picker takes the image from.
package photosource

enum class PhotoSource {
    GALLERY,
}
