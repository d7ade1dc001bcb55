/*
 * An unchecked exception for file errors, with constructors for a message, a cause, or both.
 */
package app.error

class FileException : RuntimeException {
    
    constructor(message: String?) : super(message)
    
    constructor(cause: Throwable?) : super(cause)
    
    constructor(message: String?, cause: Throwable) : super(message, cause)
}
