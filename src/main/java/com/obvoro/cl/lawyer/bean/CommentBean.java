/*
 * Every field is a public String, grade included, so a numeric grade has to be parsed by the
 * reader. Getters exist only for content, createTime, grade, userPetName and userPhoto; the other
 * fields are read directly.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

/**
 * One appraise record; petName/photo are the lawyer's, userPetName/userPhoto the author's.
 */
public class CommentBean implements Serializable {

    public String id;
    public String content;
    public String grade;
    public String lawyerId;
    public String userId;
    public String createTime;
    public String petName;
    public String photo;
    public String userPetName;
    public String userPhoto;
    public String litigateId;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGrade() {
        return grade;
    }

    public String getUserPetName() {
        return userPetName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }
}
