/*
 * Feeds BridgeMessage.parseMessages the JSON text of a message queue and checks the fields of each
 * parsed message. A call carries handlerName, callbackId and data, and a reply carries responseId
 * and responseData. Fields that a message lacks come back null, and text that is not a JSON array
 * gives an empty list rather than an exception.
 */
package webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The JS bridge's message queue as the page hands it over (yy://return/_fetchQueue/[...]). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BridgeMessageTest {

    /** A call from the page keeps handler, callback id and data; a reply keeps its response id and data. */
    @Test
    public void queueSplitsIntoCallsAndReplies() {
        List<BridgeMessage> messages = BridgeMessage.parseMessages("["
                + "{\"handlerName\":\"getStorage\",\"callbackId\":\"cb_3_1700\",\"data\":\"{\\\"key\\\":\\\"station\\\"}\"},"
                + "{\"responseId\":\"JAVA_CB_1_20\",\"responseData\":\"{\\\"ok\\\":true}\"}]");

        // Both messages of the array are kept, in their order.
        assertEquals(2, messages.size());
        BridgeMessage call = messages.get(0);
        assertEquals("getStorage", call.handlerName);
        assertEquals("cb_3_1700", call.callbackId);
        // data arrives as a JSON string holding escaped JSON; after parsing the escapes are gone,
        // but the inner text is not parsed any further.
        assertEquals("{\"key\":\"station\"}", call.data);
        assertNull(call.responseId);

        BridgeMessage reply = messages.get(1);
        assertEquals("JAVA_CB_1_20", reply.responseId);
        assertEquals("{\"ok\":true}", reply.responseData);
        assertNull(reply.handlerName);
        assertNull(reply.callbackId);
    }

    /** A queue that isn't a JSON array yields no message (nothing is dispatched). */
    @Test
    public void brokenQueueYieldsNothing() {
        // A single JSON object is not an array either, so it also yields no message.
        assertTrue(BridgeMessage.parseMessages("{\"handlerName\":\"toast\"}").isEmpty());
        assertTrue(BridgeMessage.parseMessages("not json").isEmpty());
    }
}
