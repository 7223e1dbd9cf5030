/*
 * Drives ApkVerifier's helpers directly against bundled APKs, generated files, JSON, fake intents
 * and hand-built widgets and buffers, asserting exact results and messages. Bundled files come
 * from /apk/ on the test classpath. FlagRegistry.instance is a process-wide singleton that several
 * tests write to, so clearFlags empties it after each one.
 */
package app.apk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzafv;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import ads.AdExecutors;
import ads.AdFlags;
import ads.FlagRegistry;
import ads.SigningBlockInfo;
import extractor.ExtractorInput;
import launcher.IntentCallback;
import launcher.IntentData;
import settings.Settings;
import solver.ConstraintSystem;
import widgets.Widget;
import widgets.WidgetContainer;

@RunWith(RobolectricTestRunner.class)
public class ApkVerifierTest {

    private static String apk(String name) {
        // A missing resource makes getResource return null, so the test fails here with a
        // NullPointerException.
        return ApkVerifierTest.class.getResource("/apk/" + name).getPath();
    }

    @After
    public void clearFlags() {
        FlagRegistry.instance.values.clear();
    }

    @Test
    public void verifiesV2SignedApkAndRejectsTamperedOne() throws Exception {
        // v2.apk: apksigner v2-only signature, EC key CN=Test, and a ZIP archive comment.
        X509Certificate[][] signers = ApkVerifier.getApkSigningV2Blocks(apk("v2.apk"));
        assertEquals(1, signers.length);
        assertEquals("CN=Test", signers[0][0].getSubjectX500Principal().getName());
        // The same verification with the EOCD copied to position 4 of its buffer.
        byte[] bytes = Files.readAllBytes(new File(apk("v2.apk")).toPath());
        ByteBuffer file = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // The end record is at least 22 bytes from the end; the archive comment pushes it earlier,
        // so the loop below scans back for its signature.
        int eocd = bytes.length - 22;
        while (file.getInt(eocd) != 0x06054b50) eocd--;
        // The 4-byte field 16 bytes into the end record holds the central directory's offset.
        int cd = file.getInt(eocd + 16);
        // The 8-byte size 24 bytes before the central directory leaves out the block's leading
        // 8-byte size field, so cd minus both gives the block's start.
        int block = cd - 8 - (int) file.getLong(cd - 24);
        // Pairs follow the leading size: each is an 8-byte length, then a 4-byte ID and the value,
        // the length covering both. The loop steps by 8 plus that length until it reaches the ID
        // it looks for.
        int pair = block + 8;
        while (file.getInt(pair + 8) != 0x7109871a) pair += 8 + (int) file.getLong(pair);
        // The value begins 12 bytes into the pair, after length and ID, and is the length minus
        // the 4-byte ID.
        ByteBuffer v2 = ByteBuffer.wrap(bytes, pair + 12, (int) file.getLong(pair) - 4).slice().order(ByteOrder.LITTLE_ENDIAN);
        // Four spare bytes ahead of the copy mean a reader that ignored the buffer's position
        // would read zeros, not the end record.
        ByteBuffer eocdAt4 = ByteBuffer.allocate(4 + bytes.length - eocd);
        eocdAt4.position(4);
        // put leaves the position at the end, so it is set back to 4, where the record starts.
        eocdAt4.put(bytes, eocd, bytes.length - eocd).position(4);
        try (FileChannel channel = FileChannel.open(new File(apk("v2.apk")).toPath())) {
            // Passes the value buffer, the block, central directory and end record offsets, and
            // the end-record buffer; the channel supplies the file contents to digest.
            signers = ApkVerifier.verifyContentDigests(channel, new SigningBlockInfo(v2, block, cd, eocd, eocdAt4));
        }
        assertEquals("CN=Test", signers[0][0].getSubjectX500Principal().getName());
        // Changing a temporary copy leaves the bundled APK intact for other tests.
        File tampered = File.createTempFile("tampered", ".apk");
        Files.copy(new File(apk("v2.apk")).toPath(), tampered.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        try (RandomAccessFile f = new RandomAccessFile(tampered, "rw")) {
            f.seek(35); // inside the stored entry's data
            f.write('H');
        }
        try {
            // One changed byte in the entry data must fail the content digest check, even though
            // the signing block is untouched.
            ApkVerifier.getApkSigningV2Blocks(tampered.getPath());
            fail();
        } catch (SecurityException e) {
            assertEquals("SHA-256 digest of contents did not verify", e.getMessage());
        }
    }

    @Test
    public void unsignedZipAndV1OnlyApkHaveNoV2Block() throws Exception {
        File zip = File.createTempFile("plain", ".zip");
        // ZipOutputStream writes a plain archive with no signing block at all.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write("hello apk\n".getBytes(StandardCharsets.UTF_8));
        }
        for (String path : new String[]{zip.getPath(), apk("v1.apk")}) {
            // Catching zzafv itself makes any other exception type fail the test, and fail(path)
            // names the file that was wrongly accepted.
            try {
                ApkVerifier.getApkSigningV2Blocks(path);
                fail(path);
            } catch (zzafv e) {
                assertEquals("No APK Signing Block before ZIP Central Directory", e.getMessage());
            }
        }
    }

    private static boolean utf8(int... bytes) {
        // The cast keeps the low 8 bits, so 0xC3 becomes -61, as the validator sees it.
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) bytes[i];
        }
        return ApkVerifier.INSTANCE.isValidUtf8(b, 0, b.length);
    }

    @Test
    public void utf8EdgeCases() {
        // One valid sequence of each length from one to four bytes, so every lead range passes
        // when complete.
        assertTrue(utf8('a', 0xC3, 0xA9, 0xE2, 0x82, 0xAC, 0xF0, 0x9F, 0x98, 0x80));
        assertFalse(utf8('a', 0xC3));                 // cut two-byte sequence
        assertFalse(utf8(0xE2, 0x82));                // cut three-byte sequence
        assertFalse(utf8(0xF0, 0x9F, 0x98));          // cut four-byte sequence
        assertFalse(utf8(0xF5));                      // lead past U+10FFFF, cut
        assertFalse(utf8(0xC0, 0x80));                // overlong
        assertFalse(utf8(0xED, 0xA0, 0x80));          // surrogate
        assertFalse(utf8(0xF4, 0x90, 0x80, 0x80));    // above U+10FFFF
    }

    @Test
    public void settingsDefaultsAndRequiredKeys() throws Exception {
        // Status plus all three URLs; the last case shows the URLs cannot be left out.
        String app = "{\"status\":\"new\",\"url\":\"u\",\"reports_url\":\"r\",\"ndk_reports_url\":\"n\"}";
        // Taken before parsing, so a computed expiry must be at least this time plus the cache
        // duration.
        long before = System.currentTimeMillis();
        Settings s = ApkVerifier.INSTANCE.parseSettings(new time.Clock() { },
                new JSONObject("{\"app\":" + app + ",\"session\":{},\"features\":{}}"));
        // Without version and cache keys the parser falls back to 0 and 3600 seconds.
        assertEquals(0, s.settingsVersion);
        assertEquals(3600, s.cacheDuration);
        // 3600 seconds × 1000 = 3,600,000 ms added to the parse time.
        assertTrue(s.expiresAtMillis >= before + 3600000L);
        assertFalse(s.app.updateRequired);
        // Empty session and features objects still get defaults: 8 events, reports on, ANR
        // collection off.
        assertEquals(8, s.session.maxCustomExceptionEvents);
        assertTrue(s.features.collectReports);
        assertFalse(s.features.collectAnrs);
        // A null clock is accepted when expires_at is given, and that value is kept as it stands
        // rather than derived from cache_duration 5.
        s = ApkVerifier.INSTANCE.parseSettings(null, new JSONObject("{\"expires_at\":42,\"cache_duration\":5,\"app\":"
                + app + ",\"session\":{\"max_custom_exception_events\":3},\"features\":{\"collect_anrs\":true}}"));
        assertEquals(42, s.expiresAtMillis);
        assertEquals(3, s.session.maxCustomExceptionEvents);
        assertTrue(s.features.collectAnrs);
        try {
            // An app object with only status must throw JSONException, so the URL keys have no
            // defaults.
            ApkVerifier.INSTANCE.parseSettings(null, new JSONObject("{\"app\":{\"status\":\"new\"},\"session\":{},\"features\":{}}"));
            fail();
        } catch (JSONException expected) {
        }
    }

    /** Records the callbacks in order. */
    private static class Calls implements IntentCallback {
        final List<String> log = new ArrayList<>();

        @Override
        public void onUriResult(int result) {
            log.add("uri " + result);
        }

        @Override
        public void onIntentResult(boolean launched) {
            log.add("intent " + launched);
        }
    }

    @Test
    public void intentLauncherBranches() {
        Application ctx = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = Shadows.shadowOf(ctx);
        Calls calls = new Calls();
        // Null data, data without a URL, and a component name with no slash all return false
        // before anything starts or calls back.
        assertFalse(ApkVerifier.launchOverlayIntent(ctx, null, null, calls));
        IntentData data = new IntentData();
        assertFalse(ApkVerifier.launchOverlayIntent(ctx, data, null, calls));
        data.url = "https://example.com/a";
        data.componentName = "nopackage";
        assertFalse(ApkVerifier.launchOverlayIntent(ctx, data, null, calls));

        // A package/class component, a MIME type and the unparsable flags "x", which leave only
        // FLAG_ACTIVITY_NEW_TASK on the started intent.
        data.componentName = "com.example/com.example.Main";
        data.mimeType = "text/html";
        data.intentFlags = "x";
        // With the opt-out flag set, the intent carries the custom tabs user_opt_out extra as
        // true.
        FlagRegistry.instance.values.put(AdFlags.customTabsOptOut, true);
        // The third argument is an overlay callback, logged so its run shows in calls.log.
        assertTrue(ApkVerifier.launchOverlayIntent(ctx, data, () -> calls.log.add("overlay"), calls));
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Uri.parse(data.url), started.getData());
        assertEquals("text/html", started.getType());
        assertEquals("com.example.Main", started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertTrue(started.getBooleanExtra("android.support.customtabs.extra.user_opt_out", false));

        // Requesting custom tabs adds the SESSION extra to the started intent.
        data.useCustomTabs = true;
        assertTrue(ApkVerifier.launchOverlayIntent(ctx, data, null, calls));
        assertTrue(shadow.getNextStartedActivity().hasExtra("android.support.customtabs.extra.SESSION"));
        // From here Robolectric makes startActivity fail for intents no activity resolves, so both
        // following launches return false.
        shadow.checkActivities(true);
        assertFalse(ApkVerifier.launchOverlayIntent(ctx, data, () -> calls.log.add("overlay"), calls));
        assertFalse(ApkVerifier.launchIntent(ctx, new Intent("none.such"), null, calls, false));
        // "overlay" coming first shows the early false returns called back nothing, and it appears
        // once although the callback was passed twice.
        assertEquals(List.of("overlay", "intent true", "uri 5", "uri 6", "intent false"), calls.log);
    }

    @Test
    public void measuresFromMarginsOnlyInFixedParent() {
        WidgetContainer parent = new WidgetContainer();
        parent.width = 1080;
        parent.height = 100;
        Widget w = new Widget();
        // Both axes take their size from the margins inside the 1080 by 100 parent.
        w.dimensionBehaviors = new int[]{4, 4};
        w.leftAnchor.margin = 16;
        w.rightAnchor.margin = 24;
        w.topAnchor.margin = 10;
        w.bottomAnchor.margin = 80;
        w.minHeight = 30;
        w.baselineDistance = 5;
        ConstraintSystem system = new ConstraintSystem();
        ApkVerifier.measureConstraints(parent, system, w);
        assertEquals(16, w.x);
        assertEquals(1040, w.width);
        assertEquals(10, w.y);
        // Vertically 100 - 10 - 80 leaves 10, below minHeight 30, so the height is raised to 30
        // while y stays at the top margin.
        assertEquals(30, w.height);
        assertEquals(2, w.verticalResolution);
        // One variable each for the left, right, top, bottom and baseline anchors.
        assertEquals(5, system.variables.size());
        // Right edge 16 + 1040 = 1056; baseline y 10 + baselineDistance 5 = 15.
        assertEquals(Integer.valueOf(1056), w.rightAnchor.variable.value);
        assertEquals(Integer.valueOf(15), w.baselineAnchor.variable.value);

        // Parent horizontal behaviour 2 and widget vertical behaviour 0 leave both axes
        // unresolved, each marked -1.
        parent.dimensionBehaviors = new int[]{2, 0};
        w.dimensionBehaviors = new int[]{4, 0};
        ApkVerifier.measureConstraints(parent, new ConstraintSystem(), w);
        assertEquals(-1, w.horizontalResolution);
        assertEquals(-1, w.verticalResolution);
    }

    @Test
    public void readsPeekBufferThenSourceUntilEnd() throws Exception {
        // The stream holds defgh; the peek buffer holds abc, with a already consumed since
        // peekPosition is 1.
        ExtractorInput in = new ExtractorInput(new ByteArrayInputStream("defgh".getBytes(StandardCharsets.US_ASCII)));
        in.peekBuffer = "abc".getBytes(StandardCharsets.US_ASCII);
        in.peekLength = 3;
        in.peekPosition = 1;
        byte[] out = new byte[10];
        // Asks for 9 bytes at offset 1: bc from the peek buffer, then defgh until the stream ends,
        // so 7 of the 9 arrive.
        assertEquals(7, ApkVerifier.readFullyFromStream(in, out, 1, 9));
        // Index 0 and the last two slots stay zero because nothing was written there.
        assertArrayEquals("\0bcdefgh\0\0".getBytes(StandardCharsets.US_ASCII), out);
        // peekPosition advances by every byte read, peeked or streamed: 1 + 7 = 8, beyond
        // peekLength 3.
        assertEquals(8, in.peekPosition);
        // With both sources exhausted, a further read returns 0 instead of throwing.
        assertEquals(0, ApkVerifier.readFullyFromStream(in, out, 0, 1));
    }

    @Test
    public void executorChoiceAndListenerErrors() {
        // With no flags set, the standard executor is chosen.
        assertSame(AdExecutors.standard, ApkVerifier.chooseSettingsMode());
        FlagRegistry.instance.values.put(AdFlags.alternateExecutorEnabled, true);
        assertSame(AdExecutors.alternate, ApkVerifier.chooseSettingsMode());
        // With both flags set, preferred takes precedence over alternate.
        FlagRegistry.instance.values.put(AdFlags.preferredExecutorEnabled, true);
        assertSame(AdExecutors.preferred, ApkVerifier.chooseSettingsMode());

        AtomicReference<String> ref = new AtomicReference<>();
        // A null reference skips the callback, so fail() is never reached.
        ApkVerifier.invokeWithReference(ref, l -> fail());
        ref.set("listener");
        // RemoteException and NullPointerException from the callback are swallowed; other runtime
        // exceptions, such as IllegalStateException, propagate.
        ApkVerifier.invokeWithReference(ref, l -> { throw new RemoteException(); });
        ApkVerifier.invokeWithReference(ref, l -> { throw new NullPointerException(); });
        try {
            ApkVerifier.invokeWithReference(ref, l -> { throw new IllegalStateException(); });
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
