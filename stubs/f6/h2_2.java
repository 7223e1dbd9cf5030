/* Stand-in for an obfuscated Play-services flag key of value type T. */
package f6;

public class h2_2<T> {
}
