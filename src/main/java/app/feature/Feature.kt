/*
 * Holds a named feature with a raw version and a legacy version, and derives one effective version
 * that uses legacyVersion whenever rawVersion is -1. Equality, hashing and toString all go through
 * the name and that derived version, so they agree with one another. writeToParcel writes the
 * name, the legacy version and the derived version as SafeParcel fields 1 to 3.
 */
package app.feature

import android.os.Parcel
import app.model2.ParcelCreator
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** Feature is a class that represents a feature. */
class Feature(@JvmField val rawVersion: Long, @JvmField val legacyVersion: Int, @JvmField val name: String?) : AbstractSafeParcelable() {
  /** Creates the client telemetry feature at version 1. */
  constructor() : this(1, -1, "CLIENT_TELEMETRY")

  override fun equals(other: Any?): Boolean {
    if (other is Feature) {
      // Compares the derived version, so Feature(-1, 5, "x") equals Feature(5, 0, "x") because
      // both resolve to 5.
      return name == other.name && version == other.version
    }
    return false
  }

  /** The version, falling back to the legacy version when unset. */
  val version: Long
    get() = if (rawVersion == -1L) legacyVersion.toLong() else rawVersion

  override fun hashCode(): Int {
    return java.util.Arrays.hashCode(arrayOf<Any?>(name, version))
  }

  override fun toString(): String {
    val toStringHelper = Objects.toStringHelper(this)
    toStringHelper.add("name", name)
    toStringHelper.add("version", version)
    return toStringHelper.toString()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel)
    // A null name writes no field 1 at all, rather than a null entry.
    name?.let { SafeParcelWriter.writeString(parcel, 1, it, false) }
    SafeParcelWriter.writeInt(parcel, 2, legacyVersion)
    val version = this.version
    // Field 3 carries the derived version, not rawVersion, so a raw -1 with legacy 3 is written as
    // 3.
    SafeParcelWriter.writeLong(parcel, 3, version)
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader)
  }

  companion object {
    @JvmField val CREATOR = ParcelCreator<Feature>(2)
  }
}
