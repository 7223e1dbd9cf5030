/* Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: a() dismissed, e() showed. */
package n4;

public abstract class FullScreenContentCallback {

    public void a() {
    }

    public void e() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
