/* Stand-in for androidx.appcompat's ActionBar, acting on the framework action bar it wraps. */
package androidx.appcompat.app;

public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void hide() {
        bar.hide();
    }

    public void show() {
        bar.show();
    }
}
