/* Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator. */
package u5;

public class iy {
}
