/*
 * Acts as the process-wide entry point for the chat SDK. init creates one shared SendBird
 * instance, registers a connectivity receiver and activity lifecycle callbacks, prepares APIClient
 * and LocalCachePrefs, and, when caching is requested, opens the local database on a background
 * thread before reporting through InitResultHandler. Connection, handler registration and
 * messaging calls delegate to SocketManager and EventController. Request-style calls (user info,
 * change logs, unread count) are queued on APITaskQueue, and results come back through
 * runOnUIThread, which honours Options.mThreadOption. Static state shared by all of this includes
 * sInstance, isInitialized, useLocalCaching, appState and dbLoaded, and init must finish before
 * connect or any getInstance-based call.
 */
package com.sendbird.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.handlers.CompletionHandler;
import com.sendbird.android.handlers.DBInitHandler;
import com.sendbird.android.handlers.InitResultHandler;
import com.sendbird.android.handlers.SessionHandler;
import com.sendbird.android.log.Logger;
import com.sendbird.android.shadow.com.google.gson.JsonArray;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.security.Security;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.conscrypt.Conscrypt;

/**
 * Provides a developer interface for creating or managing channels and users.
 */
public final class SendBird {
    /**
     * Holds the application context passed in by init, which is used to register the network
     * receiver and the lifecycle callbacks. When the constructor receives null, no receiver is
     * created and networkReceiver stays null.
     */
    private final Context mAppContext;
    /**
     * Written through setCurrentUser. A null value is what isLoggedOut reports as logged out,
     * which in turn blocks startLocalCachingJobs.
     */
    private User mCurrentUser;
    /**
     * Only setAppId writes this field. Later changes go through setNewApplicationId, which refuses
     * them unless the connection is CLOSED.
     */
    private String mAppId;

    /**
     * Registered with the Application as activity lifecycle callbacks in init, once, when the
     * instance is first created.
     */
    final ApplicationStateHandler applicationHandler = new ApplicationStateHandler();
    /**
     * A concurrent map so handlers can be cleared from any thread. removeAllUserEventHandlers
     * empties it.
     */
    final Map mUserEventHandlers = new ConcurrentHashMap<>();
    NetworkReceiver networkReceiver;
    /**
     * Read by the NetworkReceiver background task each time connectivity returns. Every full init
     * resets it to true.
     */
    private boolean mIsNetworkAwarenessReconnection = true;

    /**
     * Runs only once per process, because init constructs the instance only while sInstance is
     * null. The receiver listens for CONNECTIVITY_ACTION broadcasts, and Conscrypt is inserted on
     * every construction.
     */
    private SendBird(String appId, Context context) {
        setAppId(appId);

        this.mAppContext = context;

        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkReceiver = new NetworkReceiver(cm);
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        initConscrypt();
    }

    /**
     * To declare the additional data
     * @return additional data value string
     */
    static String getAdditionalData() {
        // Produces the fixed string
        // "premium_feature_list,file_upload_size_limit,application_attributes,emoji_hash", with
        // items in that order and no trailing comma, and logs it at info level on every call.
        StringBuilder dataSb = new StringBuilder();
        dataSb.append("premium_feature_list");
        dataSb.append(",");
        dataSb.append("file_upload_size_limit");
        dataSb.append(",");
        dataSb.append("application_attributes");
        dataSb.append(",");
        dataSb.append("emoji_hash");

        Logger.i("additionalData : " + dataSb.toString());
        return dataSb.toString();
    }

    /**
     * Builds the user agent string from the core version and the registered extensions.
     * @return user agent string
     */
    static String makeExUserAgentString() {
        // Starts with the core segment and then adds one segment per registered extension. For
        // example, version "3.1.4" plus UIKit at version X gives "Android/c3.1.4/uX". Extension
        // order follows ConcurrentHashMap iteration, not the order of registration.
        StringBuilder sb = new StringBuilder("Android");
        sb.append("/");
        sb.append(ExtensionFrom.Core.getValue(getSDKVersion()));
        for (Object key : exUserAgent.keySet()) {
            ExtensionFrom extension = (ExtensionFrom) key;
            String version = (String) exUserAgent.get(extension);
            sb.append("/");
            sb.append(extension.getValue(version));
        }
        return sb.toString();
    }

    /**
     * Class which handles network connectivity status.
     */

    static class NetworkReceiver extends BroadcastReceiver {
        /**
         * Stays false until the first broadcast arrives, and afterwards reflects the most recent
         * broadcast. isConnected exposes it.
         */
        private boolean connected = false;
        private final ConnectivityManager cm;

        public NetworkReceiver(ConnectivityManager cm) {
            this.cm = cm;
        }

        /**
         * When a network is connected, a reconnect is attempted only if the app counts as active
         * and the socket is not connected. When there is no network, recovery is flagged, and an
         * OPEN connection is torn down together with pending HTTP work.
         */
        @Override
        public void onReceive(final Context context, Intent intent) {
            NetworkInfo activeNetwork = null;
            // If the query throws, activeNetwork stays null, so the broadcast is handled exactly
            // like a loss of network.
            try {
                activeNetwork = cm.getActiveNetworkInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (activeNetwork != null && activeNetwork.isConnected()) {
                // Both conditions are sampled once, here, at broadcast time. The background task
                // below does not check them again.
                final boolean disconnected = !SocketManager.getInstance().isConnected();
                boolean isActive = SendBird.isActive();
                Logger.d("isActive : %s, disconnected : %s", isActive, disconnected);

                connected = true;

                if (isActive && disconnected) {
                    // Creates a fresh single-thread executor for every qualifying broadcast. This
                    // keeps the reconnect attempt off the thread that delivers the broadcast.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Logger.d("network aware: %s", getNetworkAwarenessReconnection());
                                // The awareness flag is read again inside the task, so a change
                                // made after the broadcast but before the task runs is still
                                // honoured.
                                if (getNetworkAwarenessReconnection()) {
                                    SocketManager.getInstance().reconnectIfNeeded(true);
                                }
                            } catch (RuntimeException e) {
                                Logger.e(e);
                            }
                        }
                    });
                }
            } else {
                connected = false;

                // The socket is flagged for recovery on every loss of network, even when it is not
                // currently open.
                SocketManager.getInstance().setNeedsToRecoverConnection();

                // Teardown happens only from OPEN. It disconnects with false (public disconnect
                // passes true), stops the typing watchdog, cancels in-flight API requests and
                // evicts pooled HTTP connections.
                if (getConnectionState() == ConnectionState.OPEN) {
                    SocketManager.getInstance().disconnect(false, null);
                    stopWatchdog();

                    APIClient.getInstance().cancelAllRequests();
                    APIClient.getInstance().evictAllConnections();
                }
            }
        }

        public boolean isConnected() {
            return connected;
        }
    }

    /**
     * Bound to the main looper when the class loads, so every post through it runs on the Android
     * main thread.
     */
    private final static Handler sUIThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * When this is false, isActive always returns true. Every full init sets it back to true.
     */
    private static boolean mIsTrackingApplicationState = true;
    /**
     * Starts as BACKGROUND, so while tracking is on, isActive is false until
     * setAppState(FOREGROUND) succeeds.
     */
    private final static AtomicReference appState = new AtomicReference(AppState.BACKGROUND);
    /**
     * Keys are ExtensionFrom values and values are version strings. makeExUserAgentString reads
     * it.
     */
    private final static Map exUserAgent = new ConcurrentHashMap<ExtensionFrom, String>();
    /**
     * Backs the NEW_THREAD option. Because it is a cached pool, consecutive callbacks may run on
     * different threads and in no fixed order.
     */
    private final static ExecutorService uiThreadExecutor = Executors.newCachedThreadPool();

    private static String ekey = "";

    ///////////////////////////////////////////////////////////////////////////
    //// LocalCaching
    ///////////////////////////////////////////////////////////////////////////
    private static SendBird sInstance;
    /**
     * Makes sure the cached channels and messages are loaded into memory once per cycle.
     * stopLocalCachingJobs clears it when the memory cache is dropped, so the next start loads
     * from the database again.
     */
    private final static AtomicBoolean dbLoaded = new AtomicBoolean(false);
    /**
     * Set by init. setupLocalCache forces it back to false when opening the database fails.
     */
    private static boolean useLocalCaching;
    /**
     * Declared volatile because the caching path writes it from a background task, while readers
     * go through the synchronized isInitialized().
     */
    private static volatile boolean isInitialized = false;

    /**
     * Static tunables that the rest of the SDK reads. Only the two timeouts have setters in this
     * class.
     */
    public abstract static class Options {
        public enum ThreadOption {
            UI_THREAD,
            NEW_THREAD,
            HANDLER
        }

        static boolean useMemberAsMessageSender = true;
        /**
         * Decides where runOnUIThread sends callbacks. With HANDLER and no mHandlerForThreadOption
         * set, callbacks are dropped without any error.
         */
        static ThreadOption mThreadOption = ThreadOption.UI_THREAD;
        static Handler mHandlerForThreadOption;
        /**
         * Defaults apply until a setter changes them. A non-positive value passed to a setter puts
         * the default of 10 back.
         */
        static int connectionTimeout = 10;
        static int authenticationTimeout = 10;
        static int typingIndicatorThrottle = 1000;
        static int wsResponseTimeoutSec = 10;
        static boolean includePollDetails = false;

        /**
         * Set the value for connection timeout
         * @param timeout value of timeout
         */
        public static void setConnectionTimeout(int timeout) {
            // Non-positive values are replaced, not rejected. For example, 0 becomes 10, -5
            // becomes 10 and 30 stays 30.
            if (timeout > 0) {
                connectionTimeout = timeout;
            } else {
                connectionTimeout = 10;
            }
        }

        /**
         * Set the value for authentication timeout
         * @param timeout value of timeout
         */
        public static void setAuthenticationTimeout(int timeout) {
            // Follows the same rule as the connection timeout: 0 or a negative value becomes 10,
            // and a positive value is stored as given.
            if (timeout > 0) {
                authenticationTimeout = timeout;
            } else {
                authenticationTimeout = 10;
            }
        }
    }

    /**
     * Only two states exist, and setAppState can only flip between them.
     */
    enum AppState {
        FOREGROUND,
        BACKGROUND
    }

    /**
     * Other SDKs extending the feature of Core SDK uses this enum to initialize the SendBird SDK.
     */
    enum ExtensionFrom {
        /**
         * Initializes as default.
         */
        None("none", ""),

        /**
         * Core SDK.
         */
        Core("core", "c"),

        /**
         * SyncManager extension SDK.
         */
        SyncManager("sb_syncmanager", "s"),

        /**
         * UIKit extension SDK.
         */
        UIKit("sb_uikit", "u");

        /**
         * from() matches against this key exactly and case-sensitively.
         */
        private String key;
        /**
         * getValue puts this prefix in front of a version. For example, SyncManager with "1.0"
         * gives "s1.0".
         */
        private String shortCut;

        private ExtensionFrom(String key, String shortCut) {
            this.key = key;
            this.shortCut = shortCut;
        }

        /**
         * Returns extension value
         * @return extension value
         */
        public String getValue(String version) {
            return shortCut + version;
        }

        /**
         * Get the ExtensionFrom value for the given key.
         */
        public static ExtensionFrom from(String key) {
            // Scans the values linearly. An unknown key, or a null one, since equals(null) is
            // false, falls through to None.
            for (ExtensionFrom item : values()) {
                if (item.key.equals(key)) {
                    return item;
                }
            }

            return None;
        }
    }

    static int getMaxUnreadMessageCountOnSuperGroup() {
        return Connection.getConnectionConfig().getMaxUnreadCountOnSuperGroup();
    }

    /**
     * A null runnable is ignored. Every option posts asynchronously, so even a caller already on
     * the main thread sees the callback run only after it returns.
     */
    public static void runOnUIThread(Runnable r) {
        if (r == null) return;

        switch (SendBird.Options.mThreadOption) {
            case NEW_THREAD:
                uiThreadExecutor.submit(r);
                break;

            case HANDLER:
                if (Options.mHandlerForThreadOption != null) {
                    Options.mHandlerForThreadOption.post(r);
                }
                break;

            case UI_THREAD:
            default:
                if (sUIThreadHandler != null) {
                    sUIThreadHandler.post(r);
                }
        }
    }

    /**
     * The null check happens at call time, and the same reference is passed to nonNullRunnable.run
     * later. When obj is null, nothing is posted, which is how optional handlers are skipped.
     */
    static void runOnUIThreadIfNotNull(final Object obj, final NonNullRunnable nonNullRunnable) {
        if (obj != null) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    nonNullRunnable.run(obj);
                }
            });
        }
    }

    /**
     * Returns Android API level.
     * @return Android API level
     */
    public static String getOSVersion() {
        // Returns the API level as a decimal string, for example "30".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Gets SendBird app Id.
     * @return SendBird app Id.
     */
    public static String getApplicationId() {
        // Throws through getInstance before init. After that it returns the current id, which may
        // still be the old one if a switch was refused.
        return getInstance().mAppId;
    }

    /**
     * Returns false and leaves the id unchanged unless the connection is CLOSED. Callers in init
     * and onCompleted ignore the result and disconnect right after.
     */
    private boolean setNewApplicationId(String newAppId) {
        // the app Id can only be changed while the connection is closed.
        boolean ret = false;
        if (SendBird.getConnectionState() == ConnectionState.CLOSED) {
            setAppId(newAppId);
            ret = true;
        }
        return ret;
    }

    private void setAppId(String appId) {
        mAppId = appId;
    }

    /**
     * Position 1 makes Conscrypt the most preferred provider. insertProviderAt does nothing if the
     * provider is already installed. Every failure is caught so init continues, and the messages
     * go to System.out, not Logger.
     */
    private static void initConscrypt() {
        // Try to insert the Conscrypt security provider
        try {
            Security.insertProviderAt(Conscrypt.newProvider(), 1);
        } catch (NoClassDefFoundError er) {
            System.out.println("[SendBird] To enable TLS 1.3, do not exclude conscrypt from your build.gradle");
            er.printStackTrace();
        } catch (Throwable th) {
            System.out.println("[SendBird] TLS 1.3 might be disabled for some unknown reason.");
            th.printStackTrace();
        }
    }

    /**
     * Every accessor for instance state funnels through here, so all of them throw a
     * RuntimeException before the first init.
     */
    @NonNull
    protected static SendBird getInstance() {
        if (sInstance == null) {
            Logger.e("SendBird instance hasn't been initialized. Try SendBird.init().");
            throw new RuntimeException("SendBird instance hasn't been initialized.");
        }

        return sInstance;
    }

    /**
     * Synchronized on the class, the same monitor init holds, so it never observes a value halfway
     * through init's own steps.
     */
    static synchronized boolean isInitialized() {
        return isInitialized;
    }

    /**
     * if SendBird uses local caching, pass true on useCaching parameter.
     */
    public static synchronized void init(String appId, final Context context,
                                         final boolean useCaching, final InitResultHandler handler) {
        // Validated before any state changes, so a missing handler leaves a previous
        // initialization untouched.
        if (handler == null) {
            Logger.e("InitResultHandler is a required parameter to initialize SDK");
            throw new IllegalArgumentException("InitResultHandler must be set");
        }

        // The old id is read only when initialization has completed. Otherwise it stays null,
        // which later disables the app-id switch.
        String currentAppId = null;
        if (isInitialized()) {
            currentAppId = getApplicationId();
        }

        // Full init is skipped only for the same non-empty id, the same caching mode and completed
        // initialization. For example, after init("A", false), calling init("A", ctx, false, h)
        // just posts onInitSucceed, while init("B", …) or a change of caching mode runs
        // everything. isEmpty short-circuits, so a null appId never reaches equals.
        boolean needsInit = TextUtils.isEmpty(appId)
                || !appId.equals(currentAppId)
                || useCaching != isUsingLocalCaching()
                || !isInitialized();

        if (!needsInit) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    handler.onInitSucceed();
                }
            });

            return;
        }

        // Cleared first so that connect throws while re-initialization is in progress. In caching
        // mode it stays false until the database work finishes in the background.
        isInitialized = false;

        // The instance is created only on the first full init. Later inits reuse it and change the
        // id through setNewApplicationId instead.
        if (sInstance == null) {
            sInstance = new SendBird(appId, context.getApplicationContext());

            SendBird sb = sInstance;
            // Lifecycle callbacks can only be registered when the application context is an
            // Application, and they are registered once, together with the instance.
            if (sb.mAppContext instanceof Application) {
                ((Application) sb.mAppContext).registerActivityLifecycleCallbacks(sb.applicationHandler);
            }
        }

        // initialize APIClient.
        APIClient.init(context.getApplicationContext());

        // initialize LocalCachePrefs
        LocalCachePrefs.init(context.getApplicationContext());

        // Set before setupLocalCache starts, so isUsingLocalCaching is already true while the
        // database opens. The failure path sets it back to false.
        setUseLocalCaching(useCaching);
        if (useCaching) {
            // Returns immediately. The handler is called later by the background task, and
            // isInitialized stays false until then.
            setupLocalCache(context, appId, handler);
        } else {
            // local caching is off, so remove any cached data.
            clearCachedData(context, null);

            // The switch happens only when a previous non-empty id differs. If the connection is
            // not CLOSED at this point, setNewApplicationId refuses, the id stays the old one, and
            // the socket is still disconnected.
            if (currentAppId != null && currentAppId.length() > 0 && !currentAppId.equals(appId)) {
                getInstance().setNewApplicationId(appId);
                SocketManager.getInstance().disconnect(true, null);
            }
        }

        // Every full init restores both flags to true, which overrides any earlier settings.
        mIsTrackingApplicationState = true;
        sInstance.mIsNetworkAwarenessReconnection = true;

        // isInitialized is set before success is posted, so the handler can call connect right
        // away. In caching mode, success or failure is reported from setupLocalCache instead.
        if (!useCaching) {
            isInitialized = true;
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    handler.onInitSucceed();
                }
            });
        }
    }

    /**
     * Opens the database on a new single-thread executor. On completion it reconciles the stored
     * app id and marks initialization done. On any exception it falls back to non-caching mode,
     * deletes the cache and reports failure. Initialization is marked complete on both paths.
     */
    private static void setupLocalCache(final Context context, final String appId,
                                        final InitResultHandler handler) {
        ExecutorService es = Executors.newSingleThreadExecutor();

        es.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    DB.getDB().open(context.getApplicationContext(), new DBInitHandler() {
                        @Override
                        public void onCreate(SQLiteDatabase db) {
                            Logger.d(">> SendBird database onCreate");
                        }

                        @Override
                        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                            Logger.d(">> onUpgrade, oldVersion=%s, newVersion=%s", oldVersion, newVersion);

                            // A schema upgrade is reported to the caller as onMigrationStarted,
                            // through the usual callback dispatch.
                            runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (handler != null) handler.onMigrationStarted();
                                }
                            });
                        }

                        @Override
                        public void onOpened(SQLiteDatabase db) {
                            Logger.d(">> SendBird database has been opened");
                        }

                        @Override
                        public void onStarted() {
                            Logger.d(">> SendBird database onStarted");
                        }

                        @Override
                        public void onCompleted() {
                            Logger.d(">> SendBird database onCompleted");
                            // The id persisted by the previous successful init is used to detect a
                            // change of application since the cache was built.
                            String prevAppId = LocalCachePrefs.getString("KEY_CURRENT_APPID");
                            if (!TextUtils.isEmpty(prevAppId) && !prevAppId.equals(appId)) {
                                Logger.w("-- The previous app id and current app id is not matched.");

                                // Follows the same order as the non-caching path: the id switch is
                                // attempted first, and it takes effect only when the connection is
                                // CLOSED, then the socket is disconnected.
                                getInstance().setNewApplicationId(appId);
                                SocketManager.getInstance().disconnect(true, null);
                            }
                            // Stores the instance's current id for the comparison on the next
                            // launch.
                            LocalCachePrefs.putString("KEY_CURRENT_APPID", sInstance.mAppId);
                            // Set before success is posted, so the handler may connect
                            // immediately.
                            isInitialized = true;

                            runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (handler != null) handler.onInitSucceed();
                                }
                            });
                        }
                    });
                } catch (final Exception e) {
                    // Any exception from DB.open, including one thrown after the handler has
                    // started running, ends up here.
                    Logger.w("++ Changing to useLocalCache=false mode from exception:\n%s", Log.getStackTraceString(e));
                    // This must come before clearCachedData. Otherwise useLocalCaching &&
                    // isInitialized() could refuse the deletion.
                    setUseLocalCaching(false);
                    clearCachedData(context, new CompletionHandler() {
                        @Override
                        public void onResult(SendBirdException clearException) {
                            // The clear result is ignored. Initialization is still marked
                            // complete, so the SDK can be used without caching even though the
                            // handler receives onInitFailed wrapping the original exception with
                            // code 800700.
                            isInitialized = true;

                            runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (handler != null) {
                                        handler.onInitFailed(new SendBirdException(e, 800700));
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Does nothing when caching is off or no user is set. isLoggedOut goes through getInstance, so
     * this throws before init. The in-memory load runs once per cycle whatever e is, while sync
     * and auto-resend start only when e is null.
     */
    static void startLocalCachingJobs(SendBirdException e) {
        Logger.d("startLocalCachingJobs. exception: %s", Log.getStackTraceString(e));
        if (!isUsingLocalCaching() || isLoggedOut()) {
            return;
        }

        if (!dbLoaded.get()) {
            // load local messages.
            Logger.d("loading from db");

            // Channels, then local messages, then auto-resend registrations are loaded before
            // dbLoaded is set, so a concurrent caller may still see false while loading is under
            // way.
            ChannelDataSource.getInstance().loadAll();

            MessageDataSource.getInstance().loadAllLocalMessages();
            MessageAutoResender.INSTANCE.loadAutoResendRegisteredMessages();

            dbLoaded.set(true);
        }

        // A non-null e still leaves the cached data loaded, but no server sync or resend is
        // started.
        if (e == null) {
            ChannelSyncManager.INSTANCE.syncChannels$sendbird_release();
            MessageSyncManager.INSTANCE.start();
            MessageAutoResender.INSTANCE.onConnected();
        }
    }

    /**
     * onDisconnected is always called. MEMORY_ONLY and DB_AND_MEMORY drop the memory caches and
     * reset dbLoaded. DB_ONLY and DB_AND_MEMORY stop syncing, cancel resends, clear the tables and
     * preferences, then fire cacheClearDoneRunnable. Any other value only does the first step.
     */
    static void stopLocalCachingJobs(final ClearCache clearCache) {
        Logger.d("stopLocalCachingJobs() clearCache=%s", clearCache);

        MessageAutoResender autoResender = MessageAutoResender.INSTANCE;
        autoResender.onDisconnected();

        if (clearCache == ClearCache.MEMORY_ONLY || clearCache == ClearCache.DB_AND_MEMORY) {
            ChannelDataSource.getInstance().clearMemoryCache();
            MessageDataSource.getInstance().clearMemoryCache();
            PollDataSource.INSTANCE.clearMemoryCache();
            dbLoaded.set(false);
        }

        if (clearCache == ClearCache.DB_ONLY || clearCache == ClearCache.DB_AND_MEMORY) {
            // Syncing stops before the tables are cleared, so no new rows are written after the
            // clear.
            ChannelSyncManager.INSTANCE.dispose();
            MessageSyncManager.INSTANCE.stop();

            Logger.d("clearing db caches.");

            autoResender.cancelAll();

            ChannelDataSource.getInstance().clearDb();
            MessageDataSource.getInstance().clearDb();
            PollDataSource.INSTANCE.clearDb();

            LocalCachePrefs.clearAll();

            // Runs only if a hook was set when the clear finished, and it goes through the
            // configured callback thread.
            runOnUIThreadIfNotNull(cacheClearDoneRunnable, new NonNullRunnable() {
                @Override
                public void run(Object obj) {
                    run((Runnable) obj);
                }

                public void run(Runnable runnable) {
                    cacheClearDoneRunnable.run();
                }
            });
        }
    }

    /**
     * An optional hook fired after a database-level cache clear. When it is null, nothing is
     * notified.
     */
    static Runnable cacheClearDoneRunnable = null;

    /**
     * Clears the local cache. Should be called before initializing the SDK.
     * @param context The application context
     */
    public static void clearCachedData(final Context context, final CompletionHandler handler) {
        // Refuses only when caching is on and initialization has completed. The refusal reaches
        // the handler as code 800700, or is silent when the handler is null.
        boolean illegalStateFound = useLocalCaching && isInitialized();
        if (illegalStateFound) {
            final String errorMessage = "clearCachedData() should be called before initializing the SDK.";
            Logger.w(errorMessage);

            // returns an error.
            runOnUIThreadIfNotNull(handler, new NonNullRunnable() {
                @Override
                public void run(Object obj) {
                    run((CompletionHandler) obj);
                }

                public void run(CompletionHandler handler) {
                    handler.onResult(new SendBirdException(errorMessage, 800700));
                }
            });

            return;
        }

        // The work runs on a new thread, and preferences are cleared before the database file is
        // deleted.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Final holders let the anonymous callback read results that the try block writes.
                final AtomicReference<SendBirdException> exception = new AtomicReference<>();
                final AtomicBoolean result = new AtomicBoolean();
                try {
                    LocalCachePrefs.clearAll();
                    result.set(DB.deleteDatabase(context));
                } catch (Exception e) {
                    exception.set(new SendBirdException(e));
                    result.set(false);
                }

                runOnUIThreadIfNotNull(handler, new NonNullRunnable() {
                    @Override
                    public void run(Object obj) {
                        run((CompletionHandler) obj);
                    }

                    public void run(CompletionHandler handler) {
                        // For example, deleteDatabase returns false without an exception, so a
                        // generic 800700 error is created. When it throws, the wrapped exception
                        // is reported. When it returns true, onResult(null) is called.
                        if (!result.get() && exception.get() == null) {
                            final String errorMessage = "Failed to clear cached data.";
                            exception.set(new SendBirdException(errorMessage, 800700));
                        }
                        handler.onResult(result.get() ? null : exception.get());
                    }
                });
            }
        });
    }

    /**
     * Initializes with application specific ID.
     * This method should be called before all the other operations.
     * Note: Call this method when your app is launched.
     * @param appId The SendBird application ID
     */
    public static boolean init(String appId, final Context context) {
        // Always initializes without caching, using a no-op handler. Returns true when there was
        // no prior id or the id is unchanged. For example, if the app was initialized with "A" and
        // is OPEN, init("B") is refused by setNewApplicationId, getApplicationId stays "A", and
        // the method returns false.
        boolean isChangedApp;
        String currentAppId = null;

        if (isInitialized()) {
            currentAppId = getApplicationId();
        }

        // Because caching is off, isInitialized is already true when this call returns, so the id
        // check below sees final state.
        init(appId, context, false, new DummyInitHandler());

        if (currentAppId != null) {
            if (currentAppId.equals(appId)) {
                isChangedApp = true;
            } else {
                // check if the app Id was successfully changed.
                isChangedApp = appId.equals(getApplicationId());
            }
        } else {
            isChangedApp = true;
        }

        return isChangedApp;
    }

    public static boolean isUsingLocalCaching() {
        return useLocalCaching;
    }

    /**
     * Called by init, and by setupLocalCache when the database cannot be opened.
     */
    static void setUseLocalCaching(boolean enable) {
        useLocalCaching = enable;
    }

    /**
     * Lets the two-argument init meet the non-null handler requirement of the full init.
     */
    private static class DummyInitHandler implements InitResultHandler {
        @Override
        public void onInitSucceed() {
            // do nothing.
        }

        @Override
        public void onInitFailed(SendBirdException e) {
            // do nothing.
        }

        @Override
        public void onMigrationStarted() {
            // do nothing.
        }
    }
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Sets the application state.
     * @return true if the state has been changed.
     */
    static synchronized boolean setAppState(AppState state) {
        // Succeeds only on a real transition. For example, from BACKGROUND,
        // setAppState(FOREGROUND) returns true, and calling it again returns false because the
        // expected BACKGROUND no longer matches.
        Logger.d("setAppState. current : " + appState + ", set : " + state);
        return appState.compareAndSet((state == AppState.BACKGROUND ? AppState.FOREGROUND : AppState.BACKGROUND), state);
    }

    /**
     * Returns whether the app is regarded as active.
     * @return true if the app state is not tracked or the app is in the foreground.
     */
    static boolean isActive() {
        // NetworkReceiver uses this to decide whether to reconnect. With tracking off, the app
        // always counts as active.
        Logger.d("tracking : %s, state : %s", mIsTrackingApplicationState, appState);
        if (mIsTrackingApplicationState)
            return appState.get() == AppState.FOREGROUND;
        return true;
    }

    /**
     * Gets the status for automated tracking of the application state. Default is <b>true</b>.
     * @return true if the SDK automatically tracks the state of the application
     */
    public static boolean getAutoBackgroundDetection() {
        return mIsTrackingApplicationState;
    }

    /**
     * This method gets a boolean value related with network awareness reconnection.
     * @return true if SDK will reconnect to the server when connected network will be on.
     */
    public static boolean getNetworkAwarenessReconnection() {
        // Throws before init because it goes through getInstance.
        return getInstance().mIsNetworkAwarenessReconnection;
    }

    /**
     * Returns connection state.
     * @return current connection state.
     */
    @NonNull
    public static ConnectionState getConnectionState() {
        // Reports CLOSED before any instance exists, so it can be called before init without
        // throwing.
        if (sInstance == null) {
            return ConnectionState.CLOSED;
        }

        return SocketManager.getInstance().getConnectionState();
    }

    /**
     * Connects to the SendBird server with the given user ID.
     * @param userId The user ID
     * @param handler A void callback with a User instance and SendBirdException instance
     * @see #connect(String, ConnectHandler)
     */
    public static void connect(@NonNull String userId, @Nullable ConnectHandler handler) {
        // Forwards with no access or session token.
        _connect(userId, null, null, null, handler);
    }

    /**
     * Connects to the SendBird server with the given user ID and an access token.
     * @param userId The user ID
     * @param accessToken The login token
     * @param handler A void callback with a User instance and SendBirdException instance
     * @see #connect(String, ConnectHandler)
     */
    public static void connect(@NonNull String userId, @Nullable String accessToken, @Nullable ConnectHandler handler) {
        // Same as the one-argument form, plus an access token that may be null.
        _connect(userId, accessToken, null, null, handler);
    }

    /**
     * for internal use
     */
    private static void _connect(@NonNull String userId, @Nullable String accessToken,
                                 @Nullable String sessionTokenKey, @Nullable String sessionToken, @Nullable ConnectHandler handler) {
        Logger.d("-- isInitialized=%s", isInitialized());

        // Also throws while the caching path is still opening the database, because isInitialized
        // stays false until that finishes.
        if (!isInitialized()) {
            Logger.e("SendBird instance hasn't been initialized. Try SendBird.init().");
            throw new RuntimeException("SendBird instance hasn't been initialized.");
        }

        SocketManager.getInstance().connect(userId, accessToken, sessionTokenKey, sessionToken, handler);
    }

    public static boolean reconnect() {
        return SocketManager.getInstance().reconnect(false);
    }

    static SessionHandler getSessionHandler() {
        getInstance();
        return null;
    }

    /**
     * Adds a ChannelHandler to manage channel events specific to a channel.
     * @param key A user-defined key to discern a ChannelHandler
     * @param handler The ChannelHandler that handles receiving messages.
     */
    public static void addChannelHandler(String key, ChannelHandler handler) {
        // The call is logged before validation. A missing key or handler is dropped without any
        // error.
        Logger.d("id: %s, handler: %s", key, handler);

        if (key == null || key.length() == 0 || handler == null) {
            return;
        }

        EventController.getInstance().addChannelHandler(key, handler);
    }

    /**
     * Removes a ChannelHandler identified by a unique handler ID.
     * @param key A user-defined key to discern a ChannelHandler to remove
     */
    public static ChannelHandler removeChannelHandler(String key) {
        // Returns null for a null or empty key without consulting EventController. Otherwise it
        // returns whatever EventController removed.
        ChannelHandler removedHandler = null;
        if (key != null && key.length() != 0) {
            /**
             * removes the channel handler.
             */
            removedHandler = EventController.getInstance().removeChannelHandler(key);
        }
        return removedHandler;
    }

    /**
     * Removes all ChannelHandler objects from the SendBird main.
     */
    public static void removeAllChannelHandlers() {
        EventController.getInstance().removeAllChannelHandlers();
    }

    /**
     * Removes all UserEventHandler objects from the SendBird main.
     */
    public static void removeAllUserEventHandlers() {
        // Unlike channel handlers, these live on the instance, so this throws before init.
        getInstance().mUserEventHandlers.clear();
    }

    /**
     * Adds a ConnectionHandler to manage current connection status and reconnection process.
     * @param key A user-defined key to discern a ConnectionHandler
     * @param handler The ConnectionHandler that handles receiving messages.
     */
    public static void addConnectionHandler(String key, ConnectionHandler handler) {
        // Uses the same validation as channel handlers, but the registration is stored in
        // SocketManager.
        Logger.d("id: %s, handler: %s", key, handler);

        if (key == null || key.length() == 0 || handler == null) {
            return;
        }

        SocketManager.getInstance().addConnectionHandler(key, handler);
    }

    /**
     * Removes a ConnectionHandler identified by a unique handler ID.
     * @param key A user-defined key to discern a ConnectionHandler to remove
     */
    public static ConnectionHandler removeConnectionHandler(String key) {
        // Returns null for a null or empty key without touching SocketManager.
        ConnectionHandler removedHandler = null;
        if (key != null && key.length() != 0) {
            removedHandler = SocketManager.getInstance().removeConnectionHandler(key);
        }
        return removedHandler;
    }

    /**
     * Removes all ConnectionHandler objects from the SendBird main.
     */
    public static void removeAllConnectionHandlers() {
        SocketManager.getInstance().removeAllConnectionHandlers();
    }

    /**
     * Disconnects from the SendBird server.
     */
    public static void disconnect(@Nullable DisconnectHandler disconnectHandler) {
        // Passes true, while the network-loss path passes false. The handler may be null.
        SocketManager.getInstance().disconnect(true, disconnectHandler);
    }

    /**
     * Returns the meta data related to the app.
     */
    @NonNull
    public static AppInfo getAppInfo() {
        return Connection.getAppInfo();
    }

    /**
     * Invoked when a connect call ends.
     */
    public interface ConnectHandler {
        /**
         * Callback method of a connect call.
         * @param user The User instance which has logged in.
         * @param e A SendBirdException object. Provides details of an error, if one occurs.
         */
        void onConnected(@Nullable User user, @Nullable SendBirdException e);
    }

    /**
     * Gets the current logged in user.
     * @return Current logged in user
     */
    @Nullable
    public static User getCurrentUser() {
        // Throws before init, and returns null while no user is connected.
        return getInstance().mCurrentUser;
    }

    static void setCurrentUser(User user) {
        getInstance().mCurrentUser = user;
    }

    /**
     * startLocalCachingJobs uses this to skip cache work when no user is set.
     */
    static boolean isLoggedOut() {
        return getCurrentUser() == null;
    }

    /**
     * Updates a user's nickname and profile URL.
     * @param userNickname The desired user nickname
     * @param profileUrl The desired profile URL
     * @param handler A void callback with a SendBirdException instance
     */
    public static void updateCurrentUserInfo(@Nullable final String userNickname, @Nullable final String profileUrl, @Nullable final UserInfoUpdateHandler handler) {
        // The public form leaves discovery keys and preferred languages as null.
        updateCurrentUserInfo(userNickname, profileUrl, null, null, handler);
    }

    /**
     * Updates a user's nickname, profile URL, discovery keys, and prefer languages.
     *
     * @param userNickname The desired user nickname
     * @param profileUrl The desired profile URL
     * @param discoveryKeys The desired discovery keys
     * @param preferredLanguages The desired prefer languages
     * @param handler A void callback with a SendBirdException instance
     */
    private static void updateCurrentUserInfo(
            @Nullable final String userNickname,
            @Nullable final String profileUrl,
            @Nullable final List<String> discoveryKeys,
            @Nullable final List<String> preferredLanguages,
            @Nullable final UserInfoUpdateHandler handler) {
        // The request runs as an APITaskQueue job. call() performs the update and then copies the
        // returned fields onto the current User. onResultForUiThread reports only the error.
        APITaskQueue.addTask(new JobResultTask<JsonElement>() {
            @Override
            public JsonElement call() throws SendBirdException, UnsupportedEncodingException {
                JsonElement result =
                        APIClient.getInstance().updateUserInfo(userNickname, profileUrl, discoveryKeys, preferredLanguages);

                // The response must be a JSON object. Only the keys it actually contains overwrite
                // the local nickname or profile URL.
                JsonObject json = result.getAsJsonObject();
                User me = getCurrentUser();

                if (json.has("nickname")) {
                    me.setNickname(json.get("nickname").getAsString());
                }

                if (json.has("profile_url")) {
                    me.setProfileUrl(json.get("profile_url").getAsString());
                }

                // The whole response object is handed over, so the preferred languages are read
                // from it directly.
                me.parsePreferredLanguages(json);

                return result;
            }

            @Override
            public void onResultForUiThread(JsonElement result, SendBirdException e) {
                // The handler is optional, and the JSON result is not passed on, only the error or
                // null.
                if (handler != null)  {
                    handler.onUpdated(e);
                }
            }
        });
    }

    public interface UserInfoUpdateHandler {
        /**
         * Callback method of a updateCurrentUserInfo call.
         * @param e
         *     A SendBirdException object. Provides details of an error, if one occurs.
         */
        void onUpdated(@Nullable SendBirdException e);
    }

    /**
     * Gets the change logs of the channels since the provided token.
     *
     * @param token A token for loading change logs after the token.
     * @param params A set of members to get the change logs, user id is required.
     * @param handler A void callback with the channels which have changed, the channels which have been deleted, a boolean
     * parameter to show whether the result has more changes, next token, and a SendBirdException object
     */
    public static void getMyGroupChannelChangeLogsByTokenWithParams(@Nullable final String token,
                                                                    @Nullable final GroupChannelChangeLogsParams params,
                                                                    @Nullable final GetMyGroupChannelChangeLogsHandler handler) {
        // With null params, no request is queued. The handler receives error 800110 and everything
        // else empty.
        if (params == null) {
            if (handler != null) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResult(null, null, false, null, new SendBirdException("Invalid arguments.", 800110));
                    }
                });
            }
            return;
        }

        // The token form passes a null timestamp, so only one of the two cursors is ever set.
        getMyGroupChannelChangeLogs(token, null, params.getCustomTypes(), params.shouldIncludeEmpty(), params.shouldIncludeFrozen(), handler);
    }

    /**
     * Gets the change logs of the channels since the provided timestamp.
     *
     * @param ts The token of oldest channel change while loading change logs after the token.
     * @param params A set of members to get the change logs, user id is required.
     * @param handler A void callback with the channels which have changed, the channels which have been deleted, a boolean
     * parameter to show whether the result has more changes, next token, and a SendBirdException object
     */
    public static void getMyGroupChannelChangeLogsByTimestampWithParams(long ts,
                                                                        @Nullable final GroupChannelChangeLogsParams params,
                                                                        @Nullable final GetMyGroupChannelChangeLogsHandler handler) {
        if (params == null) {
            if (handler != null) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResult(null, null, false, null, new SendBirdException("Invalid arguments.", 800110));
                    }
                });
            }
            return;
        }

        // The timestamp form passes a null token. The long is boxed so the shared method can tell
        // whether it is absent.
        getMyGroupChannelChangeLogs(null, ts, params.getCustomTypes(), params.shouldIncludeEmpty(), params.shouldIncludeFrozen(), handler);
    }

    private static void getMyGroupChannelChangeLogs(@Nullable final String token, @Nullable final Long ts,
                                                    @Nullable final List<String> customTypes,
                                                    final boolean includeEmptyChannel,
                                                    final boolean includeFrozenChannel,
                                                    @Nullable final GetMyGroupChannelChangeLogsHandler handler) {
        // Every failure, including argument validation, is caught inside call() and reported
        // through the handler. call() itself always returns true.
        APITaskQueue.addTask(new JobTask() {
            @Override
            public Boolean call() {
                try {
                    // A negative timestamp is rejected before any request and goes through the
                    // same catch as request failures.
                    if (ts != null && ts < 0) {
                        throw new SendBirdException("Invalid Arguments.", 800110);
                    }

                    // Removes duplicate custom types while keeping first-occurrence order, so
                    // ["a","b","a"] becomes ["a","b"]. A null list stays null.
                    List<String> types = customTypes != null ? new ArrayList<>(new LinkedHashSet<>(customTypes)) : customTypes;
                    GroupChannelChangeLogsParams params = new GroupChannelChangeLogsParams(types, includeEmptyChannel, includeFrozenChannel);
                    JsonObject json = APIClient.getInstance().getMyGroupChannelChangeLogs(token, ts, params).getAsJsonObject();

                    JsonArray jsonUpdated = json.get("updated").getAsJsonArray();
                    final List<GroupChannel> updatedChannels = new ArrayList<>();
                    for (int i = 0; i < jsonUpdated.size(); ++i) {
                        // Each entry is turned into a GroupChannel by ChannelDataSource.apply with
                        // false. The list is then upserted as one batch, and only when it is
                        // non-empty.
                        updatedChannels.add((GroupChannel) ChannelDataSource.getInstance().apply(BaseChannel.ChannelType.GROUP, jsonUpdated.get(i), false));
                    }
                    if (!updatedChannels.isEmpty()) {
                        ChannelDataSource.getInstance().upsertAll(updatedChannels);
                    }

                    // "deleted" holds channel URL strings, and they are removed from the local
                    // store only when the list is non-empty.
                    JsonArray jsonDeleted = json.get("deleted").getAsJsonArray();
                    final List<String> deletedChannelUrls = new ArrayList<>();
                    for (int i = 0; i < jsonDeleted.size(); ++i) {
                        deletedChannelUrls.add(jsonDeleted.get(i).getAsString());
                    }
                    if (!deletedChannelUrls.isEmpty()) {
                        ChannelDataSource.getInstance().deleteAll(deletedChannelUrls);
                    }

                    // JsonObject.get returns null for a missing key. A response without "has_more"
                    // or "next" therefore throws here and reaches the handler as an error, but
                    // only after the cache updates above have already been applied.
                    // A JSON null "next" (no further changes) gives a null token.
                    final boolean hasMore = json.get("has_more").getAsBoolean();
                    final String nextToken = json.get("next").isJsonNull() ? null : json.get("next").getAsString();

                    // The cache is written before the callback is posted, so the handler sees the
                    // updated local state.
                    if (handler != null) {
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                handler.onResult(updatedChannels, deletedChannelUrls, hasMore, nextToken, null);
                            }
                        });
                    }

                } catch (final Exception e) {
                    if (handler != null) {
                        runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                handler.onResult(null, null, false, null, new SendBirdException(e));
                            }
                        });
                    }
                }
                return true;
            }
        });
    }

    /**
     * Callback for getting the change logs of the group channels the current user has joined.
     */
    public interface GetMyGroupChannelChangeLogsHandler {
        /**
         * Callback method for the method {@link SendBird#getMyGroupChannelChangeLogsByTokenWithParams(String, GroupChannelChangeLogsParams, GetMyGroupChannelChangeLogsHandler)}.
         *
         * @param updatedChannels A list of GroupChannel which has been updated since a timestamp or token.
         * @param deletedChannelUrls A list of the channel url which has been deleted since a timestamp or token.
         * @param hasMore A flag that indicates whether the change log result has more changes.
         * @param token The token of the latest change log. If there is no more change log, it would be null.
         * @param e A SendBirdException object. The exception would be null if no exceptions occured.
         */
        void onResult(List<GroupChannel> updatedChannels, List<String> deletedChannelUrls, boolean hasMore, String token, SendBirdException e);
    }

    public interface MarkAsReadHandler {

    }

    /**
     * Delegates straight to SocketManager, which decides whether authentication is required.
     */
    void sendCommand(Command command, boolean requireAuth, Command.SendCommandHandler handler) {
        SocketManager.getInstance().sendCommand(command, requireAuth, handler);
    }

    /**
     * Gets a count of the unread messages.
     * @param handler A void callback with the total count of unread messages and a SendBirdException instance
     */
    public static void getTotalUnreadMessageCount(@Nullable GroupChannel.GroupChannelTotalUnreadMessageCountHandler handler) {
        // Asks for the total without a super-channel filter or custom-type filter.
        localGetTotalUnreadMessageCount(null, null, handler);
    }

    static void localGetTotalUnreadMessageCount(
            @Nullable GroupChannelTotalUnreadMessageCountParams.SuperChannelFilter superChannelFilter,
            @Nullable List<String> channelCustomTypes,
            @Nullable GroupChannel.GroupChannelTotalUnreadMessageCountHandler handler) {
        // Queued on APITaskQueue, and the count is read from "unread_count". On failure the count
        // is null, so the handler receives 0 together with the error.
        APITaskQueue.addTask(new JobResultTask<Integer>() {
            @Override
            public Integer call() throws SendBirdException, UnsupportedEncodingException {
                JsonElement result = APIClient.getInstance().getTotalUnreadMessageCount(superChannelFilter, channelCustomTypes);
                return result.getAsJsonObject().get("unread_count").getAsInt();
            }

            @Override
            public void onResultForUiThread(Integer count, SendBirdException e) {
                if (handler != null) {
                    handler.onResult(count != null ? count : 0, e);
                }
            }
        });
    }

    /**
     * getConnectionState returns CLOSED before init.
     */
    public enum ConnectionState {
        CONNECTING,
        OPEN,
        @Deprecated
        CLOSING,
        CLOSED
    }

    static void setEkey(String eKey) {
        ekey = eKey;
    }

    public static String getEkey() {
        return ekey;
    }

    public interface DisconnectHandler {
        /**
         * Callback method of a disconnect call.
         */
        void onDisconnected();
    }

    private static TimeoutScheduler channelWatchdog;
    /**
     * The single scheduler is created lazily, and synchronization keeps concurrent callers from
     * creating two. Later calls restart it if it is running, otherwise they start it.
     */
    static synchronized void startWatchdog() {
        if (channelWatchdog == null) {
            channelWatchdog = new TimeoutScheduler(1000, true, new TimeoutScheduler.TimeoutEventhandler() {
                @Override
                public void onTimeout(final Object param) {
                    // Every cached group channel is checked on each timeout, and one notification
                    // is posted per channel whose typing status actually changed.
                    List<GroupChannel> channels = ChannelDataSource.getInstance().getAllCachedGroupChannels();
                    for (final GroupChannel channel : channels) {
                        if (channel.invalidateTypingStatus()) {
                            SendBird.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    EventController.getInstance().notifyTypingStatusUpdated(channel);
                                }
                            });
                        }
                    }
                }
            }, null);
        }

        if (channelWatchdog.isRunning()) {
            channelWatchdog.restart();
        } else {
            channelWatchdog.start();
        }
    }

    /**
     * Stops the scheduler but keeps the instance, so the next startWatchdog reuses it.
     */
    static void stopWatchdog() {
        if (channelWatchdog != null) {
            channelWatchdog.stop();
        }
    }

    /**
     * Gets the SendBird SDK version.
     * @return The SendBird SDK version string.
     */
    public static String getSDKVersion() {
        // Also feeds the core segment of the user agent string.
        return "3.1.4";
    }

    /**
     * Subclasses must implement the abstract callbacks. The non-abstract ones have empty bodies,
     * so they are overridden only when needed.
     */
    public static abstract class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage);
        public abstract void onMessageDeleted(BaseChannel baseChannel, long msgId);
        public abstract void onReadReceiptUpdated(GroupChannel channel);
        public abstract void onTypingStatusUpdated(GroupChannel channel);
        public abstract void onUserReceivedInvitation(GroupChannel channel, User invitee, List<User> inviter);
        public abstract void onUserDeclinedInvitation(GroupChannel channel, User invitee, User inviter);
        public abstract void onUserJoined(GroupChannel channel, User user);
        public abstract void onUserLeft(GroupChannel channel, User user);
        public abstract void onChannelHidden(GroupChannel channel);
        public abstract void onChannelDeleted(String channelUrl, BaseChannel.ChannelType channelType);
        public abstract void onMessageUpdated(BaseChannel baseChannel, BaseMessage baseMessage);
        public void onOperatorUpdated(final BaseChannel channel) {
        }
        public abstract void onUserMuted(BaseChannel channel, User user);
        public abstract void onUserUnmuted(BaseChannel channel, User user);
        public abstract void onUserBanned(BaseChannel channel, User user);
        public abstract void onUserUnbanned(BaseChannel channel, User user);
        public abstract void onChannelFrozen(BaseChannel channel);
        public abstract void onChannelUnfrozen(BaseChannel channel);
        public abstract void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaData);
        public abstract void onMetaDataDeleted(BaseChannel channel, List<String> keys);
        public abstract void onMetaDataCreated(BaseChannel channel, Map<String, String> metaData);
        public abstract void onMetaCountersUpdated(BaseChannel channel, Map<String, Integer> metaCounters);
        public abstract void onMetaCountersDeleted(BaseChannel channel, List<String> keys);
        public abstract void onMetaCountersCreated(BaseChannel channel, Map<String, Integer> metaCounters);
        public abstract void onMentionReceived(BaseChannel baseChannel, BaseMessage baseMessage);
        public abstract void onChannelChanged(BaseChannel baseChannel);
        public void onUserEntered(OpenChannel openChannel, User user) {
        }
        public void onUserExited(OpenChannel openChannel, User user) {
        }

        public void onChannelMemberCountChanged(List<GroupChannel> groupChannel) {

        }

        public void onChannelParticipantCountChanged(List<OpenChannel> openChannel) {

        }

        public void onDeliveryReceiptUpdated(GroupChannel groupChannel) {
        }

        public void onThreadInfoUpdated(BaseChannel channel, ThreadInfoUpdateEvent event) {
        }

        public void onReactionUpdated(BaseChannel channel, ReactionEvent event) {
        }

        public void onPollUpdated(PollUpdateEvent event) {
        }

        public void onPollVoted(PollVoteEvent event) {
        }
    }

    /**
     * Registered through addConnectionHandler and kept in SocketManager under the caller's key.
     */
    public interface ConnectionHandler {
        void onReconnectStarted();
        void onReconnectSucceeded();
        void onReconnectFailed();
    }

}
