/*
 * Integer codes for call signalling, grouped into voice, video sender and video receiver sets. The
 * same values (1, 2, 5, 6, 7) recur across groups. So a code only has meaning once it is known
 * which group the message belongs to. Refusal differs: 4 for voice and 3 for video.
 */
package io.abot.talking.global;

public class MsgElementSet {

    /**
     * Shared by every group as the error code.
     */
    public static final int A1_ERROR = -1;

    /************************语音********************************/
    public static final int A1_ASK_VOICE = 1; //申请通话
    public static final int A1_ASK_VOICE_CANCEL = 2; //取消通话
    public static final int A1_ASK_VOICE_REFUSE = 4; //语音拒绝
    public static final int A1_ASK_VOICE_CONNECTED = 5; //接通
    public static final int A1_ASK_VOICE_FINISH = 7; //通话结束


    /************************视频********************************/
    public static final int A1_ASK_VEDIO = 1;

    /**
     * 发起取消或拒绝
     */
    public static final int A1_ASK_VEDIO_CANCEL = 2;
    public static final int A1_ASK_VEDIO_REFUSE = 3;

    /**
     * 视频被接收方同意
     */
    public static final int A1_ASK_VEDIO_CONNECTED = 5;

    /**
     * 视频被接收方切语音了
     */
    public static final int A1_ASK_VEDIO_SWITCH_VOICE = 6;

    public static final int A1_ASK_VEDIO_FINISH = 7;


    /**
     * 视频接收方
     */
    public static final int A1_REC_VEDIO = 1;

    /**
     * 取消
     */
    public static final int A1_REC_VEDIO_CANCEL = 2;

    /**
     * 视频被接收方同意
     */
    public static final int A1_REC_VEDIO_CONNECTED = 5;

    /**
     * 视频被接收方切语音了
     */
    public static final int A1_REC_VEDIO_SWITCH_VOICE = 6;

    public static final int A1_REC_VEDIO_FINISH = 7;

}
