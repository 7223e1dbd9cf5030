/*
 * Parent widget whose getters return its own width and height fields.
 */
package widgets;

public class WidgetContainer extends Widget {

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
