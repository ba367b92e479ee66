/*
 * Decides whether a bitmap decode may use the HARDWARE config and, if so, writes that into the
 * decode options. The result depends on a caller flag, the device model and SDK, the target size,
 * and a cached count of the process's open file descriptors. Thresholds are fixed once per
 * instance from the SDK level. The file-descriptor check keeps a counter and cached answer under
 * the instance lock and refreshes them on every 50th eligible request.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.io.File;

/**
 * Decides whether decoded bitmaps may use the HARDWARE config, based on device model,
 * target size and the number of open file descriptors.
 */
public final class HardwareConfigPolicy {

  /**
   * Volatile so that double-checked locking in getInstance publishes a fully built object.
   */
  public static volatile HardwareConfigPolicy instance;

  /**
   * Counts eligible requests since the last descriptor recount and runs from 0 to 49.
   */
  @GuardedBy("this")
  public int bitmapCounter;

  /**
   * Cached answer returned between recounts and starts as true, so the first 49 eligible requests
   * are allowed before any count.
   */
  @GuardedBy("this")
  public boolean hardwareAllowed = true;

  public final int minHardwareSize;

  public final boolean hardwareSupported;
  public final int maxFdCount;

  public static final File procFdDir = new File("/proc/self/fd");

  public static HardwareConfigPolicy getInstance() {
    if (instance == null) {
      synchronized (HardwareConfigPolicy.class) {
        if (instance == null) {
          instance = new HardwareConfigPolicy();
        }
      }
    }
    return instance;
  }

  @VisibleForTesting
  public HardwareConfigPolicy() {

    hardwareSupported = isDeviceModelSupported();
    int sdkVersion = Build.VERSION.SDK_INT;
    // From P onward the descriptor limit is 20000 and any size qualifies. Below P the limit is 700
    // and each side must be at least 128, so a 64x128 target is refused on API 27 but allowed on
    // API 28.
    if (sdkVersion >= Build.VERSION_CODES.P) {
      maxFdCount = 20000;
      minHardwareSize = 0;
    } else {
      maxFdCount = 700;
      minHardwareSize = 128;
    }
  }

  @TargetApi(Build.VERSION_CODES.O)
  public boolean tryHardwareConfig(
    int targetWidth,
    int targetHeight,
    BitmapFactory.Options optionsWithScale,
    boolean isHardwareConfigSafe,
    boolean isExifOrientationRequired
  ) {

    boolean setHardwareConfig = canUseHardware(targetWidth, targetHeight, isHardwareConfigSafe, isExifOrientationRequired);
    if (setHardwareConfig) {
      optionsWithScale.inPreferredConfig =  Bitmap.Config.HARDWARE;
      // HARDWARE bitmaps are immutable, so requesting a mutable one alongside them must be turned
      // off.
      optionsWithScale.inMutable = false;
    }
    return setHardwareConfig;
  }

  // Re-counts the open file descriptors only on every 50th call.
  public final synchronized boolean checkFdLimit() {
    if (++bitmapCounter >= 50) {
      bitmapCounter = 0;
      // Lists the entries of /proc/self/fd, where each entry is one open descriptor of this
      // process.
      int fdCount = procFdDir.list().length;
      hardwareAllowed = fdCount < maxFdCount;
      if (!hardwareAllowed) {
        if (Log.isLoggable("Downsampler", Log.WARN)) {
          String message =
            "Excluding HARDWARE bitmap config because we're over the file descriptor limit, "
              + "file descriptors "
              + fdCount
              + ", limit "
              + maxFdCount;
          Log.w("Downsampler", message);
        }
      }
    }
    return hardwareAllowed;
  }

  public boolean canUseHardware(
    int targetWidth, int targetHeight, boolean isHardwareConfigSafe, boolean isExifOrientationRequired) {

    // The fd check is last, so because the && chain stops early, the counter advances only for
    // requests that pass every other test.
    boolean setHardwareConfig = isHardwareConfigSafe
      && hardwareSupported
      && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
      && !isExifOrientationRequired
      && targetWidth >= minHardwareSize
      && targetHeight >= minHardwareSize
      && checkFdLimit();

    return setHardwareConfig;
  }

  public static boolean isDeviceModelSupported() {
    String model = Build.MODEL;
    // Null or short model strings cannot match a seven-character prefix and are allowed.
    if (model == null || model.length() < 7) {
      return true;
    }

    String modelKey = model.substring(0, 7);
    switch (modelKey) {
      case "SM-A520":
      case "SM-G930":
      case "SM-G935":
      case "SM-G960":
      case "SM-G965":
      case "SM-J720":
      case "SM-N935":
        // Listed prefixes are refused only on API 26 (O) and are allowed on every other level.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
      default:
        return true;
    }
  }
}
