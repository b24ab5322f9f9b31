/*
 * Checks Event.toString: the type as Class.toString prints it, then the payload, inside braces.
 */
package app.events;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EventTest {

    @Test
    public void toStringNamesTheTypeThenThePayload() {
        assertEquals("Event{type: class java.lang.Integer, payload: 41}",
                new Event(Integer.class, 41).toString());
    }
}
