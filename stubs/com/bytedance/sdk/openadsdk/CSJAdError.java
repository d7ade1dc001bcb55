// Stands in for com.bytedance.sdk.openadsdk.CSJAdError of the Pangle ad SDK (not served by any
// registry): the error a splash load or render reports, with its code and message.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
