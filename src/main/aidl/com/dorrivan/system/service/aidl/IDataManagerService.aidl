package com.dorrivan.system.service.aidl;

import com.dorrivan.system.service.aidl.DataInfo;
import com.dorrivan.system.service.aidl.IDataCallback;

interface IDataManagerService {
    DataInfo getDataInfo(in DataInfo info);
    boolean setDataInfo(in DataInfo info);
    void register(IDataCallback callback);
    void unregister(IDataCallback callback);
}
