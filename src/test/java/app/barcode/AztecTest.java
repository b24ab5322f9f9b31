/*
 * Encodes strings with AztecWriter, draws the resulting BitMatrix as ARGB pixels and decodes them
 * with AztecReader through ZXing's HybridBinarizer. The tests check that text, character set,
 * layer count and error-correction percentage survive the round trip. Every decode goes through
 * the read helper, and each test builds its own writer. Asking the writer for a format other than
 * AZTEC is expected to throw IllegalArgumentException.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;

/** AztecWriter's symbol read back by AztecReader. */
public class AztecTest {
    private static final String TEXT = "Glucose 5.6 mmol/L at 08:30, sensor day 9 of 14";

    /**
     * Set modules become opaque black and unset ones opaque white, stored row by row at y * width
     * + x, so a 200 x 200 matrix gives 40 000 pixels for RGBLuminanceSource.
     */
    private static Result read(BitMatrix matrix) throws Exception {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new AztecReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
    }

    @Test
    public void encodedTextDecodesBackWithItsErrorCorrectionLevel() throws Exception {
        Result result = read(new AztecWriter().encode(TEXT, BarcodeFormat.AZTEC, 200, 200));
        assertEquals(TEXT, result.getText());
        // The reader reports the level as a percentage string; with no ERROR_CORRECTION hint, this
        // text comes back at 29%.
        assertEquals("29%", result.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void hintsSetCharsetLayersAndErrorCorrection() throws Exception {
        // A negative AZTEC_LAYERS value asks for a compact symbol with that many layers, and a
        // requested size of 0 x 0 leaves the matrix at its bare module count.
        Map<EncodeHintType, ?> hints =
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.AZTEC_LAYERS, "-2");
        // compact, two layers: 11 + 4 * 2 modules
        assertEquals(19, new AztecWriter().encode("\u00e9", BarcodeFormat.AZTEC, 0, 0, hints).getWidth());
        String text = read(new AztecWriter().encode("\u00e9", BarcodeFormat.AZTEC, 120, 120, hints)).getText();
        // The decoded text holds each UTF-8 byte of é as one Latin-1 character, so encoding it as
        // ISO-8859-1 and decoding as UTF-8 restores the single character.
        assertEquals("\u00e9", new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));

        // An ERROR_CORRECTION hint of 50 percent comes back as 52%, the level the symbol reached.
        Result strong = read(new AztecWriter().encode(TEXT, BarcodeFormat.AZTEC, 200, 200,
                Map.of(EncodeHintType.ERROR_CORRECTION, 50)));
        assertEquals(TEXT, strong.getText());
        assertEquals("52%", strong.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }

    @Test
    public void otherFormatsAreRefused() throws Exception {
        try {
            new AztecWriter().encode("text", BarcodeFormat.QR_CODE, 100, 100);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
