package cn.galrino.sqm.model.response;

/**
 * Envelope of the main API's answers: {"code":200,"message":"...","data":...}. Any code other than
 * 200 is an app-level error, which HttpErrorHandler shows as "code: &lt;code&gt;&lt;message&gt;".
 */
public class JHResponse<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
