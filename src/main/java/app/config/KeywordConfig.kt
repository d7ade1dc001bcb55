/*
 * Two process-wide mutable tables that other code reads and replaces; both are var, so a whole map
 * can be swapped at once.
 */
package app.config

/**
 * Keyword tables of the remote config: keyword → campaign name, and function entrance → whether
 * it is unlocked by an ad (1). Empty until filled (getLocalAdMap fills the ad locks with local
 * defaults).
 */
object KeywordConfig {
    var keyCompaigns: HashMap<String, String> = hashMapOf()
    var keyAdLocks: HashMap<String, Int> = hashMapOf()
}
