/*
 * Full-screen ad kinds, each checked against its own show switch.
 */
package app.ads

/**
 * Ad kinds that have their own show switch (see canLoadAd).
 */
enum class AdType {
    InterAd,
    RewardAd,
}
