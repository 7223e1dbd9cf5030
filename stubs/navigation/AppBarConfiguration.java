/* Stand-in for androidx.navigation.ui's AppBarConfiguration; the app only declares a field of this type. */
package navigation;

public final class AppBarConfiguration {
}
