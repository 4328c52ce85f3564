/*
 * Holds a group call signal body as plain mutable fields that the JSON mapper fills or reads.
 * Callers reach the values only through the setters and getters shown.
 */
package io.abot.talking.bean;

/**
 * Body of group call signals (Gson): room, sender, meeting id and the participant ids.
 */
public class GroupContentBean {
    private String room_id;
    private String user_id;
    private String recvId;
    /**
     * The getter returns the very array passed to the setter, with no copy, so changes made by one
     * holder are seen by the other.
     */
    private String[] participants;

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRecvId() {
        return recvId;
    }

    public void setRecvId(String recvId) {
        this.recvId = recvId;
    }

    public String[] getParticipants() {
        return participants;
    }

    public void setParticipants(String[] participants) {
        this.participants = participants;
    }
}
