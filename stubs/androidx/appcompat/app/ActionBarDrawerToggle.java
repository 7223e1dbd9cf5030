/*
 * Stand-in for androidx.appcompat's ActionBarDrawerToggle on a Toolbar, under the field names the
 * app reads: a the delegate on the toolbar's navigation icon, b the drawer, c the hamburger/arrow
 * drawable, d and e the "open" and "close" descriptions, f "warned about a hidden icon once";
 * e(float) sets the indicator position. Tapping the navigation icon opens or closes the drawer.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import graphics.DrawerArrowDrawable;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    public final Delegate a;
    public final DrawerLayout b;
    public DrawerArrowDrawable c;
    public final int d;
    public final int e;
    public boolean f;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        a = new Delegate(toolbar);
        b = drawerLayout;
        c = new DrawerArrowDrawable(toolbar.getContext());
        d = openDrawerContentDescRes;
        e = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b.n(GravityCompat.START)) {
                    b.b(GravityCompat.START);
                } else {
                    b.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /** 0 shows the hamburger, 1 the arrow. */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        a.a(c, d);
    }

    /** The toolbar delegate: a(drawable, res) sets the navigation icon and its description, b() tells whether it can show. */
    public static class Delegate {

        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void a(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }

        public boolean b() {
            return toolbar.getVisibility() == View.VISIBLE;
        }
    }
}
