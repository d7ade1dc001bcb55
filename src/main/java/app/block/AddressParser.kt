/*
 * Splits a Chinese address into province, city and district keys by regex: municipality names
 * first, then a general province pattern; an empty map comes back if neither pattern matches.
 */
package app.block

import java.util.regex.Pattern

object AddressParser {
    fun parse(address: String): Map<String, String> {
        val result = mutableMapOf<String, String>()

        val directCityPattern = Pattern.compile("(北京市|天津市|上海市|重庆市)(?:(.*?市))?(?:(.*?(?:区|县|旗)))?")
        val matcher = directCityPattern.matcher(address)

        if (matcher.find()) {
            result["province"] = matcher.group(1) ?: ""
            // For a municipality the city equals the province, so group 1 fills both and the
            // optional group 2 is not read.
            result["city"] = matcher.group(1) ?: ""
            result["district"] = matcher.group(3) ?: ""
        } else {
            val generalPattern = Pattern.compile("((?:.*?省)|(北京市|天津市|上海市|重庆市))(.*?市)?(.*?(?:区|县|旗))?")
            val generalMatcher = generalPattern.matcher(address)
            if (generalMatcher.find()) {
                result["province"] = generalMatcher.group(1) ?: ""
                result["city"] = generalMatcher.group(3) ?: ""
                result["district"] = generalMatcher.group(4) ?: ""
            }
        }
        return result
    }
}
