/*
 * Delivers user status updates to every registered V2NIMSubscribeListener.
 * dispatchUserStatusChanged logs the list and discards a null or empty one. Otherwise it posts a
 * task through CallbackDispatcher.post that calls onUserStatusChanged on each listener in the
 * shared static set.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.dispatch.CallbackDispatcher;
import com.netease.nimlib.log.core.util.LogUtils;
import com.netease.nimlib.sdk.v2.subscription.V2NIMSubscribeListener;
import com.netease.nimlib.sdk.v2.subscription.model.V2NIMUserStatus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class SubscriptionNotificationCenter {

    private static final String TAG = "V2NIMSubscriptionNotificationCenter";

    /**
     * A copy-on-write set, so the posted loop iterates a stable snapshot even while listeners are
     * added or removed.
     */
    private static final CopyOnWriteArraySet<V2NIMSubscribeListener> listeners = new CopyOnWriteArraySet<>();

    public static boolean addListener(V2NIMSubscribeListener listener) {
        return listeners.add(listener);
    }

    public static boolean removeListener(V2NIMSubscribeListener listener) {
        return listeners.remove(listener);
    }

    public static void dispatchUserStatusChanged(List<V2NIMUserStatus> userStatusList) {
        // Logging happens before the null and empty check, so a list that is then dropped still
        // appears in the log.
        LogUtils.debug(TAG, "onUserStatusChanged, userStatusList: " + userStatusList);
        if (userStatusList == null || userStatusList.isEmpty()) {
            return;
        }
        // The list is captured by reference, so listeners see whatever it holds when the task
        // runs.
        CallbackDispatcher.post(() -> notifyUserStatusChanged(userStatusList));
    }

    private static void notifyUserStatusChanged(List<V2NIMUserStatus> userStatusList) {
        for (V2NIMSubscribeListener listener : listeners) {
            listener.onUserStatusChanged(userStatusList);
        }
    }
}
