// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk.v2.team;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;
import java.util.List;

public interface V2NIMTeamListener {
    void onSyncStarted();

    void onSyncFinished();

    void onSyncFailed(V2NIMError error);

    void onTeamCreated(V2NIMTeam team);

    void onTeamDismissed(V2NIMTeam team);

    void onTeamJoined(V2NIMTeam team);

    void onTeamLeft(V2NIMTeam team, boolean isKicked);

    void onTeamInfoUpdated(V2NIMTeam team);

    void onTeamMemberJoined(List<V2NIMTeamMember> teamMembers);

    void onTeamMemberKicked(String operatorAccountId, List<V2NIMTeamMember> teamMembers);

    void onTeamMemberLeft(List<V2NIMTeamMember> teamMembers);

    void onTeamMemberInfoUpdated(List<V2NIMTeamMember> teamMembers);

    void onReceiveTeamJoinActionInfo(V2NIMTeamJoinActionInfo joinActionInfo);
}
