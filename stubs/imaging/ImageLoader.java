/* Stand-in for the app's image loader (Picasso's Picasso shape): hands each load on to Picasso 2.5.2. */
package imaging;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public ImageRequest load(String url) {
        return new ImageRequest(url);
    }
}
