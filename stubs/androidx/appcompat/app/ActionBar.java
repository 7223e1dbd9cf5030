/* Stand-in for androidx.appcompat's ActionBar, acting on the framework action bar it wraps. */
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the home button as "up" (setDisplayHomeAsUpEnabled). */
    public void q(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Hides the bar (hide). */
    public void f() {
        bar.hide();
    }

    /** Shows the bar again. */
    public void show() {
        bar.show();
    }
}
