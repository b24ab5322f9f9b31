/*
 * Encodes a string into an Aztec BitMatrix of at least the requested size. encode reads optional
 * hints for charset, error-correction percentage and layer count, falling back to the Encoder
 * defaults and ISO-8859-1. encodeWithCharset turns the text into bytes and encodes them.
 * renderMatrix then scales the symbol by the largest whole factor that fits and centres it.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

public final class AztecWriter implements Writer {

    private static BitMatrix encodeWithCharset(String contents,
    BarcodeFormat format,
    int width, int height,
            Charset charset,
            int eccPercent,
            int layers) {
        // Any format other than AZTEC is refused before any encoding work is done.
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        // String.getBytes replaces characters that the charset cannot represent, so such text is
        // encoded with replacement bytes instead of failing.
        AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
        return renderMatrix(aztec, width, height);
    }

    private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
        BitMatrix input = code.getMatrix();
        // A missing matrix from the encoder is raised as IllegalStateException.
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        // A requested size smaller than the symbol is raised to the symbol size, so the output is
        // never clipped; width 0 gives exactly the symbol width.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        // Example: a 15x15 symbol asked for at 100x80 gives multiple min(6,5)=5, a 75x75 drawing,
        // left padding (100-75)/2=12 and top padding (80-75)/2=2.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY)) {
                    // Each dark module becomes a filled multiple-by-multiple square; light modules
                    // stay unset in the new matrix.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType, ?> hints) {

        // Default err correction is 33 and layers is 0;
        int eccPercent = Encoder.DEFAULT_EC_PERCENT;
        int layers = Encoder.DEFAULT_AZTEC_LAYERS;
        // Default charset when no CHARACTER_SET hint is given.
        Charset charset = StandardCharsets.ISO_8859_1;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // The hint is taken through toString, so either a Charset or a name works; an
                // unknown name makes Charset.forName throw.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Both numeric hints are parsed from their string form, so a non-integer value
                // throws NumberFormatException.
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeWithCharset(contents, format, width, height, charset, eccPercent, layers);
    }

}
