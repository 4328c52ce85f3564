/*
 * Bundles the IM SDK's session with a display name and avatar URL so a list row needs no further
 * lookup; the constructor only stores the three values in public, non-final fields.
 */
package com.obvoro.cl.lawyer.bean;

import com.youme.imsdk.ContactsSessionInfo;

/**
 * One row of the consultation list: the IM session plus the contact's name and avatar.
 */
public class ContactsSessionInfoBean {

    public ContactsSessionInfo mContact;
    public String mContactName;
    public String mContactAvatar;

    public ContactsSessionInfoBean(ContactsSessionInfo contact, String contactName, String contactAvatar) {
        mContact = contact;
        mContactName = contactName;
        mContactAvatar = contactAvatar;
    }
}
