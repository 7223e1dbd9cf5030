/*
 * Plain mutable layout node that the measurement code reads and writes; the five anchors are
 * created once per widget and never replaced.
 */
package widgets;

public class Widget {
    /** Per axis (0 horizontal, 1 vertical); 4 means the size comes from the margins. */
    public int[] dimensionBehaviors = new int[2];
    public final Anchor leftAnchor = new Anchor();
    public final Anchor rightAnchor = new Anchor();
    public final Anchor topAnchor = new Anchor();
    public final Anchor bottomAnchor = new Anchor();
    public final Anchor baselineAnchor = new Anchor();
    public int horizontalResolution;
    public int verticalResolution;
    /**
     * Set by measurement: left margin 16 and right 24 in a 1080-wide parent give x 16 and width
     * 1080 - 16 - 24 = 1040.
     */
    public int x;
    public int y;
    public int width;
    public int height;
    public int minWidth;
    public int minHeight;
    public int baselineDistance;
    /** View visibility; 8 is GONE. */
    public int visibility;
}
