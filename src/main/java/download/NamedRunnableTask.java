/*
 * Runs execute under a temporary thread name, then restores the old name and calls onFinished
 * whatever happened.
 */
package download;

public abstract class NamedRunnableTask implements Runnable {
    public final String threadName;

    public NamedRunnableTask(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final void run() {
        String oldThreadName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);

        try {
            this.execute();
        } catch (InterruptedException e) {
            // Restores the interrupt flag cleared by catching the exception, then calls
            // onInterrupted; other exceptions skip this and propagate after the finally block.
            Thread.currentThread().interrupt();
            this.onInterrupted();
        } finally {
            // onFinished runs after the old name is back, so its work appears under the original
            // thread name.
            Thread.currentThread().setName(oldThreadName);
            this.onFinished();
        }

    }

    public abstract void execute() throws InterruptedException;

    public abstract void onInterrupted();

    public abstract void onFinished();
}
