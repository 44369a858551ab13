// Stands in for Zendesk's MessagingActivityModule_HandlerFactory (zendesk.messaging, Zendesk Messaging SDK), which no
// registry serves: gives a Handler on the main looper.
package zendesk.messaging;

import android.os.Handler;
import android.os.Looper;

public final class MessagingActivityModule_HandlerFactory {
    public static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
