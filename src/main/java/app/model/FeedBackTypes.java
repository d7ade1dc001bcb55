/*
 * Holds one fixed list of seven feedback type items, each a label paired with a numeric id. The
 * ids are not in sorted order.
 */
package app.model;

import com.ju.wuba.video.browser.feedback.data.FeedBackTypeItem;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeedBackTypes {

    /**
     * The list is static and mutable, and the getter returns this same instance. Any change a
     * caller makes is therefore seen by every other user of the class.
     */
    public static final List<FeedBackTypeItem> localTypeList = CollectionsKt.mutableListOf(
            new FeedBackTypeItem("\u4e3e\u62a5\u6295\u8bc9", 53L),
            new FeedBackTypeItem("\u5176\u4ed6\u7c7b\u578b\u53cd\u9988", 54L),
            new FeedBackTypeItem("\u529f\u80fd\u95ee\u9898", 51L),
            new FeedBackTypeItem("\u652f\u4ed8\u95ee\u9898", 49L),
            new FeedBackTypeItem("\u7533\u8bf7\u9000\u6b3e", 52L),
            new FeedBackTypeItem("\u8ba2\u5355\u95ee\u9898", 50L),
            new FeedBackTypeItem("\u8d26\u53f7\u95ee\u9898", 48L)
    );

    public static final List<FeedBackTypeItem> getLOCAL_TYPE_LIST() {
        return localTypeList;
    }

}
