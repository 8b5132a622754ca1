package media.mp4;

import androidx.media3.common.Metadata;

/** Geospatial position for an mp4. */
public final class LatLng implements Metadata.Entry {

  public final float latitude;
  public final float longitude;

  /**
   * Creates an instance with the specified latitude and longitude.
   *
   * <p>{@code latitude} and {@code longitude} are specified in degrees.
   *
   * @param latitude The latitude value, in degrees.
   * @param longitude The longitude value, in degrees.
   */
  public LatLng(float latitude, float longitude) {
    // Latitude outside [-90, 90] or longitude outside [-180, 180] fails the check before any field
    // is set.
    androidx.media3.common.util.Assertions.checkArgument(latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180, "Invalid latitude or longitude");

    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LatLng latLng = (LatLng) o;
    // Plain float comparison: NaN never equals itself here, and 0.0f equals -0.0f.
    if (this.latitude != latLng.latitude) {
      return false;
    }
    if (this.longitude != latLng.longitude) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Float.hashCode tells 0.0f and -0.0f apart, unlike the equality test above.
    result = 31 * result + Float.valueOf(latitude).hashCode();
    result = 31 * result + Float.valueOf(longitude).hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
  }
}
