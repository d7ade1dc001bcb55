package app.channel.reader

/**
 * The channel the APK was published through (e.g. "huawei", "vivo"), and the campaign it was
 * bought for, if any.
 */
data class ChannelInfo(val channel: String?, val campaign: String?)
