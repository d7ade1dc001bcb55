/*
 * Receives the outcome of an order query: success, still processing, timed out, or an error.
 */
package app.subscribe2;

import app.billing.OrderQuery;

public interface OrderCallback {
    void onOrderSuccess(OrderQuery orderQuery);

    void onOrderProcess(OrderQuery orderQuery);

    void onOrderTimeOut(OrderQuery orderQuery);

    void onError(Throwable throwable);
}
