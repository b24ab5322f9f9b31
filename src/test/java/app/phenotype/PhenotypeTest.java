/*
 * Writes safe-parcel bytes by hand into a shared Parcel and feeds them to ExperimentTokensCreator.
 * The tests check that known field ids fill ExperimentTokens fields, that unknown ids are skipped,
 * and that a field running past its object's declared size throws BadParcelableException. sized
 * backpatches each header once its body is written, field wraps it for id-tagged fields, and
 * tokens writes a count followed by byte arrays. A separate test checks that
 * PhenotypeClientFactory passes its arguments unchanged to the client it builds.
 */
package app.phenotype;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.phenotype.zze;
import com.google.android.gms.phenotype.ExperimentTokens;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ExperimentTokens rebuilt from a safe-parcel, and the Phenotype client factory. */
@RunWith(RobolectricTestRunner.class)
public class PhenotypeTest {
    /**
     * One Parcel per test instance, written from position 0 and rewound by read; the After method
     * recycles it.
     */
    private final Parcel parcel = Parcel.obtain();

    @After
    public void release() {
        parcel.recycle();
    }

    /**
     * Writes a header (id in the top 8 bits, byte size below; the object's own header has id 0),
     * then what body writes, with sizeError added to the size.
     */
    private void sized(int id, int sizeError, Consumer<Parcel> body) {
        int at = parcel.dataPosition();
        // Placeholder header, overwritten once the body's length is known.
        parcel.writeInt(0);
        body.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(at);
        // The size counts only the bytes after the 4-byte header: writeByteArray with 4 bytes
        // writes a 4-byte length plus 4 data bytes, so the size is 8.
        parcel.writeInt(id << 24 | (end - at - 4 + sizeError));
        // Moves the write position back past the body so the next field follows it instead of
        // overwriting it.
        parcel.setDataPosition(end);
    }

    private void field(int id, Consumer<Parcel> payload) {
        sized(id, 0, payload);
    }

    private static Consumer<Parcel> tokens(String... tokens) {
        return p -> {
            // Count first, then each token as a length-prefixed byte array; tokens() with no
            // arguments writes just a zero count.
            p.writeInt(tokens.length);
            for (String token : tokens) {
                p.writeByteArray(token.getBytes());
            }
        };
    }

    private ExperimentTokens read() {
        // Rewinds to the outer object header, which each test writes first.
        parcel.setDataPosition(0);
        return (ExperimentTokens) new ExperimentTokensCreator().createFromParcel(parcel);
    }

    @Test
    public void tokensComeBackFromAParcel() {
        sized(0, 0, p -> {
            field(2, q -> q.writeString("user"));
            field(3, q -> q.writeByteArray(new byte[] {7, 8}));
            field(4, tokens("a"));
            field(5, tokens("b", "c"));
            field(6, tokens());
            field(7, tokens("d"));
            field(8, q -> q.writeIntArray(new int[] {41, 42}));
            field(9, tokens("e"));
        });

        ExperimentTokens read = read();

        assertEquals("user", read.stringValue);
        assertArrayEquals(new byte[] {7, 8}, read.byteValue);
        assertArrayEquals(new byte[][] {"a".getBytes()}, read.firstTokens);
        assertArrayEquals(new byte[][] {"b".getBytes(), "c".getBytes()}, read.secondTokens);
        assertEquals(0, read.thirdTokens.length);
        assertArrayEquals(new byte[][] {"d".getBytes()}, read.fourthTokens);
        assertArrayEquals(new int[] {41, 42}, read.intValues);
        assertArrayEquals(new byte[][] {"e".getBytes()}, read.fifthTokens);
    }

    @Test
    public void unknownFieldIsSkippedAndAbsentOnesStayNull() {
        sized(0, 0, p -> {
            field(8, q -> q.writeIntArray(new int[] {5}));
            // Id 12 matches no field and sits between known ones, so the reader has to skip its
            // bytes by the header size to reach field 2.
            field(12, q -> q.writeString("from a newer writer"));
            field(2, q -> q.writeString("user"));
        });

        ExperimentTokens read = read();

        assertEquals("user", read.stringValue);
        assertArrayEquals(new int[] {5}, read.intValues);
        // Fields that have no entry in the parcel stay null, not empty.
        assertNull(read.byteValue);
        assertNull(read.firstTokens);
    }

    @Test
    public void fieldsRunningPastTheObjectEndAreRefused() {
        // Field 3's header and body take 4 + 8 = 12 bytes, but the object header claims 12 - 4 =
        // 8, so the field ends at byte 16 while the object ends at byte 12.
        sized(0, -4, p -> field(3, q -> q.writeByteArray(new byte[] {1, 2, 3, 4})));
        try {
            read();
            fail();
        } catch (BadParcelableException expected) {
        }
    }

    @Test
    public void factoryBuildsThePlainClientWithItsArguments() {
        Context context = RuntimeEnvironment.getApplication();
        ClientSettings settings = new ClientSettings();
        GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {};
        GoogleApiClient.OnConnectionFailedListener failed = new GoogleApiClient.OnConnectionFailedListener() {};

        zze client = (zze) new PhenotypeClientFactory().buildClient(
                context, Looper.getMainLooper(), settings, "options", callbacks, failed);

        // Each argument must reach the client as the same instance.
        assertSame(context, client.context);
        assertSame(Looper.getMainLooper(), client.looper);
        assertSame(settings, client.clientSettings);
        assertSame(callbacks, client.callbacks);
        assertSame(failed, client.failedListener);
    }
}
