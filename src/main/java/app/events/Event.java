/*
 * Immutable event pairing a type class with a payload. The constructor rejects a null for either
 * value through Preconditions.checkNotNull, which throws NullPointerException.
 */
package app.events;

import com.google.common.base.Preconditions;

public class Event {

    private final Class type;
    private final Object payload;

    public Event(Class type, Object payload) {
        this.type = Preconditions.checkNotNull(type);
        this.payload = Preconditions.checkNotNull(payload);
    }

    public Object getPayload() {
        return this.payload;
    }

    public Class getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", this.type, this.payload);
    }

}
