/*
 * Callbacks for a call sender's progress: waiting for an answer, timeout, connection, send failure
 * with status and code, close with a reason, and shrinking to a small view.
 */
package io.abot.talking.service.listeners;

public interface TalkingListener {

    /**
     * 等待超时
     */
    public void simpleSenderWaitTimeout();

    /**
     * 通话接通事件
     */
    public void simpleSenderConnectSuccess();

    /**
     * 发送失败
     */
    public void simpleSenderSendFail(int status, String code);

    /**
     * 连接关闭
     */
    public void simpleSenderCloseConnection(long topUserId, String reason);

    /**
     * 展示小frame
     */
    public void simpleSenderSmallestView();


    /**
     * 等待应答
     */
    public void simpleSenderWaitAnswer();
}
