// Stand-in for the YouMe voice engine's constants: the events this stand-in reports, result codes and user roles.
package com.youme.voiceengine;

public class YouMeConst {
    public static class YouMeEvent {
        public static final int YOUME_EVENT_INIT_OK = 0;
        public static final int YOUME_EVENT_JOIN_OK = 2;
        public static final int YOUME_EVENT_LEAVED_ALL = 5;
        public static final int YOUME_EVENT_MESSAGE_NOTIFY = 43;
    }

    public static class YouMeErrorCode {
        public static final int YOUME_SUCCESS = 0;
        public static final int YOUME_ERROR_WRONG_STATE = -7;
    }

    public static class YouMeUserRole {
        public static final int YOUME_USER_NONE = 0;
        public static final int YOUME_USER_TALKER_FREE = 1;
        public static final int YOUME_USER_HOST = 4;
    }
}
