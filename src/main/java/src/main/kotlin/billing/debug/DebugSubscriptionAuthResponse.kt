package billing.debug

import g7.c_2

/**
 * Annotation values give the serialized field names.
 */
internal data class DebugSubscriptionAuthResponse(
    @c_2("accessToken")
    val accessToken: String,
    @c_2("user")
    val user: DebugSubscriptionUserDto,
)
