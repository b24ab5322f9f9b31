/*
 * Callback that receives each Event delivered to a subscriber.
 */
package app.events;

public interface EventHandler {

    void onEvent(Event event);

}
