// Stand-in for the scale SDK maker's indicator factory: builds an item from the values a scale measured; an indicator the data holds no measured value for is reported as 0.
package util;

import com.dravanex.scale.model.BleScaleData;
import com.qn.device.out.QNScaleItemData;
import com.qn.device.out.QNUser;

public final class ScaleItemFactory {

    private ScaleItemFactory() {
    }

    public static QNScaleItemData createItem(QNUser user, BleScaleData data, int code) {
        QNScaleItemData item = new QNScaleItemData();
        item.setCode(code);
        switch (code) {
            case 33:
                item.setName("resistance 50khz");
                item.setValue(data.getResistance50());
                item.setValueType(1);
                break;
            case 34:
                item.setName("resistance 500khz");
                item.setValue(data.getResistance500());
                item.setValueType(1);
                break;
            default:
                item.setName("indicator " + code);
                item.setValue(0);
                item.setValueType(0);
                break;
        }
        return item;
    }

    /**
     * Eight-electrode data holds the same measured values here.
     */
    public static QNScaleItemData createItemWithEight(QNUser user, BleScaleData data, int code, boolean eightData) {
        return createItem(user, data, code);
    }
}
