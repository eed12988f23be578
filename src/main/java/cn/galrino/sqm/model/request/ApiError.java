package cn.galrino.sqm.model.request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import static cn.galrino.sqm.model.request.ApiConstant.Response.Error;

/**
 * A failed request: a transport error (no answer) or a non-2xx answer. For an answer, code is the
 * "code" of its JSON error body ({"code":..,"msg":..,"localized_message":..}), or the HTTP status
 * when the body has none; a transport error has code INVALID_ERROR_RESPONSE.
 */
public class ApiError extends Exception {

    public int code = Error.Codes.Custom.INVALID_ERROR_RESPONSE;
    private int httpStatus;
    private String msg;
    private String localizedMessage;

    public ApiError(Throwable cause) {
        super(cause);
        msg = cause == null ? null : cause.getMessage();
    }

    public ApiError(retrofit2.Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        httpStatus = response.code();
        code = httpStatus;
        parse(response.errorBody());
    }

    public ApiError(okhttp3.Response response, ResponseBody body) {
        super("HTTP " + response.code() + " " + response.message());
        httpStatus = response.code();
        code = httpStatus;
        parse(body);
    }

    private void parse(ResponseBody body) {
        if (body == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(body.string());
            code = json.optInt(Error.CODE, code);
            msg = json.optString(Error.MSG, null);
            localizedMessage = json.optString(Error.LOCALIZED_MESSAGE, null);
        } catch (IOException | JSONException e) {
            // not a JSON error body: keep the HTTP status
        }
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    /**
     * Text for the user: the server's localized message, else its msg, else the exception's.
     */
    public String getErrorDescription() {
        if (localizedMessage != null && !localizedMessage.isEmpty()) {
            return localizedMessage;
        }
        if (msg != null && !msg.isEmpty()) {
            return msg;
        }
        return getMessage();
    }

    @Override
    public String toString() {
        return "ApiError{code=" + code + ", httpStatus=" + httpStatus + ", description=" + getErrorDescription() + "}";
    }
}
