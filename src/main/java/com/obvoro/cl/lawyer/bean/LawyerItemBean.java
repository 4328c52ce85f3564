/*
 * Holds one lawyer as 31 private String fields, numeric values included, behind hand-written
 * accessors. The accessors are uneven: lawyerId has only a getter, while telPhone, type, isReal,
 * createTime, status, curriculumVitae, qualificationNum, job, province, city, county, cardFront,
 * cardRear, certification, balance and reason have only setters, so values written through those
 * setters cannot be read back through this class. Because the class is Serializable, a whole item
 * can travel in an Intent extra or a Bundle.
 */
package com.obvoro.cl.lawyer.bean;

import java.io.Serializable;

/**
 * One lawyer of the lawyer lists, map markers and collections. shouchang is the viewer's
 * collection id ("0" when not collected); onlineType "0" means offline.
 */
public class LawyerItemBean implements Serializable {

    private String id;
    /**
     * lawyerId has no setter, so nothing in this class's API writes it; it is kept apart from id.
     */
    private String lawyerId;
    private String photo;
    private String realName;
    private String petName;
    private String officeName;
    private String practiceNum;
    /**
     * grade is text, so Float.parseFloat on it throws if it is null or not a number.
     */
    private String grade;
    private String juli;
    private String adeptDomain;
    private String adeptYewu;
    /**
     * onlineType is compared as text: "0".equals(getOnlineType()) is false for null as well as for
     * every other value.
     */
    private String onlineType;
    private String telPhone;
    private String type;
    private String isReal;
    private String createTime;
    /**
     * Coordinates are Strings; Double.parseDouble throws NumberFormatException on empty text and
     * NullPointerException on null, so they need checking before use on a map.
     */
    private String longitude;
    private String latitude;
    private String status;
    private String curriculumVitae;
    private String qualificationNum;
    private String job;
    private String province;
    private String city;
    private String county;
    private String cardFront;
    private String cardRear;
    private String certification;
    private String balance;
    private String reason;
    private String shouchang;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLawyerId() { return lawyerId; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getPetName() { return petName; }
    public void setPetName(String petName) { this.petName = petName; }
    public String getOfficeName() { return officeName; }
    public void setOfficeName(String officeName) { this.officeName = officeName; }
    public String getPracticeNum() { return practiceNum; }
    public void setPracticeNum(String practiceNum) { this.practiceNum = practiceNum; }
    public String getGrade() { return grade; }
    public void setGrade(String grade) { this.grade = grade; }
    public String getJuli() { return juli; }
    public void setJuli(String juli) { this.juli = juli; }
    public String getAdeptDomain() { return adeptDomain; }
    public void setAdeptDomain(String adeptDomain) { this.adeptDomain = adeptDomain; }
    public String getAdeptYewu() { return adeptYewu; }
    public void setAdeptYewu(String adeptYewu) { this.adeptYewu = adeptYewu; }
    public String getOnlineType() { return onlineType; }
    public void setOnlineType(String onlineType) { this.onlineType = onlineType; }
    public void setTelPhone(String telPhone) { this.telPhone = telPhone; }
    public void setType(String type) { this.type = type; }
    public void setIsReal(String isReal) { this.isReal = isReal; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public void setStatus(String status) { this.status = status; }
    public void setCurriculumVitae(String curriculumVitae) { this.curriculumVitae = curriculumVitae; }
    public void setQualificationNum(String qualificationNum) { this.qualificationNum = qualificationNum; }
    public void setJob(String job) { this.job = job; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setCounty(String county) { this.county = county; }
    public void setCardFront(String cardFront) { this.cardFront = cardFront; }
    public void setCardRear(String cardRear) { this.cardRear = cardRear; }
    public void setCertification(String certification) { this.certification = certification; }
    public void setBalance(String balance) { this.balance = balance; }
    public void setReason(String reason) { this.reason = reason; }
    public String getShouchang() { return shouchang; }
    public void setShouchang(String shouchang) { this.shouchang = shouchang; }
}
