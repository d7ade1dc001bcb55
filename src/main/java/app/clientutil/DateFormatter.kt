/*
 * Turns dates into short Chinese display labels and back. formatDisplayDate reads a yyyy-MM-dd
 * string, and formatDisplayTime reads an epoch-millis timestamp. Each picks 今天, 昨天, a month-day
 * label for this year or a full year-month-day label, by comparing year and day of year with the
 * device clock in the default time zone. getDateString yields the input form that
 * formatDisplayDate expects, and parseDateStringToMillis maps the labels back to millis.
 */
package app.clientutil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun formatDisplayDate(dateString: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // parse(String) throws on text it cannot read, and the catch below then returns the
            // input unchanged; each call builds its own formatter, so none is shared between
            // threads.
            val date = inputFormat.parse(dateString) ?: return dateString

            val calendar = Calendar.getInstance()
            val dateToCheck = Calendar.getInstance()
            dateToCheck.time = date

            val yesterday = Calendar.getInstance()
            // Calendar.add carries into the year, so on the first day of a year yesterday's YEAR
            // is the previous year and the 昨天 check still matches.
            yesterday.add(Calendar.DAY_OF_YEAR, -1)

            // Branch order matters: today and yesterday are tested before the plain same-year
            // check, which would also match them.
            when {
                // 判断是否是今天
                dateToCheck.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                        dateToCheck.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) -> "今天"

                // 判断是否是昨天
                dateToCheck.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) &&
                        dateToCheck.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR) -> "昨天"

                // 判断是否是今年
                dateToCheck.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) -> {
                    val monthDaySdf = SimpleDateFormat("M月d日", Locale.getDefault())
                    monthDaySdf.format(date)
                }

                // 其他（显示标准日期）
                else -> {
                    val standardSdf = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
                    standardSdf.format(date)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dateString
        }
    }
    /**
     * Same label rules as formatDisplayDate, but from a millisecond timestamp, so there is no
     * parsing step and nothing to catch.
     */
    fun formatDisplayTime(timestamp: Long): String {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply { timeInMillis = now }
        val dateCalendar = Calendar.getInstance().apply { timeInMillis = timestamp }

        // 今年且同一天
        if (calendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR) &&
            calendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR)) {
            return "今天"
        }

        // 昨天
        val yesterday = Calendar.getInstance().apply { timeInMillis = now }
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        if (yesterday.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR) &&
            yesterday.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR)) {
            return "昨天"
        }

        // 今年其他日期
        if (calendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
            return SimpleDateFormat("M月d日", Locale.getDefault()).format(Date(timestamp))
        }

        // 跨年
        return SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(Date(timestamp))
    }

    /**
     * Gives today in the yyyy-MM-dd form that formatDisplayDate parses.
     */
    fun getDateString(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    fun getTodayDisplayString(): String {
        val timestamp = System.currentTimeMillis()
        val sdf = SimpleDateFormat("M月d日", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }

    /**
     * True only for the exact 今天 label; a yyyy-MM-dd string for today returns false.
     */
    fun isToday(date: String): Boolean {
        return date == "今天"
    }

    fun parseDateStringToMillis(date: String): Long {
        val calendar = Calendar.getInstance()
        return when {
            // 今天 maps to the current instant, not midnight, and 昨天 maps to the same time one day
            // earlier.
            date == "今天" -> calendar.timeInMillis
            date == "昨天" -> {
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                calendar.timeInMillis
            }
            // A label without a year is a day of this year (formatDisplayDate leaves the year out then).
            date.matches(Regex("\\d{1,2}月\\d{1,2}日")) -> {
                val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
                sdf.parse("${calendar.get(Calendar.YEAR)}年$date")?.time ?: 0L
            }
            // A label with a four-digit year parses as is; any other text gives 0.
            date.matches(Regex("\\d{4}年\\d{1,2}月\\d{1,2}日")) -> {
                val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
                sdf.parse(date)?.time ?: 0L
            }
            else -> 0L
        }
    }
}
