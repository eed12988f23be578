/*
 * Generic response envelope whose code, msg and data are filled from the JSON body; nothing here
 * interprets code, so callers compare it themselves and read data only on success.
 */
package cn.galrino.sqm.model.bean.rebate;

/**
 * 大淘客开放接口的应答外壳：{"code":0,"msg":"","data":...}。code 为 0 表示成功，
 * 10006 表示没有更多数据。
 */
public class DTKResp<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
