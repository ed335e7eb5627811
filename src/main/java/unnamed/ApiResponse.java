package unnamed;

/**
 * The backend's envelope: a code (0 is success), a message, and the payload.
 */
public class ApiResponse<T> {
    public int code;
    public String message;
    public T data;
}
