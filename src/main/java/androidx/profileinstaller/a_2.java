/*
 * Runnable that forwards a stored code and data object to a ProfileInstaller.DiagnosticsCallback,
 * with the kind deciding which callback method receives them.
 */
package androidx.profileinstaller;

public final class a_2 implements Runnable {
    public final int a;
    public final ProfileInstaller.DiagnosticsCallback b;
    public final int c;
    public final Object d;

    /**
     * The kind comes last in the parameter list but is stored in field a; 0 means onResultReceived
     * and any other value means onDiagnosticReceived.
     */
    public a_2(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data, int kind) {
        this.a = kind;
        this.b = diagnosticsCallback;
        this.c = code;
        this.d = data;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // ProfileInstaller.result's runnable (lambda$result$0).
                this.b.onResultReceived(this.c, this.d);
                return;
            default:
                // ProfileInstaller.diagnostic's runnable (lambda$diagnostic$1).
                this.b.onDiagnosticReceived(this.c, this.d);
                return;
        }
    }
}
