/*
 * Plain mutable holder for the envelope fields; isSuccess looks at code alone, never at message or
 * data.
 */
package unnamed;

/**
 * The backend's envelope: a code (0 is success), a message, and the payload.
 */
public class ApiResponse<T> {
    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }

    /** The payload under the name the Kotlin callers read (it.result). */
    public T getResult() {
        return data;
    }
}
