/*
 * Immutable tile data fixed at construction; the two ints are returned exactly as given, and name
 * may be null, since nothing is checked.
 */
package model;

/** A home-screen tile: its title, icon and background resources. */
public class HomeTile {
    private final String name;
    private final int image;
    private final int bg;

    public HomeTile(String name, int image, int bg) {
        this.name = name;
        this.image = image;
        this.bg = bg;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getBg() {
        return bg;
    }
}
