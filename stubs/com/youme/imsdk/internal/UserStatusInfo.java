// Stands in for YouMe IM (com.youme.imsdk): a user's online status.
package com.youme.imsdk.internal;

public class UserStatusInfo {
    private final boolean online;

    public UserStatusInfo(boolean online) {
        this.online = online;
    }

    public boolean isOnline() {
        return online;
    }
}
