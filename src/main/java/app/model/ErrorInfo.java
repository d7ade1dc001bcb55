/*
 * Checked exception that carries only a message, handed straight to Exception.
 */
package app.model;

/** 带消息的错误异常。 */
public final class ErrorInfo extends Exception {

    public ErrorInfo(String msg) {
        super(msg);
    }

}
