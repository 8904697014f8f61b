/*
 * Reads and writes Android system properties that hold the admin lock settings. A read first runs
 * the getprop command and falls back to parsing build.prop under the system root directory. A
 * write goes through reflection on the hidden SystemProperties.set. Exceptions are caught
 * throughout, so callers always get a string back and never an exception.
 */
package com.dorrivan.ufreeze.admin

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties

object PropertyUtil {

    val KEY_ADMIN_PASSWD = "persist.lock.passwd"
    val KEY_BOOT_LOCK = "persist.lock.boot"
    val KEY_SERVER_LOCK = "persist.lock.server"
    val KEY_UFREEZE_OPEN = "persist.lock.ufreeze.open"
    val KEY_SETTING_FIN_NFC_OPEN_UFREEZE = "persist.sys.setting.fingerprint.nfc.open.ufreeze"

    /**
     * 获取属性
     *
     * @param prop 属性
     * @param default 属性不存在的默认值
     */
    fun getSystemProperty(prop: String, default: String): String {
        val value = getSystemPropertyByShell(prop, default)
        // The shell reader already returns the default on empty output, so the build.prop fallback
        // runs only when the default passed in is itself empty.
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        //直接读取/system/build.prop文件
        val value2 = getSystemPropertyByStream(prop, default)
        return value2
    }




    /**
     * 通过调用 SystemProperties 的 set 方法设置属性
     *
     * @param key 属性的名称
     * @param value 属性的值
     */
    fun setSystemProperty(key: String, value: String) {
        try {
            // Any exception from the class lookup or from invoke is caught and dropped, so callers
            // get no signal that a write did not happen.
            @SuppressLint("PrivateApi") val spClz = Class.forName("android.os.SystemProperties")
            val setMethod = spClz.getMethod("set", *arrayOf<Class<*>>(String::class.java, String::class.java))

            setMethod.invoke(null, key, value)
        } catch (throwable: Exception) {
        }
    }

    /**
     * 通过执行 getprop 命令来获取属性
     */
    @SuppressLint("SdCardPath")
    private fun getSystemPropertyByShell(propName: String, default: String): String {
        var str2: String?
        var process: Process? = null
        var `is`: BufferedReader? = null

        try {
            // Runs getprop as a child process and reads only the first line of its output.
            process = Runtime.getRuntime().exec("getprop $propName")
            `is` = BufferedReader(InputStreamReader(process!!.inputStream), 1024)
            str2 = `is`.readLine()
            // Empty or missing output yields the default.
            if (ObjectUtils.isNotEmpty(str2)) return str2!!
            return default
        } catch (ex: IOException) {
        } finally {
            if (null != `is`) {
                try {
                    `is`.close()
                } catch (e: IOException) {
                }

            }
            // Destroying the process in finally ends it on every path, including the early
            // returns.
            process?.destroy()
        }
        return default
    }

    /**
     * 通过直接读取/system/build.prop文件来来获取属性
     */
    private fun getSystemPropertyByStream(key: String, default: String): String {
        return try {
            val prop = Properties()
            FileInputStream(
                File(
                    Environment.getRootDirectory(),
                    "build.prop"
                )
            ).use { prop.load(it) }
            // A missing key yields the default, and an unreadable file lands in the catch, which
            // also returns the default.
            prop.getProperty(key, default)
        } catch (e: Exception) {
            default
        }

    }


    /**
     * 通过反射调用的方式获取系统属性
     */
    private fun getSystemPropertyByReflect(key: String, default: String): String {
        return try {
            val clz = Class.forName("android.os.SystemProperties")
            val getMethod = clz.getMethod("get", *arrayOf(String::class.java, String::class.java))
            // Because get is static, invoke ignores the receiver, and the result is cast to
            // String.
            getMethod.invoke(clz, *arrayOf(key, default)) as String
        } catch (e: Exception) {
            default
        }

    }

}
