/*
 * Stand-in for the board's system service com.dorrivan.system.service/.DataManagerService, which
 * DataInfoManager binds to: keeps what setDataInfo sets, by type and action, answers getDataInfo
 * from it in result/resultList, and calls the registered callbacks with each value set.
 * The tests serve it for that component through Robolectric's bindService shadow.
 */
package com.dorrivan.stubs;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.dorrivan.system.service.aidl.DataInfo;
import com.dorrivan.system.service.aidl.IDataCallback;
import com.dorrivan.system.service.aidl.IDataManagerService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DataManagerService extends Service {
    private final Map<String, DataInfo> values = new ConcurrentHashMap<>();
    private final RemoteCallbackList<IDataCallback> callbacks = new RemoteCallbackList<>();

    private final IDataManagerService.Stub binder = new IDataManagerService.Stub() {
        @Override
        public DataInfo getDataInfo(DataInfo info) {
            DataInfo stored = values.get(info.type + "/" + info.action);
            if (stored != null) {
                info.result = stored.value;
                info.resultList = stored.valueList;
            }
            return info;
        }

        @Override
        public boolean setDataInfo(DataInfo info) {
            values.put(info.type + "/" + info.action, info);
            int count = callbacks.beginBroadcast();
            for (int i = 0; i < count; i++) {
                try {
                    callbacks.getBroadcastItem(i).callback(info);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            callbacks.finishBroadcast();
            return true;
        }

        @Override
        public void register(IDataCallback callback) {
            callbacks.register(callback);
        }

        @Override
        public void unregister(IDataCallback callback) {
            callbacks.unregister(callback);
        }
    };

    public int getCallbackCount() {
        return callbacks.getRegisteredCallbackCount();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
