/*
 * Immutable detector result for an Aztec symbol. It adds the compact flag, the layer count and the
 * codeword count to the bit matrix and corner points held by DetectorResult. The values are only
 * stored as given, with no range checks.
 */
package app.barcode;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.BitMatrix;

/**
 * Encapsulates the result of detecting an Aztec Code in an image.
 */
public final class AztecResult extends DetectorResult {

    private final boolean compact;
    private final int layers;
    private final int codewords;

    public AztecResult(BitMatrix bits,
                       ResultPoint[] points,
                       boolean compact,
                       int layers,
                       int codewords) {
        super(bits, points);
        this.compact = compact;
        this.layers = layers;
        this.codewords = codewords;
    }

    public int getLayers() {
        return layers;
    }

    public int getCodewords() {
        return codewords;
    }

    public boolean isCompact() {
        return compact;
    }
}
