/* Stand-in for the media player library's Format, named only as a field and element type. */
package media;

public final class Format {
}
