// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SystemMessageObserver {
    private final List<Observer<SystemMessage>> observers = new CopyOnWriteArrayList<>();

    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        if (register) observers.add(observer); else observers.remove(observer);
    }

    /** Called by the relay client on the main thread. */
    public void dispatch(SystemMessage message) {
        for (Observer<SystemMessage> o : observers) o.onEvent(message);
    }
}
