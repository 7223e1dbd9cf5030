/* Stand-in for an obfuscated Play-services flag registry: b is a long-valued flag key. */
package f6;

public class i2_2 {
    public static final h2_2<Long> b = new h2_2<>();
}
