// Stands in for YouMe IM (com.youme.imsdk): the callback interfaces of the client.
package com.youme.imsdk.callback;

import com.youme.imsdk.YIMMessage;
import com.youme.imsdk.internal.SendVoiceMsgInfo;

public interface YIMEventCallback {

    interface OperationCallback {
        void onSuccess();

        void onFailed(int errorCode);
    }

    interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailed(int errorCode, T result);
    }

    interface MessageEventCallback {
        void onRecvMessage(YIMMessage message);

        void onRecordVolume(float volume);

        void onRecvNewMessage(int chatType, String targetID);

        void onGetRecognizeSpeechText(int errorCode, long requestID, String text);
    }

    interface KickOffCallback {
        void onKickOff();
    }

    interface ReconnectCallback {
        void onStartReconnect();

        /** 0 reconnected, 1 failed and retrying, 2 failed for good. */
        void onRecvReconnectResult(int result);
    }

    interface DownloadFileCallback {
        void onDownload(int errorCode, YIMMessage message, String savePath);
    }

    interface AudioMsgEventCallback {
        void onStartSendAudioMessage(long requestID, int errorCode, String text, String audioPath, int audioTime);

        void onSendAudioMessageStatus(int errorCode, SendVoiceMsgInfo info);
    }
}
