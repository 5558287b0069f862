/*
 * Holds typed references to the views of the fun_team_setting_activity layout, so callers reach
 * each child through a field instead of repeated ID lookups. Control runs from either inflate
 * overload down to bind, which finds every required child under the root and then calls the
 * private constructor. bind can also be called directly on a view tree that was inflated
 * elsewhere. The object keeps no state beyond final references, set once in the constructor. If
 * any required child is absent, bind throws before an instance exists, so a returned binding has
 * every field non-null.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate methods reach it
 * through bind.
 */
public final class FunTeamSettingActivityBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns the same object that was passed to
     * bind; bind casts it to ConstraintLayout, so the layout's root must be one.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View bg1;

    @NonNull public final View bg2;

    @NonNull public final View bg3;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references,
     * so changing this one field can show or hide several views at once; which views it covers is
     * set by the layout resource, not by this class.
     */
    @NonNull public final Group historyGroup;

    @NonNull public final View historyLine;

    @NonNull public final ImageView ivAdd;

    @NonNull public final ImageView ivBack;

    @NonNull public final ContactAvatarView ivIcon;

    @NonNull public final Group markGroup;

    @NonNull public final View markLine;

    @NonNull public final Group messageStickTopGroup;

    @NonNull public final Group messageTipGroup;

    @NonNull public final View messageTipLine;

    @NonNull public final Group nicknameGroup;

    @NonNull public final RecyclerView rvMemberList;

    @NonNull public final View sessionStickLine;

    @NonNull public final SwitchCompat swMessageTip;

    @NonNull public final SwitchCompat swStickTop;

    @NonNull public final SwitchCompat swTeamMute;

    @NonNull public final Group teamMuteGroup;

    @NonNull public final View teamMuteLine;

    @NonNull public final TextView tvCount;

    @NonNull public final TextView tvHistory;

    @NonNull public final TextView tvManager;

    @NonNull public final TextView tvMark;

    @NonNull public final TextView tvMember;

    @NonNull public final TextView tvMessageTip;

    @NonNull public final TextView tvName;

    @NonNull public final TextView tvQuit;

    @NonNull public final TextView tvStickTop;

    @NonNull public final TextView tvTeamMute;

    @NonNull public final TextView tvTeamNickname;

    @NonNull public final TextView tvTitle;

    /**
     * Each argument is stored in the field of the same name; bind supplies views that were all
     * looked up under one root, so every field belongs to the same tree.
     */
    private FunTeamSettingActivityBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View bg1,
        @NonNull View bg2,
        @NonNull View bg3,
        @NonNull Group historyGroup,
        @NonNull View historyLine,
        @NonNull ImageView ivAdd,
        @NonNull ImageView ivBack,
        @NonNull ContactAvatarView ivIcon,
        @NonNull Group markGroup,
        @NonNull View markLine,
        @NonNull Group messageStickTopGroup,
        @NonNull Group messageTipGroup,
        @NonNull View messageTipLine,
        @NonNull Group nicknameGroup,
        @NonNull RecyclerView rvMemberList,
        @NonNull View sessionStickLine,
        @NonNull SwitchCompat swMessageTip,
        @NonNull SwitchCompat swStickTop,
        @NonNull SwitchCompat swTeamMute,
        @NonNull Group teamMuteGroup,
        @NonNull View teamMuteLine,
        @NonNull TextView tvCount,
        @NonNull TextView tvHistory,
        @NonNull TextView tvManager,
        @NonNull TextView tvMark,
        @NonNull TextView tvMember,
        @NonNull TextView tvMessageTip,
        @NonNull TextView tvName,
        @NonNull TextView tvQuit,
        @NonNull TextView tvStickTop,
        @NonNull TextView tvTeamMute,
        @NonNull TextView tvTeamNickname,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bg1 = bg1;
        this.bg2 = bg2;
        this.bg3 = bg3;
        this.historyGroup = historyGroup;
        this.historyLine = historyLine;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.markGroup = markGroup;
        this.markLine = markLine;
        this.messageStickTopGroup = messageStickTopGroup;
        this.messageTipGroup = messageTipGroup;
        this.messageTipLine = messageTipLine;
        this.nicknameGroup = nicknameGroup;
        this.rvMemberList = rvMemberList;
        this.sessionStickLine = sessionStickLine;
        this.swMessageTip = swMessageTip;
        this.swStickTop = swStickTop;
        this.swTeamMute = swTeamMute;
        this.teamMuteGroup = teamMuteGroup;
        this.teamMuteLine = teamMuteLine;
        this.tvCount = tvCount;
        this.tvHistory = tvHistory;
        this.tvManager = tvManager;
        this.tvMark = tvMark;
        this.tvMember = tvMember;
        this.tvMessageTip = tvMessageTip;
        this.tvName = tvName;
        this.tvQuit = tvQuit;
        this.tvStickTop = tvStickTop;
        this.tvTeamMute = tvTeamMute;
        this.tvTeamNickname = tvTeamNickname;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to resolve the root's layout_* attributes
     * against, and the view is left unattached for the caller to place.
     */
    @NonNull
    public static FunTeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false still lets the inflater build layout params for
     * the root from that parent's type. When attachToParent is true, parent must be non-null
     * because it is dereferenced to add the view.
     */
    @NonNull
    public static FunTeamSettingActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with it true would return the parent
        // rather than the new view, and bind needs the inflated root itself.
        View root = inflater.inflate(R.layout.fun_team_setting_activity, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a required child is missing the exception
            // is thrown after the root is already attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view but only succeeds when it is a ConstraintLayout holding every required ID.
     * The checks run in field order and stop at the first failure, so later IDs are never looked
     * up.
     */
    @NonNull
    public static FunTeamSettingActivityBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its ID.
        int id;
        // The labelled block lets each failed lookup skip past the return to the error path with a
        // single break, while id still holds the ID that failed.
        missingId: {
            // id is set before each lookup so that a break leaves it naming the view not found;
            // for example, if bg1 and bg2 are found but bg3 is not, id equals R.id.bg3 when
            // control leaves the block.
            id = R.id.bg1;
            // findChildViewById returns null when nothing below rootView carries this ID, and only
            // that case breaks out.
            View bg1 = ViewBindings.findChildViewById(rootView, id);
            if (bg1 == null) {
                break missingId;
            }

            id = R.id.bg2;
            View bg2 = ViewBindings.findChildViewById(rootView, id);
            if (bg2 == null) {
                break missingId;
            }

            id = R.id.bg3;
            View bg3 = ViewBindings.findChildViewById(rootView, id);
            if (bg3 == null) {
                break missingId;
            }

            id = R.id.historyGroup;
            // The result is assigned to Group, so the matching view must be a Group or a subclass;
            // another class with this ID raises ClassCastException here instead of the
            // missing-view error.
            Group historyGroup = ViewBindings.findChildViewById(rootView, id);
            if (historyGroup == null) {
                break missingId;
            }

            id = R.id.historyLine;
            View historyLine = ViewBindings.findChildViewById(rootView, id);
            if (historyLine == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.markGroup;
            Group markGroup = ViewBindings.findChildViewById(rootView, id);
            if (markGroup == null) {
                break missingId;
            }

            id = R.id.markLine;
            View markLine = ViewBindings.findChildViewById(rootView, id);
            if (markLine == null) {
                break missingId;
            }

            id = R.id.messageStickTopGroup;
            Group messageStickTopGroup = ViewBindings.findChildViewById(rootView, id);
            if (messageStickTopGroup == null) {
                break missingId;
            }

            id = R.id.messageTipGroup;
            Group messageTipGroup = ViewBindings.findChildViewById(rootView, id);
            if (messageTipGroup == null) {
                break missingId;
            }

            id = R.id.messageTipLine;
            View messageTipLine = ViewBindings.findChildViewById(rootView, id);
            if (messageTipLine == null) {
                break missingId;
            }

            id = R.id.nicknameGroup;
            Group nicknameGroup = ViewBindings.findChildViewById(rootView, id);
            if (nicknameGroup == null) {
                break missingId;
            }

            id = R.id.rvMemberList;
            RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
            if (rvMemberList == null) {
                break missingId;
            }

            id = R.id.sessionStickLine;
            View sessionStickLine = ViewBindings.findChildViewById(rootView, id);
            if (sessionStickLine == null) {
                break missingId;
            }

            id = R.id.swMessageTip;
            SwitchCompat swMessageTip = ViewBindings.findChildViewById(rootView, id);
            if (swMessageTip == null) {
                break missingId;
            }

            id = R.id.swStickTop;
            SwitchCompat swStickTop = ViewBindings.findChildViewById(rootView, id);
            if (swStickTop == null) {
                break missingId;
            }

            id = R.id.swTeamMute;
            SwitchCompat swTeamMute = ViewBindings.findChildViewById(rootView, id);
            if (swTeamMute == null) {
                break missingId;
            }

            id = R.id.teamMuteGroup;
            Group teamMuteGroup = ViewBindings.findChildViewById(rootView, id);
            if (teamMuteGroup == null) {
                break missingId;
            }

            id = R.id.teamMuteLine;
            View teamMuteLine = ViewBindings.findChildViewById(rootView, id);
            if (teamMuteLine == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvManager;
            TextView tvManager = ViewBindings.findChildViewById(rootView, id);
            if (tvManager == null) {
                break missingId;
            }

            id = R.id.tvMark;
            TextView tvMark = ViewBindings.findChildViewById(rootView, id);
            if (tvMark == null) {
                break missingId;
            }

            id = R.id.tvMember;
            TextView tvMember = ViewBindings.findChildViewById(rootView, id);
            if (tvMember == null) {
                break missingId;
            }

            id = R.id.tvMessageTip;
            TextView tvMessageTip = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTip == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvQuit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            id = R.id.tvStickTop;
            TextView tvStickTop = ViewBindings.findChildViewById(rootView, id);
            if (tvStickTop == null) {
                break missingId;
            }

            id = R.id.tvTeamMute;
            TextView tvTeamMute = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamMute == null) {
                break missingId;
            }

            id = R.id.tvTeamNickname;
            TextView tvTeamNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamNickname == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast fails with
            // ClassCastException for a non-ConstraintLayout root even though all children were
            // found. Arguments follow constructor parameter order, and since many share the type
            // View or TextView, swapping two would still compile but bind the wrong views.
            return new FunTeamSettingActivityBinding((ConstraintLayout) rootView, bg1, bg2, bg3,
                    historyGroup, historyLine, ivAdd, ivBack, ivIcon,
                    markGroup, markLine, messageStickTopGroup,
                    messageTipGroup, messageTipLine, nicknameGroup,
                    rvMemberList, sessionStickLine, swMessageTip,
                    swStickTop, swTeamMute, teamMuteGroup,
                    teamMuteLine, tvCount, tvHistory, tvManager,
                    tvMark, tvMember, tvMessageTip,
                    tvName, tvQuit, tvStickTop,
                    tvTeamMute, tvTeamNickname, tvTitle);
        }
        // getResourceName turns the numeric ID into its full name of the form package:type/entry,
        // such as package:id/bg3 in the earlier example; it throws Resources.NotFoundException if
        // the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
