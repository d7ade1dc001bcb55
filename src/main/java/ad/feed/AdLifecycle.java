/*
 * Start, stop and destroy hooks for the lifecycle of an ad component.
 */
package ad.feed;

public interface AdLifecycle {

    void start();

    void stop();

    void destroy();
}
