// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceObserve {
    private final List<Observer<CustomNotification>> customObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> messageObservers = new CopyOnWriteArrayList<>();

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        if (register) customObservers.add(observer); else customObservers.remove(observer);
    }

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) messageObservers.add(observer); else messageObservers.remove(observer);
    }

    /** Called by the relay client on the main thread. */
    public void dispatchCustomNotification(CustomNotification notification) {
        for (Observer<CustomNotification> o : customObservers) o.onEvent(notification);
    }

    /** Called by the relay client on the main thread. */
    public void dispatchMessages(List<IMMessage> messages) {
        for (Observer<List<IMMessage>> o : messageObservers) o.onEvent(messages);
    }
}
