/*
 * No-op storage: get returns null for any id, and put and release do nothing.
 */
package sourceinfo;

import source.SourceInfo;

public final class EmptySourceInfoStorage implements SourceInfoStorage {

    @Override
    public SourceInfo get(String id) {
        return null;
    }

    @Override
    public void put(String id, SourceInfo sourceInfo) {
    }

    @Override
    public void release() {
    }
}
