/*
 * Holds static frame-size lookup tables, a set factory and shared marker objects, and acts as a
 * Firebase listener that stores a build number. It also acts as a supplier that reads a flag.
 */
package app.util;

import androidx.collection.ArraySet;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import config.ValueSupplier;

import java.util.HashSet;
import java.util.Set;

import shared.FlagSupplier;

import za.b0_2;

public class AudioFrameInfo implements ValueEventListener, ValueSupplier {
    /**
     * One shared instance serves as both the value listener and the value supplier.
     */
    public static final AudioFrameInfo INSTANCE = new AudioFrameInfo();
    public static final int[] blockCounts = {1, 2, 3, 6};
    public static final int[] sampleRates = {48000, 44100, 32000};
    public static final int[] halfSampleRates = {24000, 22050, 16000};
    public static final int[] channelCounts = {2, 1, 2, 3, 3, 4, 4, 5};
    public static final int[] bitRateTable = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] frameSizes = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    /**
     * Shared marker instances, each built from its own name and the same second argument 1.
     */
    public static final ha.a_2 COMPLETING_ALREADY = new ha.a_2("COMPLETING_ALREADY", 1);
    public static final ha.a_2 COMPLETING_WAITING_CHILDREN = new ha.a_2("COMPLETING_WAITING_CHILDREN", 1);
    public static final ha.a_2 COMPLETING_RETRY = new ha.a_2("COMPLETING_RETRY", 1);
    public static final ha.a_2 TOO_LATE_TO_CANCEL = new ha.a_2("TOO_LATE_TO_CANCEL", 1);
    public static final ha.a_2 SEALED = new ha.a_2("SEALED", 1);
    public static final b0_2 DISABLED_FLAG = new b0_2(false);
    public static final b0_2 ENABLED_FLAG = new b0_2(true);

    // Returns -1 when either code is out of range.
    public static int frameLength(int i, int i2) {
        int i3 = i2 / 2;
        // bitRateTable and frameSizes both have 19 entries, so this bound guards both, and valid
        // i2 values run from 0 to 37.
        if (i < 0 || i >= sampleRates.length || i2 < 0 || i3 >= frameSizes.length) {
            return -1;
        }
        // For 44100, an odd i2 adds one: i=1 and i2=3 give (87 + 1) * 2 = 176.
        if (sampleRates[i] == 44100) {
            return (frameSizes[i3] + (i2 % 2)) * 2;
        }
        int i4 = bitRateTable[i3];
        if (sampleRates[i] == 32000) {
            // For example, i=2 and i2=4 give 48 * 6 = 288, while 48000 with i2=4 gives 48 * 4 =
            // 192.
            return i4 * 6;
        }
        return i4 * 4;
    }

    // Small sets are backed by an ArraySet, larger ones by a HashSet.
    public static <T> Set<T> createSet(int i, boolean z) {
        // The flag picks the load factor and the size limit together, so createSet(200, true)
        // gives a HashSet and createSet(200, false) gives an ArraySet.
        float f = z ? 0.75f : 1.0f;
        if (i <= (z ? 128 : 256)) {
            return new ArraySet<>(i);
        }
        return new HashSet<>(i, f);
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        // This throws ClassCastException if getValue() is not a String, and NumberFormatException if the
        // text is not an integer.
        AppHelper.buildNumber = Integer.valueOf((String) result.getValue());
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public Object getCachedValue() {
        // Delegates to the flag supplier's current value on each call.
        return FlagSupplier.instance.get().value();
    }
}
