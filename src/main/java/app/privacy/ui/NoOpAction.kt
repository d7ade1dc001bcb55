package app.privacy.ui

/**
 * A shared callback that does nothing when invoked.
 */
private object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
