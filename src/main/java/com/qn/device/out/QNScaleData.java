/*
 * Turns one scale reading into a list of named indicator items plus a packed JSON record, and
 * carries part of the result across Android parcels. convertData is the entry point: it copies the
 * user, may recompute height-dependent indicators, stores weight, height and the two resistances,
 * and then rebuilds dataList. Most items in that list depend on the device model's indicator
 * config or on the eight-electrode flag. The method ends by packing a JSON summary into
 * encryptedData, after first unpacking the previous value so an earlier origin_resistances string
 * can be kept. writeToParcel and the Parcel constructor share one field order, and dataList,
 * bleScaleData and bleDevice are not part of it.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravanex.scale.model.BleScaleData;
import com.yl.pack.YLPacker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the converted result of a single measurement. Fields keep their defaults until convertData
 * fills them, and calling convertData again on the same object overwrites them, except where
 * encryptedData is read back first.
 */
public class QNScaleData implements Parcelable {
    private final String TAG = QNScaleData.class.getSimpleName();
    /**
     * An untyped list that convertData fills with QNScaleItemData entries and with items from
     * ScaleItemFactory. It is cleared at the start of each conversion, so it only holds items from
     * the latest reading.
     */
    private List dataList = new ArrayList();
    private QNUser user;
    private double height;
    private Date measureTime;
    private BleScaleData bleScaleData;
    private QNBleDevice bleDevice;
    /**
     * Packed JSON text produced at the end of convertData. The next conversion of an
     * eight-electrode reading on the same object unpacks it again to reuse its origin_resistances.
     */
    private String encryptedData;
    private int heightMode;
    private double weight;
    /**
     * These two values come from the comma-separated result of encryptResistance. When resistance
     * encryption is enabled, they are replaced by calcEncryptPublicResistance results.
     */
    private int resistance50;
    private int resistance500;

    /**
     * Set only through setMeasureType and carried through the parcel; convertData leaves it
     * untouched.
     */
    private int measureType;//测量类型

    private int lastResistance50Adjust;
    private int lastResistance500Adjust;

    public QNScaleData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a time of -1 stands for a
     * missing measureTime. After unparceling, dataList is empty and bleScaleData and bleDevice are
     * null, because the parcel does not carry them.
     */
    protected QNScaleData(Parcel in) {
        user = in.readParcelable(QNUser.class.getClassLoader());
        long time = in.readLong();
        if (time == -1) {
            measureTime = null;
        } else {
            measureTime = new Date(time);
        }
        encryptedData = in.readString();
        height = in.readDouble();
        heightMode = in.readInt();

        weight = in.readDouble();
        resistance50 = in.readInt();
        resistance500 = in.readInt();
        measureType = in.readInt();
    }

    public static final Creator<QNScaleData> CREATOR = new Creator<QNScaleData>() {
        @Override
        public QNScaleData createFromParcel(Parcel in) {
            return new QNScaleData(in);
        }

        @Override
        public QNScaleData[] newArray(int size) {
            return new QNScaleData[size];
        }
    };

    public List getDataList() {
        return dataList;
    }

    /**
     * Fills this object from one reading and returns this, so calls can be chained. device may be
     * null: the default indicator config is then used, and model_id, category and user_scale_flag
     * are left out of the JSON. user and data must be non-null, because methods are called on both
     * at once. If building the JSON throws, dataList is already filled and encryptedData keeps its
     * earlier value.
     */
    public QNScaleData convertData(QNBleDevice device, BleScaleData data, QNUser user) {
        // The reading's method is set on the clone, and the clone is what every later
        // ScaleItemFactory call receives; this line does not call setMethod on the passed user.
        this.user = user.clone();
        //更新该用户的测量方法
        this.user.setMethod(data.getMethod());

        // Only readings that report a height go through the recalculation check. The log lines
        // print the passed user, not the clone.
        if (data.getHeight() > 0) {
            utils.AppLogger.info("身高秤数据 convertData user: " + user);
            utils.AppLogger.info("身高秤数据 convertData heightDecision: " + user.getHeightDecision());
            utils.AppLogger.info("身高秤数据 测量数据 height: " + data.getHeight());
            utils.AppLogger.info("身高秤数据 测量数据 bodyFat: " + data.getBodyfat());
            // 按用户信息身高决策且有脂肪数据时，重新计算依赖身高的指标，并保留测得的身高和BMI
            if (user.getHeightDecision() == constants.UserInfoKey.UserInfoHeight && data.getBodyfat() > 0) {
                utils.AppLogger.info("身高秤数据 需要重算指标");
                // The measured height and BMI are saved first because
                // initHeightScale recalculates the data. Both are put back afterwards so the
                // measured values survive while the other indicators are redone.
                double height = data.getHeight();
                double bmi = data.getBmi();
                // The recalculation uses the height that calcHeight derives from the user's
                // profile, the user's height-scale parameter and the method from the reading.
                data.initHeightScale(data.getMethod(), user.calcHeight(user, false), user.getHeightScaleParam());
                data.setHeight(height);
                data.setBmi(bmi);
            } else {
                utils.AppLogger.info("身高秤数据 不需要重算指标");
            }
        }

        measureTime = data.getMeasureTime();
        bleScaleData = data;
        bleDevice = device;
        // These fields are read after the branch above, so height is the measured value that was
        // restored there even when the other indicators were recalculated.
        height = data.getHeight();
        //保存当前的称量法
        heightMode = data.getHeightMode();
        //保存当前的体重
        weight = data.getWeight();
        // The split values are parsed only when encryptResistance returns exactly two
        // comma-separated parts, for example "500,480" gives 500 and 480. Otherwise both fields
        // keep their earlier values. A part that is not numeric makes Integer.valueOf throw
        // NumberFormatException out of convertData.
        String[] resistances = data.encryptResistance(data.getWeight(), data.getResistance50(), data.getResistance500()).split(",");
        if (resistances.length == 2) {
            resistance50 = Integer.valueOf(resistances[0]);
            resistance500 = Integer.valueOf(resistances[1]);
        }

        // 如果阻抗加密开启，就使用加密后的公开阻抗
        if (util.ScaleConfigManager.isResistanceEncrypted()) {
            // A new BleScaleData is used only to call calcEncryptPublicResistance. The results,
            // based on the stored weight and the raw resistances, overwrite the values parsed from
            // the split.
            BleScaleData tempBleData = new BleScaleData();
            resistance50 = tempBleData.calcEncryptPublicResistance(weight, data.getResistance50());
            resistance500 = tempBleData.calcEncryptPublicResistance(weight, data.getResistance500());
        }

        // Without this clear, a second conversion on the same object would append its items after
        // the items of the first.
        dataList.clear();

        // Weight and BMI are added for every device. valueType 0 marks a value meant as a double
        // and 1 one meant as an integer.
        QNScaleItemData weightItemData = new QNScaleItemData();
        weightItemData.setName("weight");
        weightItemData.setCode(1);
        weightItemData.setValue(data.getWeight());
        weightItemData.setValueType(0);
        dataList.add(weightItemData);

        QNScaleItemData bmiItemData = new QNScaleItemData();
        bmiItemData.setName("BMI");
        bmiItemData.setCode(2);
        bmiItemData.setValue(data.getBmi());
        bmiItemData.setValueType(0);
        dataList.add(bmiItemData);

        // A null device is logged as an error and falls back to the default config instead of
        // stopping the conversion.
        config.ScaleConfig.Indicators config;
        if (device == null) {
            config = util.ScaleConfigManager.getDefaultConfig();
            utils.AppLogger.error(TAG, "构建测量数据时，当前设备为null");
        } else {
            config = util.ScaleConfigManager.getConfig(device.getModelId());
        }

        // Each of these checks adds one item whose code equals the checked number, so the items
        // present from here to code 17 appear in rising code order.
        if (config.isSupported(3)) {
            QNScaleItemData fatItemData = new QNScaleItemData();
            fatItemData.setName("body fat rate");
            fatItemData.setCode(3);
            fatItemData.setValue(data.getBodyfat());
            fatItemData.setValueType(0);
            dataList.add(fatItemData);
        }

        if (config.isSupported(4)) {
            QNScaleItemData subcutaneousFatItemData = new QNScaleItemData();
            subcutaneousFatItemData.setName("subcutaneous fat");
            subcutaneousFatItemData.setCode(4);
            subcutaneousFatItemData.setValue(data.getSubfat());
            subcutaneousFatItemData.setValueType(0);
            dataList.add(subcutaneousFatItemData);
        }

        if (config.isSupported(5)) {
            QNScaleItemData visceralFatItemData = new QNScaleItemData();
            visceralFatItemData.setName("visceral fat");
            visceralFatItemData.setCode(5);
            visceralFatItemData.setValue(data.getVisfat());
            visceralFatItemData.setValueType(1);
            dataList.add(visceralFatItemData);
        }

        if (config.isSupported(6)) {
            QNScaleItemData waterItemData = new QNScaleItemData();
            waterItemData.setName("body water rate");
            waterItemData.setCode(6);
            waterItemData.setValue(data.getWater());
            waterItemData.setValueType(0);
            dataList.add(waterItemData);
        }

        if (config.isSupported(7)) {
            QNScaleItemData muscleItemData = new QNScaleItemData();
            muscleItemData.setName("muscle rate");
            muscleItemData.setCode(7);
            muscleItemData.setValue(data.getMuscle());
            muscleItemData.setValueType(0);
            dataList.add(muscleItemData);
        }

        if (config.isSupported(8)) {
            QNScaleItemData boneItemData = new QNScaleItemData();
            boneItemData.setName("bone mass");
            boneItemData.setCode(8);
            boneItemData.setValue(data.getBone());
            boneItemData.setValueType(0);
            dataList.add(boneItemData);
        }

        if (config.isSupported(9)) {
            QNScaleItemData bmrItemData = new QNScaleItemData();
            bmrItemData.setName("BMR");
            bmrItemData.setCode(9);
            bmrItemData.setValue(data.getBmr());
            bmrItemData.setValueType(1);
            dataList.add(bmrItemData);
        }

        if (config.isSupported(10)) {
            QNScaleItemData bodyTypeItemData = new QNScaleItemData();
            bodyTypeItemData.setName("body type");
            bodyTypeItemData.setCode(10);
            bodyTypeItemData.setValue(data.getBodyShape());
            bodyTypeItemData.setValueType(1);
            dataList.add(bodyTypeItemData);
        }

        if (config.isSupported(11)) {
            QNScaleItemData proteinItemData = new QNScaleItemData();
            proteinItemData.setName("protein");
            proteinItemData.setCode(11);
            proteinItemData.setValue(data.getProtein());
            proteinItemData.setValueType(0);
            dataList.add(proteinItemData);
        }

        if (config.isSupported(12)) {
            QNScaleItemData lbmItemData = new QNScaleItemData();
            lbmItemData.setName("lean body weight");
            lbmItemData.setCode(12);
            lbmItemData.setValue(data.getLbm());
            lbmItemData.setValueType(0);
            dataList.add(lbmItemData);
        }

        if (config.isSupported(13)) {
            QNScaleItemData muscleMassItemData = new QNScaleItemData();
            muscleMassItemData.setName("muscle mass");
            muscleMassItemData.setCode(13);
            muscleMassItemData.setValue(data.getMuscleMass());
            muscleMassItemData.setValueType(0);
            dataList.add(muscleMassItemData);
        }

        if (config.isSupported(14)) {
            QNScaleItemData bodyAgeItemData = new QNScaleItemData();
            bodyAgeItemData.setName("metabolic age");
            bodyAgeItemData.setCode(14);
            bodyAgeItemData.setValue(data.getBodyAge());
            bodyAgeItemData.setValueType(1);
            dataList.add(bodyAgeItemData);
        }

        if (config.isSupported(15)) {
            QNScaleItemData scoreItemData = new QNScaleItemData();
            scoreItemData.setName("health score");
            scoreItemData.setCode(15);
            scoreItemData.setValue(data.getScore());
            scoreItemData.setValueType(0);
            dataList.add(scoreItemData);
        }

        // The heart-rate item appears whenever the reading's heart rate is 0 or more, even if the
        // config does not list 16. A negative reading only appears when 16 is supported, and it is
        // stored as 0: for example, -1 becomes 0.
        if (data.getHeartRate() >= 0 || config.isSupported(16)) {
            QNScaleItemData heartRateItemData = new QNScaleItemData();
            heartRateItemData.setName("heart rate");
            heartRateItemData.setCode(16);
            heartRateItemData.setValue(data.getHeartRate() >= 0 ? data.getHeartRate() : 0);
            heartRateItemData.setValueType(1);
            dataList.add(heartRateItemData);
        }

        if (config.isSupported(17)) {
            QNScaleItemData heartIndexItemData = new QNScaleItemData();
            heartIndexItemData.setName("heart index");
            heartIndexItemData.setCode(17);
            heartIndexItemData.setValue(data.getHeartIndex());
            heartIndexItemData.setValueType(0);
            dataList.add(heartIndexItemData);
        }

        // Under code 19, turning encryption on only recomputes the two resistances and adds no
        // items. Turning it off adds factory items 33 and 34.
        if (config.isSupported(19)) {
            if (util.ScaleConfigManager.isResistanceEncrypted()) { // 如果阻抗加密开启，使用加密后的公开阻抗
                BleScaleData tempBleData = new BleScaleData();
                resistance50 = tempBleData.calcEncryptPublicResistance(weight, data.getResistance50());
                resistance500 = tempBleData.calcEncryptPublicResistance(weight, data.getResistance500());
            } else {
                dataList.add(util.ScaleItemFactory.createItem(this.user, data, 33));
                dataList.add(util.ScaleItemFactory.createItem(this.user, data, 34));
            }
        }

        // Item 32 is added for eight-electrode readings, or for models whose config supports 18.
        if (data.isEightData() || config.isSupported(18)) {
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 32));
        }

        //8电极数据
        if (data.isEightData()) {
            // Ten segment items, codes 101 to 110. The first five are muscle weight for the right
            // arm, left arm, trunk, right leg and left leg; the last five are fat values in the
            // same segment order.
            QNScaleItemData rightUpperMuscleWeightItemData = new QNScaleItemData();
            rightUpperMuscleWeightItemData.setName("right upper limb muscle weight");
            rightUpperMuscleWeightItemData.setCode(101);
            rightUpperMuscleWeightItemData.setValue(data.getMuscleRH());
            rightUpperMuscleWeightItemData.setValueType(0);
            dataList.add(rightUpperMuscleWeightItemData);

            QNScaleItemData leftUpperMuscleWeightItemData = new QNScaleItemData();
            leftUpperMuscleWeightItemData.setName("left upper limb muscle weight");
            leftUpperMuscleWeightItemData.setCode(102);
            leftUpperMuscleWeightItemData.setValue(data.getMuscleLH());
            leftUpperMuscleWeightItemData.setValueType(0);
            dataList.add(leftUpperMuscleWeightItemData);

            QNScaleItemData bodyMuscleWeightItemData = new QNScaleItemData();
            bodyMuscleWeightItemData.setName("trunk muscle weight");
            bodyMuscleWeightItemData.setCode(103);
            bodyMuscleWeightItemData.setValue(data.getMuscleT());
            bodyMuscleWeightItemData.setValueType(0);
            dataList.add(bodyMuscleWeightItemData);


            QNScaleItemData rightLowerMuscleWeightItemData = new QNScaleItemData();
            rightLowerMuscleWeightItemData.setName("lower right muscle weight");
            rightLowerMuscleWeightItemData.setCode(104);
            rightLowerMuscleWeightItemData.setValue(data.getMuscleRF());
            rightLowerMuscleWeightItemData.setValueType(0);
            dataList.add(rightLowerMuscleWeightItemData);

            QNScaleItemData leftLowerMuscleWeightItemData = new QNScaleItemData();
            leftLowerMuscleWeightItemData.setName("lower left muscle weight");
            leftLowerMuscleWeightItemData.setCode(105);
            leftLowerMuscleWeightItemData.setValue(data.getMuscleLF());
            leftLowerMuscleWeightItemData.setValueType(0);
            dataList.add(leftLowerMuscleWeightItemData);

            QNScaleItemData rightUpperFatItemData = new QNScaleItemData();
            rightUpperFatItemData.setName("right upper limb fat");
            rightUpperFatItemData.setCode(106);
            rightUpperFatItemData.setValue(data.getFatRH());
            rightUpperFatItemData.setValueType(0);
            dataList.add(rightUpperFatItemData);

            QNScaleItemData leftUpperFatItemData = new QNScaleItemData();
            leftUpperFatItemData.setName("left upper limb fat");
            leftUpperFatItemData.setCode(107);
            leftUpperFatItemData.setValue(data.getFatLH());
            leftUpperFatItemData.setValueType(0);
            dataList.add(leftUpperFatItemData);

            QNScaleItemData trunkFatItemData = new QNScaleItemData();
            trunkFatItemData.setName("trunk fat");
            trunkFatItemData.setCode(108);
            trunkFatItemData.setValue(data.getFatT());
            trunkFatItemData.setValueType(0);
            dataList.add(trunkFatItemData);

            QNScaleItemData rightLowerFatItemData = new QNScaleItemData();
            rightLowerFatItemData.setName("right leg fat");
            rightLowerFatItemData.setCode(109);
            rightLowerFatItemData.setValue(data.getFatRF());
            rightLowerFatItemData.setValueType(0);
            dataList.add(rightLowerFatItemData);

            QNScaleItemData leftLowerFatItemData = new QNScaleItemData();
            leftLowerFatItemData.setName("left leg fat");
            leftLowerFatItemData.setCode(110);
            leftLowerFatItemData.setValue(data.getFatLF());
            leftLowerFatItemData.setValueType(0);
            dataList.add(leftLowerFatItemData);

            // Codes 111 to 117 are built entirely by ScaleItemFactory from the clone and the
            // reading.
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 111));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 112));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 113));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 114));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 115));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 116));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 117));
        }

        // This group is added for eight-electrode readings or for models whose config reports
        // extended support. The createItemWithEight calls also pass the eight-electrode flag on to
        // the factory.
        if (data.isEightData() || config.isExtendedSupported()) {
            dataList.add(util.ScaleItemFactory.createItemWithEight(this.user, data, 22, data.isEightData()));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 26));
            dataList.add(util.ScaleItemFactory.createItemWithEight(this.user, data, 27, data.isEightData()));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 31));

            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 21));

            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 25));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 24));
            dataList.add(util.ScaleItemFactory.createItem(this.user, data, 23));
            dataList.add(util.ScaleItemFactory.createItemWithEight(this.user, data, 28, data.isEightData()));
            dataList.add(util.ScaleItemFactory.createItemWithEight(this.user, data, 29, data.isEightData()));
            dataList.add(util.ScaleItemFactory.createItemWithEight(this.user, data, 30, data.isEightData()));
        }

        // 组装测量数据的JSON，加密后保存
        JSONObject jsonObject = new JSONObject();
        // SimpleDateFormat built this way uses the device's default locale and time zone, so
        // measure_time is local wall-clock time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        boolean isEightData = data.isEightData();

        try {
            // The JSON holds both the adjusted resistances and the true ones. weight and stature
            // come from the fields stored above, not from data again.
            jsonObject.put("resistance_50_adjust", data.getResistance50());
            jsonObject.put("resistance_500_adjust", data.getResistance500());
            jsonObject.put("resistance_50", data.getTrueResistance50());
            jsonObject.put("resistance_500", data.getTrueResistance500());
            jsonObject.put("last_resistance_50_adjust", lastResistance50Adjust);
            jsonObject.put("last_resistance_500_adjust", lastResistance500Adjust);
            jsonObject.put("weight", weight);
            // measure_time is left out entirely when the reading has no time, instead of being
            // written as null.
            if (measureTime != null) {
                jsonObject.put("measure_time", dateFormat.format(measureTime));
            }
            jsonObject.put("mac", data.getMac());
            jsonObject.put("heart_rate", data.getHeartRate());
            if (device != null) {
                jsonObject.put("model_id", device.getModelId());
            }
            jsonObject.put("eight_flag", isEightData ? 1 : 0);
            if (bleDevice != null) {
                // category is 1 for a device that is not eight-electrode and 0 for one that is.
                // bleDevice was set from device above, so this check and the model_id check test
                // the same object.
                jsonObject.put("category", !bleDevice.isEightElectrode() ? 1 : 0);
                jsonObject.put("user_scale_flag", bleDevice.isUserScale() ? 1 : 0);
            }
            jsonObject.put("method", data.getMethod());
            jsonObject.put("stature", height);
            if (isEightData) {
                jsonObject.put("res20_left_arm", data.getResistanceLH20());
                jsonObject.put("res20_left_leg", data.getResistanceLF20());
                jsonObject.put("res20_right_arm", data.getResistanceRH20());
                jsonObject.put("res20_right_leg", data.getResistanceRF20());
                jsonObject.put("res20_trunk", data.getResistanceT20());
                jsonObject.put("res100_left_arm", data.getResistanceLH100());
                jsonObject.put("res100_left_leg", data.getResistanceLF100());
                jsonObject.put("res100_right_arm", data.getResistanceRH100());
                jsonObject.put("res100_right_leg", data.getResistanceRF100());
                jsonObject.put("res100_trunk", data.getResistanceT100());

                // If unpacking the earlier encryptedData gives non-empty JSON that has
                // origin_resistances, that string is reused. Repeated conversions on one object
                // therefore keep the first value generated.
                String tempOriginResistances = "";
                if (!TextUtils.isEmpty(YLPacker.unpack(encryptedData))) {
                    // If the unpacked text is not valid JSON, this throws JSONException, and the
                    // catch below ends the conversion.
                    JSONObject tempJsonObject = new JSONObject(YLPacker.unpack(encryptedData));
                    if (tempJsonObject.has("origin_resistances")) {
                        tempOriginResistances = tempJsonObject.getString("origin_resistances");
                    }

                }
                //如果为空那么就重新生成
                if (TextUtils.isEmpty(tempOriginResistances)) {
                    StringBuilder oriResistance = new StringBuilder();
                    // A string supplied by the device gets the weight appended: for example,
                    // "r1,r2" with a weight of 62.5 becomes "r1,r2,62.5".
                    if (!TextUtils.isEmpty(data.getOriginResistances())) {
                        oriResistance.append(data.getOriginResistances() + "," + data.getWeight());
                    } else {
                        // Otherwise the ten resistances are joined in the order LH, RH, LF, RF, T
                        // at 20 and then the same order at 100, with weight last, giving 11
                        // comma-separated fields. This order differs from the key order of the
                        // res20 and res100 entries above.
                        oriResistance.append(data.getResistanceLH20() + ",");
                        oriResistance.append(data.getResistanceRH20() + ",");

                        oriResistance.append(data.getResistanceLF20() + ",");
                        oriResistance.append(data.getResistanceRF20() + ",");
                        oriResistance.append(data.getResistanceT20() + ",");

                        oriResistance.append(data.getResistanceLH100() + ",");
                        oriResistance.append(data.getResistanceRH100() + ",");
                        oriResistance.append(data.getResistanceLF100() + ",");
                        oriResistance.append(data.getResistanceRF100() + ",");
                        oriResistance.append(data.getResistanceT100() + ",");
                        oriResistance.append(data.getWeight());
                    }
                    jsonObject.put("origin_resistances", oriResistance);
                    utils.AppLogger.info("Eight", "生成全新的origin_resistances");
                } else {
                    jsonObject.put("origin_resistances", tempOriginResistances);
                    utils.AppLogger.info("Eight", "延用旧有的origin_resistances");
                }
            }
            // Only reached when every put succeeded. The packed text replaces encryptedData and is
            // the string that writeToParcel sends.
            encryptedData = YLPacker.pack(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            return this;
        }
        utils.AppLogger.info(TAG, "resistance50=" + resistance50 + ",resistance500=" + resistance500);
        return this;
    }

    public BleScaleData getBleScaleData() {
        return bleScaleData;
    }

    /**
     * Protected, so only classes in this package or subclasses can set it.
     */
    protected void setMeasureType(int type) {
        this.measureType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor exactly; the user is
        // written as a nested parcelable.
        dest.writeParcelable(user, flags);
        // -1 stands for a missing time, and the constructor turns it back into null.
        dest.writeLong(measureTime != null ? measureTime.getTime() : -1);
        dest.writeString(encryptedData);
        dest.writeDouble(height);
        dest.writeInt(heightMode);

        dest.writeDouble(weight);
        dest.writeInt(resistance50);
        dest.writeInt(resistance500);
        dest.writeInt(measureType);
    }
}
