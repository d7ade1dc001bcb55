package app.launch

/**
 * Base of the inner state classes of OpenActivity and CalculatorEntryActivity: each overrides
 * handleEvent for the events its step reacts to.
 */
abstract class LaunchState : OpenState
