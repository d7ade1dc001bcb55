/*
 * Hands out one process-wide SerializableHolderImpl, created when the class loads.
 */
package app.datastore;

public final class SerializableHolderProvider {
    public static final SerializableHolderImpl holder = new SerializableHolderImpl();

    public static final SerializableHolder getSerializableHolder() {
        return holder;
    }
}
