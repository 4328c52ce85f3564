// Stand-in for the YouMe voice engine's callback: engine events and channel member changes.
package com.youme.voiceengine;

public interface YouMeCallBackInterface {
    void onEvent(int event, int error, String channel, Object param);

    void onMemberChange(String channel, MemberChange[] arrChanges, boolean isUpdate);
}
