// Stands in for Zendesk's ChatEngine (zendesk.chat, Zendesk Chat SDK), which no registry serves. Chat is an
// outside service: this engine does nothing.
package zendesk.chat;

import zendesk.messaging.Engine;

public class ChatEngine implements Engine {
    public static Engine engine() {
        return new ChatEngine();
    }
}
