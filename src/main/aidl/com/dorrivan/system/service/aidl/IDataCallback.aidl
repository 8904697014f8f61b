package com.dorrivan.system.service.aidl;

import com.dorrivan.system.service.aidl.DataInfo;

interface IDataCallback {
    void callback(in DataInfo info);
}
