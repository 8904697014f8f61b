/*
 * Stateless helpers for network values. They check IPv4 strings and turn WifiInfo-style ints into
 * dotted quads. They convert netmasks between dotted form and prefix length, strip surrounding
 * quotes and read a whole text file. They also format the wlan0 hardware address. isIpAddress is
 * an instance method; the rest are static.
 */
package com.dorrivan.frame.manager.net;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TvNetUtil {

    //true：IPv4
    //false: 非IPv4
    public boolean isIpAddress(String value) {
        int start = 0, end, numBlocks = 0;
        if (TextUtils.isEmpty(value))
            return false;
        if (value.equals("0.0.0.0"))
            return false;
        // Without this check a trailing dot would pass, because the loop ends once start reaches
        // the length: "1.2.3.4." would count 4 blocks.
        if (value.endsWith(".")) {
            return false;
        }
        end = value.indexOf('.');
        // Each pass parses the text between start and the next dot, or the end of the string.
        // "1..2.3" has an empty block, and parseInt fails on it, giving false; "1.2.3" yields only
        // 3 blocks.
        while (start < value.length()) {
            if (end == -1) {
                end = value.length();
            }
            try {
                int block = Integer.parseInt(value.substring(start, end));
                if ((block > 255) || (block < 0)) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
            numBlocks++;
            start = end + 1;
            end = value.indexOf('.', start);
        }
        return numBlocks == 4;
    }


    public static String intToIp(int ipAddress) {
        StringBuffer ip = new StringBuffer("");
        if (ipAddress != -1) {
            ip.append(String.valueOf(ipAddress & 0xFF));
            ip.append(".");
            ip.append(String.valueOf(ipAddress >> 8 & 0xFF));
            ip.append(".");
            ip.append(String.valueOf(ipAddress >> 16 & 0xFF));
            ip.append(".");
            ip.append(String.valueOf(ipAddress >> 24 & 0xFF));
        } else {
            ip.append("0.0.0.0");
        }
        return ip.toString();
    }

    /**
     * 将String类型的掩码形式(255.255.255.0)转换为int类型的掩码长度(24)
     */
    public static int maskStr2InetMask(String maskStr) {
        StringBuffer sb;
        int inetmask = 0, count = 0;
        // Accepts a dotted quad with octets 0–255 or a bare prefix length 0–32; any other input
        // returns 0.
        String regex = "(^((\\d|[01]?\\d\\d|2[0-4]\\d|25[0-5])\\.){3}(\\d|[01]?\\d\\d|2[0-4]\\d|25[0-5])$)|^(\\d|[1-2]\\d|3[0-2])$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(maskStr);
        if (!matcher.matches()) {
            return inetmask;
        }
        // A bare prefix length such as "24" is already the mask length.
        if (!maskStr.contains(".")) {
            return Integer.parseInt(maskStr);
        }
        String[] ipp = maskStr.split("\\.");
        for (int k = 0; k < ipp.length; k++) {
            sb = new StringBuffer(Integer.toBinaryString(Integer.parseInt(ipp[k]))).reverse();
            count = 0;
            for (int i = 0; i < sb.length(); i++) {
                i = sb.indexOf("1", i);
                if (i == -1)
                    break;
                count++;
            }
            inetmask += count;
        }
        return inetmask;
    }

    /**
     * 将int类型的掩码长度(24)转换为String类型的掩码形式(255.255.255.0)
     */
    public static String interMask2String(int inetmask) {
        String maskString = null;
        int part = (inetmask) / 8;
        int remainder = (inetmask) % 8;
        int sum = 0;
        for (int i = 8; i > 8 - remainder; i--) {
            sum = sum + (int) Math.pow(2, i - 1);
        }
        if (part == 0) {
            maskString = sum + ".0.0.0";
        } else if (part == 1) {
            maskString = "255." + sum + ".0.0";
        } else if (part == 2) {
            maskString = "255.255." + sum + ".0";
        } else if (part == 3) {
            maskString = "255.255.255." + sum;
        } else if (part == 4) {
            maskString = "255.255.255.255";
        }
        return maskString;
    }

    public static String removeDoubleQuotes(String str) {
        int length = str.length();

        // Strips exactly one pair of enclosing quotes, so "\"Home\"" becomes Home; a lone quote
        // character or unbalanced quotes are returned unchanged.
        if ((length > 1) && (str.charAt(0) == '"') && (str.charAt(length - 1) == '"')) {
            return str.substring(1, length - 1);
        }

        return str;
    }


    public static String loadFileAsString(String path) throws java.io.IOException {
        StringBuffer fileData = new StringBuffer(1000);
        BufferedReader reader = new BufferedReader(new FileReader(path));
        char[] buf = new char[1024];
        int numRead;
        // Reads the whole file in chunks of up to 1024 characters; an IOException from opening or
        // reading propagates to the caller.
        while ((numRead = reader.read(buf)) != -1) {
            String readData = String.valueOf(buf, 0, numRead);
            fileData.append(readData);
        }
        reader.close();
        return fileData.toString();
    }

    public static String getWifiMac6() {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("wlan0");
            if (networkInterface != null) {
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                // Null when the platform withholds the address.
                if (hardwareAddress == null) {
                    return "";
                }
                int length = hardwareAddress.length;
                for (int i = 0; i < length; ++i) {
                    byte b = hardwareAddress[i];
                    // Each byte becomes two upper-case hex digits and a colon; the final colon is
                    // removed below.
                    stringBuffer.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                }
                if (stringBuffer.length() > 0) {
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    String mac = stringBuffer.toString();
                    return mac;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Also returned when wlan0 does not exist, the address is empty, or a SocketException
        // occurs.
        return "";
    }
}
