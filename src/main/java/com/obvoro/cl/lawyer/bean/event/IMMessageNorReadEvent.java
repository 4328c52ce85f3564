/*
 * Carries one count in a public, mutable field set by the constructor.
 */
package com.obvoro.cl.lawyer.bean.event;

/**
 * Posted with the total of unread IM messages.
 */
public class IMMessageNorReadEvent {

    public int num;

    public IMMessageNorReadEvent(int num) {
        this.num = num;
    }
}
