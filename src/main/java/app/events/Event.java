package app.events;

import com.google.common.base.Preconditions;

public class Event {

    private final Class payload;
    private final Object type;

    /**
     * Both arguments are required. A null in either one fails here at construction, not on later
     * use.
     */
    public Event(Class payload, Object type) {
        this.payload = Preconditions.checkNotNull(payload);
        this.type = Preconditions.checkNotNull(type);
    }

    public Object getPayload() {
        return this.type;
    }

    public Class getType() {
        return this.payload;
    }

    @Override
    public String toString() {
        return String.format("Event{type: %s, payload: %s}", this.payload, this.type);
    }

}
