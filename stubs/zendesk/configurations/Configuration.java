// Stands in for Zendesk's Configuration (zendesk.configurations, Zendesk Messaging SDK), which no registry serves:
// a setting handed to the chat screen.
package zendesk.configurations;

public interface Configuration {
}
