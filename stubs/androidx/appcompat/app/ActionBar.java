/* Stand-in for androidx.appcompat's ActionBar, acting on the framework action bar it wraps. */
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void q(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** hide. */
    public void f() {
        bar.hide();
    }
}
