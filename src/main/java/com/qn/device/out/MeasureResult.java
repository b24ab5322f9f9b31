package com.qn.device.out;

import com.dravanex.scale.model.BleScaleData;

/**
 * One stored measurement. When the scale told whose record it is, the result holds that user
 * and the record's QNScaleData for them.
 */
public class MeasureResult {
    private QNUser user;
    private boolean userIdentified;
    private BleScaleData bleScaleData;
    private QNScaleData scaleData;
    private int protocolType;

    public void setUser(QNUser user) {
        this.user = user;
    }

    public void setUserIdentified(boolean userIdentified) {
        this.userIdentified = userIdentified;
    }

    /**
     * Holds data and, with a user set, builds its QNScaleData. Returns this.
     */
    public MeasureResult convert(BleScaleData data, QNBleDevice device) {
        this.bleScaleData = data;
        if (user != null) {
            this.scaleData = new QNScaleData().convertData(device, data, user);
        }
        return this;
    }

    public BleScaleData getBleScaleData() {
        return bleScaleData;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }
}
