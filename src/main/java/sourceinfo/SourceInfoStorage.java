/*
 * Contract for storing and looking up SourceInfo by string id, plus release.
 */
package sourceinfo;

import source.SourceInfo;

public interface SourceInfoStorage {

    SourceInfo get(String id);

    void put(String id, SourceInfo sourceInfo);

    void release();

}
