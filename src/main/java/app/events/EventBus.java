/*
 * Contract for adding and removing EventHandler subscribers for each event class.
 */
package app.events;

import java.util.concurrent.Executor;

public interface EventBus {

    void subscribe(Class event, Executor executor, EventHandler subscriber);

    void unsubscribe(Class event, EventHandler subscriber);

    void removeAllListeners(Class event, EventHandler subscriber);

}
