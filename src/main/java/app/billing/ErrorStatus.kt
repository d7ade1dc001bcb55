package app.billing

/**
 * The request failed (no response, or the server answered with an error code).
 */
object ErrorStatus : ApiStatus()

/**
 * No real login, so the request was not sent.
 */
object NotLoggedInStatus : ApiStatus()
