/* Stand-in for an obfuscated kotlinx.coroutines internal Symbol: a named marker object. */
package ha;

public class a_2 {
    private final String symbol;

    public a_2(String symbol, int i) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
