// Stand-in for the scale SDK maker's visitor resistance adjustment callback: holds the receiver whose measurements it would adjust.
package adjust;

import com.qn.device.out.DataEventReceiver;

public class VisitorAdjustCallback {
    private final DataEventReceiver receiver;

    public VisitorAdjustCallback(DataEventReceiver receiver) {
        this.receiver = receiver;
    }
}
