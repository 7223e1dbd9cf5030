/* Stand-in for androidx.navigation.ui's AppBarConfiguration; the app only declares a field of this type. */
package androidx.navigation.ui;

public final class AppBarConfiguration {
}
