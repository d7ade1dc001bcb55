/*
 * Both maps are built from a list's size alone; the entries themselves are never read.
 */
package layout

import app.privacy.MainFunctionBean

/**
 * Span widths, out of the six spans of the main page's function grids, keyed by list position.
 * A position absent from a map takes the full row.
 */
object SpanSizeHelper {

    /**
     * Six spans per row, so 3 is half a row.
     */
    private const val FULL_ROW = 6
    private const val HALF_ROW = 3

    /**
     * The tool list is laid out two to a row; an odd last entry takes the whole row.
     */
    fun calculateSpanSize(list: List<MainFunctionBean>): HashMap<Int, Int> {
        val spanSizeMap = HashMap<Int, Int>()
        list.indices.forEach { position ->
            val alone = position == list.lastIndex && list.size % 2 == 1
            spanSizeMap[position] = if (alone) FULL_ROW else HALF_ROW
        }
        return spanSizeMap
    }

    /**
     * Each entry of the top list is a block of its own height, one to a row.
     */
    fun calculateTopSpanSize(list: List<MainFunctionBean>): HashMap<Int, Int> {
        val spanSizeMap = HashMap<Int, Int>()
        // An empty list gives an empty map.
        list.indices.forEach { position ->
            spanSizeMap[position] = FULL_ROW
        }
        return spanSizeMap
    }
}
