package listeners;

/**
 * Result of an SDK call: a ResultCode's code and message.
 */
public interface ConnectCallback {
    void onResult(int code, String message);
}
