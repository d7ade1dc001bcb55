/*
 * Formats dates in the default time zone and chooses a short or long text for a date by comparing
 * its calendar day with today's. getTimeStringAutoShort2 builds every output from formatDate, and
 * both methods turn errors into an empty result.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

object DateUtils {
    @JvmStatic
    fun formatDate(date: Date?, format: String): String {
        return try {
            // A new formatter is made on each call because SimpleDateFormat isn't thread-safe; any
            // failure, such as a bad pattern or a null date, returns an empty string.
            val formatter = SimpleDateFormat(format)
            formatter.timeZone = TimeZone.getDefault()
            formatter.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun getTimeStringAutoShort2(date: Date?): String? {
        var strRet: String? = ""
        try {
            val tempDate: Calendar = GregorianCalendar()
            tempDate.time = Date()

            val thenYear: Int = tempDate.get(Calendar.YEAR)
            val thenMonth: Int = tempDate.get(Calendar.MONTH) + 1
            val thenDay: Int = tempDate.get(Calendar.DAY_OF_MONTH)

            val dateCalendar: Calendar = GregorianCalendar()
            // A null date leaves dateCalendar at the current time, so the date is treated as
            // today.
            if (date != null) {
                dateCalendar.time = date
            }

            val thenYear2: Int = dateCalendar.get(Calendar.YEAR)
            val thenMonth2: Int = dateCalendar.get(Calendar.MONTH) + 1
            val thenDay2: Int = dateCalendar.get(Calendar.DAY_OF_MONTH)

            val tempStr = " " + formatDate(date, "")
            // Dates in other years get the long form. Within this year, the checks below compare
            // only month and day, so on January 1 the previous December 31 also gets the long
            // form.
            if (thenYear == thenYear2) {
                val nowTime: Long = tempDate.timeInMillis
                val lastTime: Long = dateCalendar.timeInMillis
                if (thenMonth == thenMonth2 && thenDay == thenDay2) {
                    strRet = formatDate(date, "")
                } else {
                    val now: Calendar = GregorianCalendar()
                    now.add(Calendar.DATE, -1)
                    val bbwday: Calendar = GregorianCalendar()
                    bbwday.add(Calendar.DATE, -2)
                    // For example, if today is March 10, a March 9 date matches yesterday and a
                    // March 8 date matches the day before, and both give tempStr alone; a March 5
                    // date gets the formatted date plus tempStr.
                    if (thenMonth2 == now[Calendar.MONTH] + 1 && thenDay2 == now[Calendar.DAY_OF_MONTH]) {
                        strRet = "" + tempStr
                    } else if (thenMonth2 == bbwday[Calendar.MONTH] + 1 && thenDay2 == bbwday[Calendar.DAY_OF_MONTH]) {
                        strRet = "" + tempStr
                    } else {
                        strRet = formatDate(date, "") + tempStr
                    }
                }
            } else {
                strRet = formatDate(date, "") + tempStr
            }
        } catch (e: Exception) {
            e.printStackTrace()
            strRet = ""
        }
        return strRet
    }
}
