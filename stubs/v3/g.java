/* Stand-in for ExoPlayer 2.11.5's DefaultHlsExtractorFactory (v3.g): nothing is extracted here. */
package v3;

public class g {
}
