/*
 * Handles server events that delete the messages of one session (roam event) or of several
 * sessions at once (sync event). For each session it clears the in-memory session cache, deletes
 * stored history from time 0 up to the delete time, and checks the session's recent contact. It
 * then saves a delete time through MsgCommandSender and notifies listeners of the deleted ranges
 * and of any recent contacts that fell inside them. A failed response is passed to dispatch with
 * no result, and no local data is touched.
 */
package com.netease.nimlib.biz.handler;

import com.netease.nimlib.biz.MsgCommandSender;
import com.netease.nimlib.biz.handler.BaseHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.msg.DeleteSessionRoamEvent;
import com.netease.nimlib.biz.response.msg.DeleteSessionSyncEvent;
import com.netease.nimlib.observer.MsgNotifier;
import com.netease.nimlib.push.packet.marshal.Packet;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.session.AccountIdListCodec;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.RecentContact;
import com.netease.nimlib.session.cache.SessionCache;
import com.netease.nimlib.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeleteSessionMsgHandler extends BaseHandler {

    @Override
    public void handle(BaseResponse event) {

        // On failure nothing is deleted; the caller only learns of the error code.
        if (!event.isSuccess()) {
            dispatch(event, null);
            return;
        }

        // A successful event of any other type is ignored without a dispatch.
        if (event instanceof DeleteSessionSyncEvent) {
            handleSyncDelete((DeleteSessionSyncEvent) event);
        } else if (event instanceof DeleteSessionRoamEvent) {
            handleRoamDelete((DeleteSessionRoamEvent) event);
        }
    }

    private void handleRoamDelete(DeleteSessionRoamEvent event) {
        this.deleteSession(event.getProperty());
    }

    private void handleSyncDelete(DeleteSessionSyncEvent event) {
        this.deleteSessions(event.getProperties());
    }

    /**
     * Cache and database are cleared before the recent contact is queried, so the query sees the
     * session after the deletion.
     */
    private void deleteSession(Packet response) {
        SessionMsgDeleteOption option = SessionMsgDeleteOption.fromProperty(response);
        //内存数据
        SessionCache.getInstance().clearSession(option.getSessionId(), option.getSessionType());
        //删除历史消息
        MsgDBHelper.deleteRangeHistory(option.getSessionId(), option.getSessionType(), 0, option.getTime());

        //回调
        RecentContact recentContact = MsgDBHelper.queryRecentContact(option.getSessionId(), option.getSessionType());
        // With a single session, its own delete time is the time saved.
        long syncTime = option.getTime();
        MsgCommandSender.saveSessionMsgDeleteTime(syncTime);
        //包装成列表
        ArrayList<SessionMsgDeleteOption> options = new ArrayList<SessionMsgDeleteOption>(1);
        options.add(option);
        MsgNotifier.notifySessionMsgDeleted(options);

        //更新最近会话列表
        if (recentContact != null && recentContact.getTime() <= option.getTime()) {
            // Only reported when the contact's time is not after the delete time; e.g. contact
            // time 1000 with delete time 1200 is reported, 1500 is not.
            MsgNotifier.notifyRecentContactUpdated(AccountIdListCodec.fromSession(
                    option.getSessionId(),
                    option.getSessionType(),
                    recentContact));
        }
    }

    private void deleteSessions(List<Packet> responseList) {
        // When no options result, the method returns before any clearing, saving or notifying.
        List<SessionMsgDeleteOption> deleteOptionList = CollectionUtils.transform(responseList, t -> SessionMsgDeleteOption.fromProperty(t));
        if (CollectionUtils.isEmpty(deleteOptionList)) return;
        //清理缓存数据(内存和数据库)
        ArrayList<RecentContact> recentContactList = new ArrayList<RecentContact>(deleteOptionList.size());
        for (SessionMsgDeleteOption deleteOption : deleteOptionList) {
            //内存数据
            SessionCache.getInstance().clearSession(deleteOption.getSessionId(), deleteOption.getSessionType());
            //删除历史消息
            MsgDBHelper.deleteRangeHistory(deleteOption.getSessionId(), deleteOption.getSessionType(), 0, deleteOption.getTime());
            RecentContact recentContact = MsgDBHelper.queryRecentContact(deleteOption.getSessionId(), deleteOption.getSessionType());
            // Same filter as deleteSession; only contacts inside the deleted range are collected.
            if (recentContact != null && recentContact.getTime() <= deleteOption.getTime()) {
                recentContactList.add(AccountIdListCodec.fromSession(deleteOption.getSessionId(), deleteOption.getSessionType(), recentContact));
            }
        }
        // The saved time is the latest of all delete times; e.g. times 300, 900 and 500 save 900.
        // The emptiness check above keeps Collections.max from failing on an empty list.
        long syncTime = Collections.max(deleteOptionList, (first, second) -> compareByTime(first, second)).getTime();
        MsgCommandSender.saveSessionMsgDeleteTime(syncTime);

        //通知
        MsgNotifier.notifyRecentContactsUpdated(recentContactList);
        // The batch path notifies recent contacts before deletions, the reverse of deleteSession,
        // and the contact list may be empty.
        MsgNotifier.notifySessionMsgDeleted(deleteOptionList);
    }

    /**
     * Ascending order by delete time, so Collections.max picks the latest option.
     */
    private static int compareByTime(SessionMsgDeleteOption first, SessionMsgDeleteOption second) {
        return Long.compare(first.getTime(), second.getTime());
    }


}
