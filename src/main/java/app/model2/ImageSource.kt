/*
 * Holds one image's size, location and load state, and is both kotlinx-serializable and
 * Java-serializable with value-based equality. The primary constructor takes every stored
 * property, each defaulting to null or false; the secondary one fills only the file-or-link fields
 * and leaves width, height, url, alt, orientation and modified null. equals, hashCode and toString
 * cover the same ten constructor properties and skip isLocalFile, so two images that differ only
 * in that flag are equal and hash alike.
 */
package app.model2

import kotlinx.serialization.Serializable

/**
 * isLoaded is the only var among the constructor properties and it feeds equals and hashCode, so
 * changing it on an instance already stored in a HashSet or used as a HashMap key changes its hash
 * code there.
 */
@Serializable
public class ImageSource(public val width: Int? = null, public val height: Int? = null, public val url: String? = null, public val alt: String? = null, public val orientation: Int? = null, public val originalMimeType: String? = null, public val localUri: String? = null, public var isLoaded: Boolean = false, public val modified: String? = null, public val downloadUrl: String? = null) : java.io.Serializable {
   /** The image that navigation opens from a file or a link: [likes] is not kept. */
   public constructor(localUri: String?, downloadUrl: String?, likes: Any?, isLoaded: Boolean, originalMimeType: String?) :
      this(originalMimeType = originalMimeType, localUri = localUri, isLoaded = isLoaded, downloadUrl = downloadUrl)

   /** Set on an image taken from a file on this device; not serialized. */
   @kotlinx.serialization.Transient
   public var isLocalFile: Boolean = false

   /**
    * Fields are compared in declaration order and the first mismatch returns false; nullable
    * fields use ==, so null matches only null.
    */
   public override fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is ImageSource) {
         return false;
      } else if (this.width != other.width) {
         return false;
      } else if (this.height != other.height) {
         return false;
      } else if (this.url != other.url) {
         return false;
      } else if (this.alt != other.alt) {
         return false;
      } else if (this.orientation != other.orientation) {
         return false;
      } else if (this.originalMimeType != other.originalMimeType) {
         return false;
      } else if (this.localUri != other.localUri) {
         return false;
      } else if (this.isLoaded != other.isLoaded) {
         return false;
      } else if (this.modified != other.modified) {
         return false;
      } else {
         return this.downloadUrl == other.downloadUrl;
      }
   }

   /**
    * Starts from width's hash and folds in each later field as result * 31 + hash, with a null
    * field adding 0. For example, width = 2 and height = 3 give 2 * 31 + 3 = 65 before url is
    * folded in; Int overflow wraps silently.
    */
   public override fun hashCode(): Int {
      var result = this.width?.hashCode() ?: 0
      result = result * 31 + (this.height?.hashCode() ?: 0)
      result = result * 31 + (this.url?.hashCode() ?: 0)
      result = result * 31 + (this.alt?.hashCode() ?: 0)
      result = result * 31 + (this.orientation?.hashCode() ?: 0)
      result = result * 31 + (this.originalMimeType?.hashCode() ?: 0)
      result = result * 31 + (this.localUri?.hashCode() ?: 0)
      result = result * 31 + this.isLoaded.hashCode()
      result = result * 31 + (this.modified?.hashCode() ?: 0)
      result = result * 31 + (this.downloadUrl?.hashCode() ?: 0)
      return result
   }

   /**
    * A null field prints as the text null, the way StringBuilder.append renders a null reference.
    */
   public override fun toString(): String {
      val builder = StringBuilder()
      builder.append("ImageSource(width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", url=");
      builder.append(this.url);
      builder.append(", alt=");
      builder.append(this.alt);
      builder.append(", orientation=");
      builder.append(this.orientation);
      builder.append(", originalMimeType=");
      builder.append(this.originalMimeType);
      builder.append(", localUri=");
      builder.append(this.localUri);
      builder.append(", isLoaded=");
      builder.append(this.isLoaded);
      builder.append(", modified=");
      builder.append(this.modified);
      builder.append(", downloadUrl=");
      builder.append(this.downloadUrl);
      builder.append(")");
      return builder.toString();
   }
}
