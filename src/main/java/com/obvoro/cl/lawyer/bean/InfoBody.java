/*
 * All nineteen fields are public Strings with no methods or constructor, so any field the caller
 * leaves unset stays null in the object; this includes type and certification, which are plain
 * text like the rest.
 */
package com.obvoro.cl.lawyer.bean;

/**
 * Body of ls/api/user/updatemess and ls/api/user/updateuser; id is the user id.
 */
public class InfoBody {

    public String id;
    public String petName;
    public String realName;
    public String telPhone;
    public String qualificationNum;
    public String practiceNum;
    public String curriculumVitae;
    public String selfintroduction;
    public String province;
    public String city;
    public String county;
    public String adeptDomain;
    public String officeName;
    public String job;
    public String photo;
    public String cardFront;
    public String cardRear;
    public String certification;
    public String type;
}
