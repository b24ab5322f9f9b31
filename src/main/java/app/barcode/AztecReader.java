/*
 * Decodes an Aztec symbol from a binary image. The black matrix is computed once, and detection
 * and decoding are tried first with detect(false), then with detect(true) if that gave no result.
 * Corner points go to the optional point callback hint. The decoded text, bytes, points and any
 * byte segments or error-correction level are packaged into a Result.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.List;
import java.util.Map;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

public final class AztecReader implements Reader {

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // Passes null hints, so no point callback is called.
        return decode(image, null);
    }

    /**
     * Locates and decodes an Aztec code in an image.
     *
     * @return the decoded result
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, FormatException {
        // One detector over one matrix serves both passes, so the image is binarised only once.
        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        // Errors from the first pass are kept so that, if both passes fail, the first pass's error
        // is the one rethrown.
        FormatException exception1 = null;
        NotFoundException exception2 = null;

        try {
            AztecDetectorResult res = detector.detect(false);
            points = res.getPoints();
            Decoder decoder = new Decoder();
            decoderResult = decoder.decode(res);
        } catch (NotFoundException e) {
            exception2 = e;
        } catch (FormatException e) {
            exception1 = e;
        }
        // Reached only when the first pass threw, so a successful first pass is never repeated.
        if (decoderResult == null) {
            try {
                AztecDetectorResult r = detector.detect(true);
                // Points are overwritten here, so on success they always come from the pass that
                // produced decoderResult.
                points = r.getPoints();
                Decoder decoder = new Decoder();
                decoderResult = decoder.decode(r);
            } catch (NotFoundException | FormatException e) {
                // Precedence when both passes fail: the first pass's NotFoundException, then its
                // FormatException, and only if neither was recorded, the second pass's own error.
                if (exception2 != null) {
                    throw exception2;
                }
                if (exception1 != null) {
                    throw exception1;
                }
                throw e;
            }
        }
        if (hints != null) {
            // passes the found corner points to the result point callback hint, if one is given
            ResultPointCallback pointCallback =
                    (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (pointCallback != null) {
                for (ResultPoint point : points) {
                    pointCallback.foundPossibleResultPoint(point);
                }
            }
        }
        // The timestamp is the wall-clock time at which decoding finished.
        Result result = new Result(decoderResult.getText(),
                                   decoderResult.getRawBytes(),
                                   decoderResult.getNumBits(),
                                   points,
                BarcodeFormat.AZTEC,
                System.currentTimeMillis());

        // Metadata keys are added only when the decoder supplied a value, so callers must allow
        // for missing entries.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * The reader keeps no fields between calls, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // do nothing
    }

}
