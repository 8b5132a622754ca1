/*
 * Wraps single platform calls on window layout params, ImageDecoder, MediaMetadataRetriever and
 * StaticLayout.Builder behind static methods. None of them checks the running API level, so
 * callers must only invoke them where those APIs exist.
 */
package app.chat.ui;

import android.graphics.ImageDecoder;
import android.media.MediaMetadataRetriever;
import android.text.StaticLayout;
import android.view.WindowManager;

/** Static wrappers around platform API calls. */
public abstract class ApiHelper {
  public static void setCutoutModeShortEdges(WindowManager.LayoutParams attr) {
    attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }

  /**
   * Performs only the cast and returns nothing; it throws ClassCastException when object is not an
   * ImageDecoder.Source.
   */
  public static void castToImageSource(Object object) {
    ImageDecoder.Source source = (ImageDecoder.Source) object;
  }

  public static MediaMetadataRetriever.BitmapParams newBitmapParams() {
    return new MediaMetadataRetriever.BitmapParams();
  }

  public static void setMemoryPolicyLowRam(ImageDecoder decoder) {
    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }

  public static void useHardwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }

  public static void useSoftwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void enableFallbackLineSpacing(StaticLayout.Builder builder) {
    builder.setUseLineSpacingFromFallbacks(true);
  }
}
