// Stand-in for the YouMe voice engine's MemberChange: a user entering or leaving the channel.
package com.youme.voiceengine;

public class MemberChange {
    public String userID;
    public boolean isJoin;

    public MemberChange(String userID, boolean isJoin) {
        this.userID = userID;
        this.isJoin = isJoin;
    }
}
