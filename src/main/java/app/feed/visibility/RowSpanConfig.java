package app.feed.visibility;

import java.util.List;

/**
 * 行策略配置，根据 RV 各行的 span 数量，
 * 让广告出现在期望的位置
 */
public final class RowSpanConfig {
    /** 在刚开始处于第几行出现 */
    public int startRow;

    /** 间隔多少行重复出现 */
    public int repeatRow;

    /** 每行的 span 大小 */
    public int rowSpanSize;

    /** 每个 item 占用的大小列表 */
    public List<Integer> spanList;

    /**
     * 初始化
     *
     * @param startRow      从第几行开始
     * @param repeatRow     间隔多少行
     * @param rowSpanSize   每行的 span 大小
     * @param spanList      每个 item 占用的大小列表
     */
    public RowSpanConfig(int startRow, int repeatRow, int rowSpanSize, List<Integer> spanList) {
        // Keeps the list reference, so changes made before fromAdPositioningByList runs are seen.
        // startRow * rowSpanSize and repeatRow * rowSpanSize are the span sums that trigger an ad.
        this.startRow = startRow;
        this.repeatRow = repeatRow;
        this.rowSpanSize = rowSpanSize;
        this.spanList = spanList;
    }

    public int getRepeatRow() {
        return repeatRow;
    }

    public int getRowSpanSize() {
        return rowSpanSize;
    }

    public List<Integer> getSpanList() {
        return spanList;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setRepeatRow(int repeatRow) {
        this.repeatRow = repeatRow;
    }

    public void setRowSpanSize(int rowSpanSize) {
        this.rowSpanSize = rowSpanSize;
    }

    public void setSpanList(List<Integer> spanList) {
        this.spanList = spanList;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }
}
