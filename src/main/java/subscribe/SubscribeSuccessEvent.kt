package subscribe

/**
 * Posted on the EventBus once a subscription succeeds; the main screen then offers the tutorial.
 */
class SubscribeSuccessEvent
