/*
 * Parcelable message carrying six strings and two optional string arrays between processes.
 * writeToParcel and the Parcel constructor must keep the same order: the six strings, then the
 * value and result counts, then each array only when its count is above zero.
 */
package com.dorrivan.system.service.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DataInfo implements Parcelable {


    public String type; //不同功能操作模块（指令，如系统功能信息/文件信息）
    public String action;//功能动作/get获取信息
    public String value;//返回单个值
    public String result; // 返回结果
    public String message; //返回信息
    public String tag; //返回组件标识
    public String[] valueList; //返回对象list值
    public String[] resultList; //返回结果list

    public DataInfo(Parcel in) {
        type = in.readString();
        action = in.readString();
        value = in.readString();
        result = in.readString();
        message = in.readString();
        tag = in.readString();
        int valueLength = in.readInt();
        int resultLength = in.readInt();
        // A count of zero means no array follows, so a null array and an empty array both come
        // back as null; new String[0] does not survive the round trip.
        if (valueLength > 0) {
            valueList = new String[valueLength];
            // The array is sized from the header count before readStringArray fills it.
            in.readStringArray(valueList);
        }
        if (resultLength > 0) {
            resultList = new String[resultLength];
            in.readStringArray(resultList);
        }
    }

    public DataInfo(String type) {
        // Only type is set; the other fields start null and are written as null strings and zero
        // counts.
        this.type = type;
        action = null;
        value = null;
        result = null;
        message = null;
        tag = null;
        valueList = null;
        resultList = null;
    }

    public static final Parcelable.Creator<DataInfo> CREATOR = new Creator<DataInfo>() {
        @Override
        public DataInfo[] newArray(int size) {
            return new DataInfo[size];
        }

        @Override
        public DataInfo createFromParcel(Parcel in) {
            return new DataInfo(in);
        }
    };


    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(action);
        dest.writeString(value);
        dest.writeString(result);
        dest.writeString(message);
        dest.writeString(tag);
        // Counts are written before the arrays so the reader knows whether each array is present.
        int vl = 0;
        int rl = 0;
        if (valueList != null) {
            vl = valueList.length;
        }
        if (resultList != null) {
            rl = resultList.length;
        }
        dest.writeInt(vl);
        dest.writeInt(rl);

        if (valueList != null && valueList.length > 0) {
            dest.writeStringArray(valueList);
        }
        if (resultList != null && resultList.length > 0) {
            dest.writeStringArray(resultList);
        }
    }


    @Override
    public String toString() {
        // Prints tag last, unlike the parcel order; arrays go through Arrays.toString, which
        // prints a null array as "null".
        return "DataInfo{" +
                "type='" + type + '\'' +
                ", action='" + action + '\'' +
                ", value='" + value + '\'' +
                ", result='" + result + '\'' +
                ", message='" + message + '\'' +
                ", valueList=" + Arrays.toString(valueList) +
                ", resultList=" + Arrays.toString(resultList) +
                ", tag='" + tag + '\'' +
                '}';
    }
}
