/*
 * Fans AI model-call results out to registered V2NIMAIListener instances. Listeners are held in
 * one static set shared by all callers. notifyModelCall logs the result, then posts the dispatch
 * to CallbackExecutor, so listeners run inside the posted task rather than directly in the
 * notifying call.
 */
package com.netease.nimlib.v2.notification;

import com.netease.nimlib.executor.CallbackExecutor;
import com.netease.nimlib.log.impl.util.LogUtils;
import com.netease.nimlib.sdk.v2.ai.V2NIMAIListener;
import com.netease.nimlib.sdk.v2.ai.result.V2NIMAIModelCallResult;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 用于监听AI相关的通知
 */
public class AiNotificationCenter {
    /**
     * A copy-on-write set rejects a listener that is already present, making add return false.
     * Iteration walks a snapshot, so adding or removing during dispatch does not disturb the
     * current loop.
     */
    private static final CopyOnWriteArraySet<V2NIMAIListener> listeners = new CopyOnWriteArraySet<V2NIMAIListener>();

    /**
     * 添加通知监听
     *
     * @param listener 监听对象
     * @return true: 添加成功
     */
    public static boolean addListener(V2NIMAIListener listener) {
        return listeners.add(listener);
    }

    /**
     * 删除通知监听
     *
     * @param listener 监听对象
     * @return true: 删除成功
     */
    public static boolean removeListener(V2NIMAIListener listener) {
        return listeners.remove(listener);
    }

    /**
     * 抛AI模型调用能力结果通知
     *
     * @param result 调用结果
     */
    public static void notifyModelCall(V2NIMAIModelCallResult result) {
        LogUtils.log("V2NIMAINotificationCenter", "onProxyAIModelCall, result: " + result);
        CallbackExecutor.post(() -> dispatchModelCall(result));
    }

    private static void dispatchModelCall(V2NIMAIModelCallResult result) {
        for (V2NIMAIListener listener : listeners) {
            listener.onProxyAIModelCall(result);
        }
    }
}
