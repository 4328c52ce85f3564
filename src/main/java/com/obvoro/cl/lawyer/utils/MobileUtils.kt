package com.obvoro.cl.lawyer.utils

/**
 * Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
 */
fun isMobileNum(mobile: String?): Boolean = mobile != null && Regex("^1[3-9]\\d{9}$").matches(mobile)
