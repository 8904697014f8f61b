/*
 * Builds admin unlock codes and stores lock settings as persistent system properties through
 * PropertyUtil. genUnLock hashes the stored admin password into a sign and pairs a random
 * four-digit code with a query URL that carries it. genServerUnLock derives a six-digit code from
 * the device MAC through a double MD5. The getters always re-read the properties rather than the
 * private fields, so a setter's change is seen through the property store.
 */
package com.dorrivan.ufreeze.admin

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.dorrivan.ufreeze.admin.net.api.NetUtil
import java.util.Locale
import kotlin.random.Random

object AdminToolkit {
    val URL_UNLOCK_H5_PAGE = "http://admin.vendor.example/unlock.html"

    data class Unlock(val code: String, val url: String)

    /**
     * 生成解锁链接，链接参数：
     * code 解锁码（Base64）
     * sign md5(密码)
     * language 一级语言
     * country 语言国家
     */
    fun genUnLock(): Unlock {
        val sign = EncryptUtils.encryptMD5ToString(getAdminPasswd()).lowercase(Locale.getDefault())
        @Suppress("DEPRECATION")
        val language = Locale.getDefault()
        /**
         * nextInt(8999) yields 0..8998, so the code spans 1000..9999 and always has four digits.
         */
        val code = (Random(System.currentTimeMillis()).nextInt(8999) + 1000).toString()
        /**
         * The URL carries the code Base64-encoded, while the plain code is returned alongside it
         * in Unlock.
         */
        val url =
            "$URL_UNLOCK_H5_PAGE?code=${String(EncodeUtils.base64Encode(code), Charsets.UTF_8)}&sign=$sign&language=${language.language}&country=${language.country}"

        return Unlock(code, url)
    }

    fun genServerUnLock(): String {
        return try {
            // Each hex character of the second hash becomes its decimal value, so "a3f..." gives
            // "10315...", and the first six digits are kept; a 32-character hash always yields at
            // least six.
            EncryptUtils.encryptMD5ToString(
                EncryptUtils.encryptMD5ToString(NetUtil.macAddress)
            ).toCharArray()
                .joinToString(separator = "") { it.digitToInt(16).toString() }.substring(0, 6)
        } catch (e: Exception) {
            e.printStackTrace();
            LogUtils.a(e)
            "000000"
        }
    }


    private var adminPasswd: String = ""
    private var useBootLock: Boolean = false
    private var useServerLock: Boolean = false


    fun getAdminPasswd(): String {
        return PropertyUtil.getSystemProperty(PropertyUtil.KEY_ADMIN_PASSWD, "")
    }

    fun setAdminPasswd(value: String) {
        adminPasswd = value
        PropertyUtil.setSystemProperty(PropertyUtil.KEY_ADMIN_PASSWD, value)
    }

    fun getUseBootLock(): Boolean {
        // Any stored value other than exactly "true" or "false" reads as false.
        return PropertyUtil.getSystemProperty(PropertyUtil.KEY_BOOT_LOCK, "false").toBooleanStrictOrNull() ?: false
    }

    fun setUseBootLock(value: Boolean) {
        useBootLock = value
        PropertyUtil.setSystemProperty(PropertyUtil.KEY_BOOT_LOCK, value.toString())
    }

    fun getUseServerLock(): Boolean {
        return PropertyUtil.getSystemProperty(PropertyUtil.KEY_SERVER_LOCK, "false").toBooleanStrictOrNull() ?: false
    }

    fun setUseServerLock(value: Boolean) {
        useServerLock = value
        PropertyUtil.setSystemProperty(PropertyUtil.KEY_SERVER_LOCK, value.toString())
    }

    fun getHasAdminPasswd(): Boolean {
        return getAdminPasswd().isNotEmpty()
    }
}
