/*
 * Shows a short toast for failed JHResponse bodies and for socket timeouts, using the application
 * instance as context. Toast needs a Looper thread, which CallApiRequest provides by posting here
 * from its main Handler.
 */
package cn.galrino.sqm.model.request;

import android.widget.Toast;

import cn.galrino.sqm.JHApplicationLike;
import cn.galrino.sqm.model.response.JHResponse;

import java.net.SocketTimeoutException;

public class HttpErrorHandler {

    public boolean process(Object response) {
        if (response instanceof JHResponse) {
            JHResponse jhResponse = (JHResponse) response;
            if (!jhResponse.isSuccess()) {
                handle(jhResponse.getCode(), jhResponse.getMessage());
            }
        } else if (response instanceof SocketTimeoutException) {
            return handle(-1,"连接超时，请检查网络");
        }

        return false;
    }

    /**
     * Every branch returns false, so process never marks an outcome as handled. The toast runs the
     * code and text together, e.g. code 400 with "bad" shows "code: 400bad", while 402 shows
     * nothing.
     */
    private boolean handle(int code, String message) {
        switch (code){
            case -1://超时
                Toast.makeText(JHApplicationLike.getInstance(), "code: " + code + message, Toast.LENGTH_SHORT).show();
                return false;
            case 400:
                Toast.makeText(JHApplicationLike.getInstance(),"code: "+code+message,Toast.LENGTH_SHORT).show();
                return false;
            case 402:
                // no toast for this code
                return false;
            default:
                Toast.makeText(JHApplicationLike.getInstance(),"code: "+code+message,Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
