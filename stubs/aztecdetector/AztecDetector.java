// Stand-in for the Aztec detector bundled under another name: hands on to zxing's Detector.
package aztecdetector;

import app.barcode.AztecResult;
import com.google.zxing.NotFoundException;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.BitMatrix;

public final class AztecDetector {
  private final Detector detector;

  public AztecDetector(BitMatrix image) {
    detector = new Detector(image);
  }

  public AztecResult detect(boolean isMirror) throws NotFoundException {
    AztecDetectorResult found = detector.detect(isMirror);
    return new AztecResult(found.getBits(), found.getPoints(), found.isCompact(),
        found.getNbLayers(), found.getNbDatablocks());
  }
}
