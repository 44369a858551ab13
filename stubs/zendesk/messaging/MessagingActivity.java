// Stands in for Zendesk's MessagingActivity (zendesk.messaging, Zendesk Messaging SDK), which no registry serves.
// Chat is an outside service: show() opens nothing. Only the members the project calls.
package zendesk.messaging;

import android.content.Context;

import java.util.List;

import zendesk.configurations.Configuration;

public class MessagingActivity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder withEngines(Engine... engines) {
            return this;
        }

        public void show(Context context, List<Configuration> configurations) {
        }
    }
}
