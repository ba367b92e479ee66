package unnamed;

/**
 * An app's sizes in bytes.
 */
public class AppSizeInfo {
    public long cacheSize;
    public long dataSize;
    public long codeSize;
}
