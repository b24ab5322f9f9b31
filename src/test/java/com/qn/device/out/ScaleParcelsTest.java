/*
 * Checks that four Parcelable models survive parcelling, and which fields their copies keep, under
 * Robolectric. Each case goes through roundTrip, which writes the object, reads a copy with its
 * CREATOR and writes the copy again. It requires the read to consume exactly the bytes written and
 * the second write to match the first byte for byte, so writer and reader must stay in step field
 * by field.
 */
package com.qn.device.out;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.heightscale.model.CompatHeightScaleConfigResult;
import com.dravanex.scale.model.BleScaleData;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import constants.GoalType;
import constants.ShapeType;

@RunWith(RobolectricTestRunner.class)
public class ScaleParcelsTest {

    /** Parcels the object, reads it back, and checks the copy parcels to the same bytes. */
    private static <T extends Parcelable> T roundTrip(T object, Parcelable.Creator<T> creator) {
        Parcel first = Parcel.obtain();
        object.writeToParcel(first, 0);
        byte[] bytes = first.marshall();
        // Rewinds to the start; otherwise createFromParcel would begin reading at the end of the
        // written data.
        first.setDataPosition(0);
        T copy = creator.createFromParcel(first);
        // A read position equal to the data size means the creator consumed every written byte, no
        // more and no fewer.
        assertEquals(first.dataSize(), first.dataPosition());
        Parcel second = Parcel.obtain();
        copy.writeToParcel(second, 0);
        assertArrayEquals(bytes, second.marshall());
        // Both parcels go back to the pool only after their bytes have been taken with marshall.
        first.recycle();
        second.recycle();
        return copy;
    }

    @Test
    public void scaleParcelsRoundTrip() {
        QNIndicateConfig indicate = new QNIndicateConfig();
        indicate.setShowBone(false);
        indicate.setShowVoice(false);
        QNIndicateConfig indicateCopy = roundTrip(indicate, QNIndicateConfig.CREATOR);
        assertFalse(indicateCopy.isShowBone());
        assertFalse(indicateCopy.isShowVoice());
        // Fat display was never set, so this checks that the default of true survives the round
        // trip.
        assertTrue(indicateCopy.isShowFat());

        QNUser user = new QNUser().init("u7", 181, "female", new Date(1000), 1, ShapeType.SHAPE_NONE, GoalType.GOAL_NONE, 0.5, 2, 3, indicate);
        BleScaleData data = new BleScaleData();
        data.setWeight(80.25);
        data.setBmi(24.5);
        data.setHeight(181.5);
        data.setMeasureTime(new Date(1700000000000L));
        QNScaleData scaleData = new QNScaleData().convertData(new QNBleDevice("C8:00:00:00:00:03", "QN", -50), data, user);
        scaleData.setMeasureType(2);
        QNScaleData scaleCopy = roundTrip(scaleData, QNScaleData.CREATOR);
        // The copy comes back without BleScaleData and with an empty data list, although the
        // source has both. The byte comparison still passes.
        assertNull(scaleCopy.getBleScaleData());
        assertEquals(0, scaleCopy.getDataList().size());

        // The first entry of the converted list is the weight item, holding 80.25.
        QNScaleItemData item = (QNScaleItemData) scaleData.getDataList().get(0);
        QNScaleItemData itemCopy = roundTrip(item, QNScaleItemData.CREATOR);
        assertEquals("weight", itemCopy.getName());
        assertEquals(80.25, itemCopy.getValue(), 0);

        CompatHeightScaleConfigResult result = new CompatHeightScaleConfigResult();
        result.setChangeHeightUnitResult(true);
        result.setChangeUserModeResult(true);
        CompatHeightScaleConfigResult resultCopy = roundTrip(result, CompatHeightScaleConfigResult.CREATOR);
        // toString stands in for a field-by-field comparison. The weight-unit flag was never set
        // and stays false.
        assertEquals(result.toString(), resultCopy.toString());
        assertFalse(resultCopy.isChangeWeightUnitResult());
        assertTrue(resultCopy.isChangeUserModeResult());
    }
}
