/*
 * Holds an ad's style settings as plain public fields with no behaviour; colors is an array of
 * packed colour ints.
 */
package unnamed;

import androidx.annotation.ColorInt;

/**
 * 广告样式
 */
public class AdStyle {
    public int margin;
    public int padding;
    public int textSize;
    public boolean bold;
    public boolean italic;
    @ColorInt
    public int[] colors;
    public int strokeWidth;
    public int gravity;
    public int width;
    public int height;
    public int radius;
}
