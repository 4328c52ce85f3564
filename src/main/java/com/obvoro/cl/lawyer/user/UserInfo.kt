/*
 * Holds the signed-in user's profile and lawyer verification fields, and persists the whole object
 * under the single key "Key_UserInfo" through SpUtil. getUser reads that object back and never
 * returns null: if nothing is stored or the read throws, it falls back to a fresh UserInfo.
 * saveUserInfoByInfoMesBean does a read-modify-write, loading the stored user, overwriting fields
 * from an InfoMesBean and saving the result. Fields it does not touch, such as token, userId,
 * type, balance, Longitude and Latitude, keep their stored values.
 */
package com.obvoro.cl.lawyer.user

import android.text.TextUtils
import com.obvoro.cl.lawyer.bean.InfoMesBean
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.net.BaseResponse
import com.obvoro.cl.lawyer.utils.GsonUtil
import com.obvoro.cl.lawyer.utils.LogUtils
import com.obvoro.cl.lawyer.utils.SpUtil

class UserInfo : BaseResponse() {

    var userName: String = ""
    //简介
    var curriculumVitae: String = ""
    var telPhone: String = ""
    var token: String = ""
    var type: String = ""
    var userId: String = ""
    var avatar: String = ""
    // 读取时始终由 userId 推算
    var imId: String = ""
        get() = IMManager.getIMID(userId)
    var vip: String = ""

    var province: String = ""
    var city: String = ""
    var county: String = ""
    var Longitude: String = ""
    var Latitude: String = ""

    /**
     * Nullable, but defaults to 0.0 rather than null.
     */
    var balance: Double? = 0.0

    /**
     * Holds a string flag rather than a Boolean. It is read through hasRealNameSuccess, which
     * treats only "1" as true.
     */
    private var isReal: String? = null


    /**
     * 是否为律师
     */
    private var isLawyer = false

    /**
     * Java-style accessor pairs, because the backing fields are private. Each setter stores its
     * argument unchanged, including null.
     */
    fun isReal(): String? {
        return isReal
    }

    fun setReal(isReal: String?) {
        this.isReal = isReal
    }

    fun isLawyer(): Boolean {
        return isLawyer
    }

    fun setLawyer(isLawyer: Boolean) {
        this.isLawyer = isLawyer
    }



    /**
     * 姓名
     */
    private var realName: String? = null

    /**
     * 执业证号
     */
    private var qualificationNum: String? = null

    /**
     * 律所
     */
    private var officeName: String? = null

    /**
     * 专长领域
     */
    private var adeptDomain: String? = null

    /**
     * 擅长业务
     */
    private var adeptYewu: String? = null

    private var practiceNum: String? = null
    private var job: String? = null
    /**
     * 审核不通过原因
     */
    private var reason: String? = null
    private var cardFront: String? = null
    private var cardRear: String? = null

    private var status: String? = null
    private var certification: String? = null


    fun getRealName(): String? {
        return realName
    }

    fun setRealName(realName: String?) {
        this.realName = realName
    }

    fun getQualificationNum(): String? {
        return qualificationNum
    }

    fun setQualificationNum(qualificationNum: String?) {
        this.qualificationNum = qualificationNum
    }

    fun getOfficeName(): String? {
        return officeName
    }

    fun setOfficeName(officeName: String?) {
        this.officeName = officeName
    }

    fun getAdeptDomain(): String? {
        return adeptDomain
    }

    fun setAdeptDomain(adeptDomain: String?) {
        this.adeptDomain = adeptDomain
    }

    fun getAdeptYewu(): String? {
        return adeptYewu
    }

    fun setAdeptYewu(adeptYewu: String?) {
        this.adeptYewu = adeptYewu
    }

    fun getPracticeNum(): String? {
        return practiceNum
    }

    fun setPracticeNum(practiceNum: String?) {
        this.practiceNum = practiceNum
    }

    fun getJob(): String? {
        return job
    }

    fun setJob(job: String?) {
        this.job = job
    }

    fun getReason(): String? {
        return reason
    }

    fun setReason(reason: String?) {
        this.reason = reason
    }

    fun getCardFront(): String? {
        return cardFront
    }

    fun setCardFront(cardFront: String?) {
        this.cardFront = cardFront
    }

    fun getCardRear(): String? {
        return cardRear
    }

    fun setCardRear(cardRear: String?) {
        this.cardRear = cardRear
    }

    fun getStatus(): String? {
        return status
    }

    fun setStatus(status: String?) {
        this.status = status
    }

    fun getCertification(): String? {
        return certification
    }

    fun setCertification(certification: String?) {
        this.certification = certification
    }

    /**
     * Maps the lawyer flag to a code. isLawyer true gives "0", and false, the default, gives "1".
     */
    val mType: String
        get() = if (isLawyer) "0" else "1"

    /**
     * TextUtils.equals accepts null, so isReal "1" gives true while "0", "" or null give false
     * without throwing.
     */
    val hasRealNameSuccess: Boolean
        get() = TextUtils.equals("1", isReal)

    companion object {

        // Replaces whatever is stored under the key with this whole object.
        fun saveUser(userInfo: UserInfo) {
            SpUtil.putObject("Key_UserInfo", userInfo)
        }

        //mineinfo 写入
        fun saveUserInfoByInfoMesBean(info: InfoMesBean) {
            LogUtils.d("-----response: " + info.data.telPhone)
            // Starts from the stored user rather than a new one, so values this method never
            // assigns are carried over.
            val userInfo = getUser()
            // TextUtils.isEmpty is true for both null and "", so those become "" and the non-null
            // String fields never receive null. The !! is only reached for a non-empty value, for
            // example photo null gives "" and photo "a.png" gives "a.png".
            userInfo.avatar = if (TextUtils.isEmpty(info.data.photo)) "" else info.data.photo!!
            userInfo.vip = if (TextUtils.isEmpty(info.data.vip)) "" else info.data.vip!!
            userInfo.userName =
                if (TextUtils.isEmpty(info.data.petName)) "" else info.data.petName!!
            userInfo.curriculumVitae = if (TextUtils.isEmpty(info.data.curriculumVitae)) "" else info.data.curriculumVitae!!
            userInfo.telPhone = if (TextUtils.isEmpty(info.data.telPhone)) "" else info.data.telPhone!!
            userInfo.province = if (TextUtils.isEmpty(info.data.province)) "" else info.data.province!!
            userInfo.city = if (TextUtils.isEmpty(info.data.city)) "" else info.data.city!!
            userInfo.county = if (TextUtils.isEmpty(info.data.county)) "" else info.data.county!!

            // These nullable fields are copied as they arrive, so a null in the response clears
            // the stored value instead of keeping it.
            userInfo.setStatus(info.data.status)
            userInfo.setReal(info.data.isReal)
            userInfo.setReason(info.data.reason)
            userInfo.setRealName(info.data.realName)
            userInfo.setOfficeName(info.data.officeName)
            userInfo.setAdeptDomain(info.data.adeptDomain)
            userInfo.setAdeptYewu(info.data.adeptYewu)
            userInfo.setQualificationNum(info.data.qualificationNum)
            userInfo.setPracticeNum(info.data.practiceNum)
            userInfo.setJob(info.data.job)
            userInfo.setCardFront(info.data.cardFront)
            userInfo.setCardRear(info.data.cardRear)
            userInfo.setCertification(info.data.certification)
            // Without this call the new values would stay on the in-memory copy only.
            saveUser(userInfo)
        }

        // Changes made to the returned object are not persisted until saveUser is called with it.
        fun getUser(): UserInfo {
            var userInfo: UserInfo? = null
            try {
                // A stored value that is not a UserInfo makes this cast throw, and the catch below
                // then returns a default instance.
                userInfo = SpUtil.getObject("Key_UserInfo") as UserInfo?
                if (userInfo == null) {
                    userInfo = UserInfo()
                }
            } catch (e: Exception) {
                userInfo = UserInfo()
            }

            // Every branch above assigns a non-null instance, so this !! cannot throw.
            return userInfo!!
        }

        // Writes an empty UserInfo, converted to JSON text, under the same key that saveUser uses.
        fun clearUserInfo() {
            SpUtil.putObject("Key_UserInfo", GsonUtil.objectToJson(UserInfo()))
        }

    }
}
