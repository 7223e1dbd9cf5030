/* Stand-in for the app's image request (Picasso's RequestCreator shape): into() builds it with
 * Picasso 2.5.2. */
package imaging;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ImageRequest {
    private final String url;
    public int placeholderResId;
    public int errorResId;
    public boolean deferred;

    ImageRequest(String url) {
        this.url = url;
    }

    /** As in RequestCreator, 0 means no placeholder or error image; deferred fits the image to the view. */
    public void into(ImageView view, Callback callback) {
        RequestCreator request = Picasso.with(view.getContext()).load(url);
        if (placeholderResId != 0) {
            request.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            request.error(errorResId);
        }
        if (deferred) {
            request.fit();
        }
        request.into(view, callback);
    }
}
