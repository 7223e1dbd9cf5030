/* Stand-in for an obfuscated Play-services flag supplier: zza_2() gives the flag's value. */
package f6;

public interface g2_2 {
    Object zza_2();
}
