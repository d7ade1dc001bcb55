/*
 * Maps condition type strings to one shared matcher instance each. get returns null for an unknown
 * type, so the caller must handle a missing matcher.
 */
package app.block.match

object MatcherRegistry {

    val matchers: Map<String, ConditionHandler> = mapOf(
        "city" to CityMatcher(),
        "province" to ProvinceMatcher(),
        "channel" to ChannelMatcher(),
        "distinct" to DistinctMatcher(),
        "country" to CountryMatcher(),
        "install_app" to InstalledAppMatcher(),
        "installed_app_match_3" to InstalledAppCountMatcher(),
    )

    fun get(type: String): ConditionHandler? = matchers[type]
}
