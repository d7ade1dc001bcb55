/*
 * Mutable input for AdPlacement.fromAdPositioningByList: spanList gives each item's span,
 * rowSpanSize is the span width of one row, startRow is the number of rows before the first slot,
 * and repeatRow is the number of rows between later slots. A slot falls after each item where the
 * accumulated spans reach that row count times rowSpanSize.
 */
package ad.feed;

import java.util.List;

public final class RowSpanConfig {

    public int startRow;
    public int repeatRow;
    public int rowSpanSize;
    public List<Integer> spanList;

    public RowSpanConfig(int startRow, int repeatRow, int rowSpanSize, List<Integer> spanList) {
        this.startRow = startRow;
        this.repeatRow = repeatRow;
        this.rowSpanSize = rowSpanSize;
        this.spanList = spanList;
    }

    public int getStartRow() {
        return startRow;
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

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setSpanList(List<Integer> spanList) {
        this.spanList = spanList;
    }

    public void setRepeatRow(int repeatRow) {
        this.repeatRow = repeatRow;
    }

    public void setRowSpanSize(int rowSpanSize) {
        this.rowSpanSize = rowSpanSize;
    }
}
