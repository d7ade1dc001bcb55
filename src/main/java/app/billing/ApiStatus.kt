/*
 * Two singleton statuses; ApiResponse counts both Success and Ok as success.
 */
package app.billing

sealed class ApiStatus {
    object Success : ApiStatus()
    object Ok : ApiStatus()
}
