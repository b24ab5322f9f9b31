// Stand-in for the Aztec decoder bundled under another name: hands on to zxing's Decoder.
package aztecdecoder;

import app.barcode.AztecResult;
import com.google.zxing.FormatException;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.common.DecoderResult;

public final class AztecDecoder {
  public DecoderResult decode(AztecResult detected) throws FormatException {
    // zxing takes the data-block count before the layer count.
    return new Decoder().decode(new AztecDetectorResult(detected.getBits(), detected.getPoints(),
        detected.isCompact(), detected.getCodewords(), detected.getLayers()));
  }
}
