/*
 * Holds the state of the current call session: the chat state, the local and remote users, the
 * call type, the private-chat, float-window and joined flags, and a member list for each channel.
 * Participant lists live in a concurrent map keyed by channel or peer ID. getParticipants creates
 * each list on first use, and add, remove and lookup all go through it, so callers get a live
 * mutable list rather than null. Both setParticipants overloads replace a channel's whole list and
 * reject input longer than ConstDefine.maxInviteNum.
 */
package io.abot.talking.bean;

import android.text.TextUtils;
import android.util.Log;

import io.abot.talking.XUM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/*
 * - 主要功能描述:  聊天状态
 */
public class RTCChatStatus {
    /**
     * Starts as CAN_ACCEPT_INVITE so a fresh status can accept incoming calls; setState logs each
     * change.
     */
    private ChatState State = ChatState.CAN_ACCEPT_INVITE; //默认可以接听电话状态
    private UserInfo currentUserInfo;
    public UserInfo remoteUserInfo;

    public UserInfo[] groupUserInfos;

    public boolean isPrivateChat;
    public boolean isFloatWindowMode;
    public boolean imJoined;
    public ChatType chatType;

    /**
     * Maps a channel or peer ID to its member list; keys must be non-null because
     * ConcurrentHashMap rejects null keys, and the values are plain ArrayLists.
     */
    private ConcurrentHashMap<String, ArrayList<UserInfo>> participants = new ConcurrentHashMap<>(20);

    public ChatState getState() {
        return State;
    }

    public void setState(ChatState state) {
        Log.i("SetChatStatus", "set state: " + state);
        State = state;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setCurrentUserInfo(UserInfo currentUserInfo) {
        this.currentUserInfo = currentUserInfo;
    }

    public void setGroupUserInfos(UserInfo[] userInfos) {
        this.groupUserInfos = userInfos;
    }

    public UserInfo[] getGroupUserInfos() {
        return groupUserInfos;
    }

    public ArrayList<UserInfo> getCurrentGroupChatParticipants() {
        // Resolves the active channel ID from XUM on each call, so the result follows whichever
        // channel is current at that moment.
        String channelId = XUM.getInstance().getChannalId();
        return getParticipants(channelId);
    }

    public ArrayList<UserInfo> getParticipants(final String channelId) {
        // On first access an empty list is created and stored, so the list returned is the one
        // held in the map and changes to it persist.
        ArrayList<UserInfo> userList = participants.get(channelId);
        if (null == userList) {
            userList = new ArrayList<>();
            participants.put(channelId, userList);
        }

        return userList;
    }

    /**
     * Upserts by userID: a member whose ID is already present replaces that entry in place,
     * otherwise it is appended. For example, with [A, B], adding a new B object keeps the size at
     * 2 with the new B at index 1, while adding C makes the size 3. A null member returns false
     * and changes nothing.
     */
    public boolean addParticipant(String channelId, UserInfo member) {
        if (null == member) {
            return false;
        }

        ArrayList<UserInfo> members = getParticipants(channelId);
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).userID.equals(member.userID)){
                members.set(i,member);
                return true;
            }
        }
        members.add(member);
        return true;
    }

    public void setParticipants(String channelId, List<UserInfo> participants) {
        // A null list or one with more than maxInviteNum (15) entries is logged and ignored, and
        // the existing list stays as it was; 15 entries pass and 16 are rejected.
        if (null == participants || (participants.size() > ConstDefine.maxInviteNum)){
            Log.e("SetChatStatus", "setParticipants with invalid data");
            return;
        }

        // Removing the old list first makes this a full replacement; re-adding through
        // addParticipant skips null members and collapses duplicate IDs, with the later entry
        // winning.
        this.participants.remove(channelId);
        for (UserInfo member : participants) {
            addParticipant(channelId, member);
        }
    }

    public void setParticipants(String channelId, UserInfo[] participants) {

        // Same rules as the List overload, applied to an array.
        if (null == participants || (participants.length > ConstDefine.maxInviteNum)){
            Log.e("SetChatStatus", "setParticipants with invalid data");
            return;
        }

        this.participants.remove(channelId);
        for (UserInfo member : participants) {
            addParticipant(channelId, member);
        }
    }

    public void setParticipant(String peerId, List<UserInfo> participants) {
        if (null == participants || (participants.size() > ConstDefine.maxInviteNum)){
            Log.e("SetChatStatus", "setParticipants with invalid data");
            return;
        }
        // Stores a copy of the given list as it is, without the null filtering or ID
        // de-duplication that setParticipants applies.
        this.participants.put(peerId, new ArrayList<UserInfo>(participants));
    }

    public void cleanParticipantsCache(String peerId) {
        participants.remove(peerId);
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public boolean isPrivateChat() {
        return isPrivateChat;
    }

    public void setPrivateChat(boolean privateChat) {
        this.isPrivateChat = privateChat;
    }

    public boolean isFloatWindowMode() {
        return isFloatWindowMode;
    }

    public void setFloatWindowMode(boolean floatWindowMode) {
        this.isFloatWindowMode = floatWindowMode;
    }

    public boolean isImJoined() {
        return imJoined;
    }

    public void setImJoined(boolean imJoined) {
        this.imJoined = imJoined;
    }

    public List<UserInfo> participantList(final String channelId){
       return getParticipants(channelId);
    }

    public void removeParticipant(final String channelId,final String userId){
        // A null or empty userId returns without touching the map.
        if (TextUtils.isEmpty(userId)) return;
        // Because the lookup goes through getParticipants, removing from an unknown channel leaves
        // an empty list stored for that channel.
        ArrayList<UserInfo> members = getParticipants(channelId);
        for (int i = 0; i < members.size(); i++) {
            if (null!=members.get(i)&&null!=members.get(i).userID&&members.get(i).userID.equals(userId)){
                members.remove(i);
            }
        }
    }
}
