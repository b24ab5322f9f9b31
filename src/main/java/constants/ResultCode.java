/*
 * Each result pairs a numeric code with a readable message, and a ConnectCallback receives both
 * through onResult(code, message).
 */
package constants;

/**
 * Outcome of an SDK call, reported to a ConnectCallback as its code and message.
 */
public enum ResultCode {
    /**
     * 0 is the only success. Failures are grouped by the hundreds digit: 10xx for SDK setup and
     * the config file, 11xx for Bluetooth and permissions, 12xx for missing listeners, and 13xx
     * for user profile checks.
     */
    OK(0, "success"),
    ERROR_NOT_INIT_SDK(1001, "the SDK is not initialised"),
    ERROR_ILLEGAL_ARGUMENT(1002, "illegal argument"),
    ERROR_INVALIDATE_APP_ID(1003, "invalid appId"),
    ERROR_PACKAGE_NAME(1004, "the package name is not allowed"),
    ERROR_FIRST_DATA_FILE_URI(1005, "the init file path is wrong or the file is empty"),
    ERROR_INIT_FILE(1006, "the init file cannot be parsed"),
    ERROR_BLUETOOTH_UNSUPPORTED(1101, "the phone does not support Bluetooth LE"),
    ERROR_BLUETOOTH_CLOSED(1102, "Bluetooth is off"),
    ERROR_LOCATION_PERMISSION(1103, "location permission is missing"),
    ERROR_MISS_DISCOVERY_LISTENER(1201, "no discovery listener is set"),
    ERROR_MISS_DATA_LISTENER(1202, "no data listener is set"),
    ERROR_USER_ID_EMPTY(1301, "the user id is empty"),
    ERROR_USER_GENDER(1302, "the gender must be male or female"),
    ERROR_USER_BIRTHDAY(1303, "the birthday is missing or in the future"),
    ERROR_USER_ATHLETE_TYPE(1304, "the athlete type must be 0 or 1"),
    ERROR_USER_SHAPE_GOAL_TYPE(1305, "no algorithm matches the shape and goal");

    /**
     * Every constant has its own code, so a received code maps back to exactly one constant.
     */
    private final int code;
    private final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
