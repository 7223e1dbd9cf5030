/*
 * Stand-in for an obfuscated Play-services phenotype flag: u.zza() gives the flag set and P() its
 * long value. No flag service is served here, so P() gives the flag's default, 0.
 */
package b6;

public class o9_2 {
    public static final o9_2 u = new o9_2();

    public o9_2 zza() {
        return this;
    }

    public long P() {
        return 0L;
    }
}
