/*
 * Supplies the device MAC address, recomputed on every access. It reads the eth0 sysfs file first,
 * then falls back to the DataInfo service, DeviceUtils and TvNetManager in turn when that read or
 * trim throws.
 */
package com.dorrivan.ufreeze.admin.net.api

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.Utils
import com.dorrivan.frame.manager.aidl.DataInfoManager
import com.dorrivan.frame.manager.net.TvNetManager
import com.dorrivan.system.service.aidl.DataInfo
import java.util.Locale

object NetUtil {

    /**
     * 获取设备的MAC地址
     */
    val macAddress: String
        get() {

            return try {
                // Keeps the first 17 characters, the length of a MAC such as AA:BB:CC:DD:EE:FF,
                // and drops anything after them. A shorter file makes substring throw, which sends
                // control to the fallbacks.
                FileIOUtils.readFile2String("/sys/class/net/eth0/address").uppercase(Locale.getDefault()).substring(0, 17)
            } catch (e: Exception) {
                var macAddress = getDataInfo("eth", "getMac").result
                if (null == macAddress) {
                    macAddress = DeviceUtils.getMacAddress()
                }
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = TvNetManager.getInstance(Utils.getApp()).ethMac
                            .uppercase(Locale.getDefault())
                }

                macAddress.uppercase(Locale.getDefault())
            }

        }

    /**
     * Sends a DataInfo carrying the type and action to the DataInfoManager singleton and returns
     * its reply.
     */
    fun getDataInfo(type: String, action: String): DataInfo {
        val info = DataInfo(type)
        info.action = action
        return DataInfoManager.getInstance().getDataInfo(info)
    }
}
