/*
 * Holds one Path and appends straight line segments to it from its current point.
 */
package app.apk;

import android.graphics.Path;

public class PathBuilder {
    public final Path path = new Path();

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
