/*
 * Delivers intents within the process. Receivers register with an IntentFilter. send() picks the
 * receivers whose filter matches the action at that moment, then posts one runnable that calls
 * them on the main thread. The registration list is shared across threads and guarded by locking
 * on itself. send() returns before any receiver runs.
 */
package localbroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process broadcasts. A sent intent is delivered on the main looper to every registered
 * receiver whose filter matches the intent's action.
 */
public class LocalBroadcaster {

    private static LocalBroadcaster instance;

    private final Context appContext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<Registration> registrations = new ArrayList<>();

    private LocalBroadcaster(Context context) {
        this.appContext = context;
    }

    /**
     * Creates one instance on first use. The first caller's context is kept, as its application
     * context when there is one, and contexts passed later are ignored.
     */
    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new LocalBroadcaster(appContext != null ? appContext : context);
        }
        return instance;
    }

    /**
     * A null receiver or filter is ignored. Registering the same receiver twice adds two entries,
     * so it gets each matching intent twice.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver == null || filter == null) {
            return;
        }
        synchronized (registrations) {
            registrations.add(new Registration(receiver, filter));
        }
    }

    /**
     * Removes every entry for this receiver, compared by identity. Walking the list backwards
     * keeps the remaining indices valid while entries are removed.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).receiver == receiver) {
                    registrations.remove(i);
                }
            }
        }
    }

    public void send(final Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Matches are copied under the lock, so the lock is not held while receivers run.
        final List<Registration> targets = new ArrayList<>();
        synchronized (registrations) {
            for (Registration registration : registrations) {
                if (registration.filter.matchAction(intent.getAction())) {
                    targets.add(registration);
                }
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Registration registration : targets) {
                    boolean registered;
                    synchronized (registrations) {
                        registered = registrations.contains(registration);
                    }
                    // A receiver unregistered after the send no longer gets the intent.
                    if (registered) {
                        // Receivers get this broadcaster's stored context, not the sender's.
                        registration.receiver.onReceive(appContext, intent);
                    }
                }
            }
        });
    }

    private static class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }
}
