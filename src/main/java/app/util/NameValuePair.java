/*
 * Mutable pair of a name string and a value string.
 */
package app.util;

public class NameValuePair {
    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
