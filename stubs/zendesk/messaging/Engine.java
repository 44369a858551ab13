// Stands in for Zendesk's Engine (zendesk.messaging, Zendesk Messaging SDK), which no registry serves: a
// conversation engine handed to the chat screen.
package zendesk.messaging;

public interface Engine {
}
