/* Stand-in for ExoPlayer 2.11.5's ExoMediaCrypto (a3.e_2): named only as the type of DRM-free content. */
package a3;

public interface e_2 {
}
