/*
 * Holder subtype that marks a failure and keeps the exception, a message and a code string. All
 * three are final and set once in the constructor.
 */
package app.model;

/** 失败状态（带错误码与消息） */
public final class FailureState<T> extends Holder<T> {

    public final Exception exception;
    public final String msg;
    public final String code;

    /**
     * Nothing here checks for null, so any of the three fields may be null.
     */
    public FailureState(Exception exception, String msg, String code) {
        super();
        this.exception = exception;
        this.msg = msg;
        this.code = code;
    }

    public final Exception getException() {
        return exception;
    }

    public final String getMsg() {
        return msg;
    }

    public final String getCode() {
        return code;
    }

}
