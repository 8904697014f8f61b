/*
 * Binds to a remote data service over AIDL and relays data calls and change notifications between
 * it and the app. A caller first calls initInstance and then onBindService. When Android reports
 * the connection, the binder is wrapped as the service field, mCallback is registered with the
 * service, and the connection listener is told. getDataInfo and setDataInfo then forward to the
 * service. Data the service pushes through mCallback is handed to the change listener.
 * unBindService unregisters the callback before unbinding.
 */
package com.dorrivan.frame.manager.aidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dorrivan.system.service.aidl.DataInfo;
import com.dorrivan.system.service.aidl.IDataCallback;
import com.dorrivan.system.service.aidl.IDataManagerService;

public class DataInfoManager {
    /**
     * Package and class of the explicit component that onBindService binds to.
     */
    private final static String SERVICE_PACKAGE_NAME ="com.dorrivan.system.service";
    private final static String SERVICE_CLASS_NAME="com.dorrivan.system.service.DataManagerService";
    // 单例
    private static DataInfoManager instance;
    // AIDL远程服务接口
    public IDataManagerService service = null;
    // 上下文
    private Context mContext;
    //标记是否链接了
    private boolean isBindService;

    private DataInfoManager(Context context) {
        this.mContext = context;
    }
    // 单例构造
    public static synchronized void initInstance(Context context) {
        // Only the first call creates the manager and keeps its Context; later calls ignore their
        // argument.
        if (instance == null) {
            instance = new DataInfoManager(context);
        }
    }

    /**
     * Returns null until initInstance has run.
     */
    public static DataInfoManager getInstance() {
        return instance;
    }

    // 调用AIDL接口getDataInfo方法
    public DataInfo getDataInfo(DataInfo mDataInfo) {
        // Defaults to the argument, so the caller gets its own object back when the service is not
        // connected or the remote call throws.
        DataInfo result = mDataInfo;
        if (null != service) {
            try {
                result = service.getDataInfo(mDataInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    // 调用AIDL接口setDataInfo方法
    public boolean setDataInfo(DataInfo mDataInfo) {
        // Reports false both when the service is not connected and when the remote call throws, so
        // callers cannot tell a rejected write from a missing connection.
        boolean result = false;
        if (null != service) {
            try {
                result = service.setDataInfo(mDataInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //设置服务链接监听
    public void setServiceConnectionListener(ServiceConnectionListener listener) {
        // Set this before onBindService: the listener is read only when Android calls back, so one
        // set later misses a connect that has already happened.
        this.mServiceConnectionListener = listener;
    }
    //设置数据改变监听
    public void setDateChangeListener(NotifyDateChangeListener listener) {
        Log.d("notifyDateChange","=======>>>setDateChangeListener"+listener) ;
        this.mNotifyDateChangeListener = listener;
    }

    // 绑定远程服务
    public void onBindService() {
        // 如果已经连接服务，或已经绑定服务，无需绑定
        if (null == service&& !isBindService) {
            // Set before the asynchronous bindService call, so a second onBindService made before
            // the connection arrives does not bind twice.
            isBindService = true;
            Intent bindIntent = new Intent();
            bindIntent.setClassName(SERVICE_PACKAGE_NAME,
                    SERVICE_CLASS_NAME);
            mContext.bindService(bindIntent, connection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    // 解除绑定远程服务
    public void unBindService() {
        // Unbinds whenever bound, also before onServiceConnected or after a disconnect; unregister
        // skips the call while service is null.
        if (isBindService) {
            // unbindService calls no onServiceDisconnected, so the callback is unregistered here.
            unregister();
            mContext.unbindService(connection);  // 解绑回调
            isBindService = false;
        }
    }

    // 远程服务连接监听
    // 当这个服务被连接成功以后，由安卓系统回调这个方法
   private  ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw IBinder into the typed interface that the forwarding
            // methods call.
            DataInfoManager.this.service = IDataManagerService.Stub
                    .asInterface(service);   // 获取远程服务接口
            // 通过服务接口注册监听作为服务调用端主动调用服务端的功能
            register();
            // The callback is registered first, so the listener's onServiceConnected already sees
            // change notifications flowing.
            if(mServiceConnectionListener!=null){
                mServiceConnectionListener.onServiceConnected();
            }


        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android reports a disconnect when the service's process has died, so this remote
            // call can fail with a RemoteException, which is caught and logged.
            unregister();  // 反注册监听
            DataInfoManager.this.service = null;
            if(mServiceConnectionListener!=null){
                mServiceConnectionListener.onServiceDisconnected();
            }

        }
    };
    // 注册监听
    private void register() {
        if (null != service) {
            Log.d("notifyDateChange","=======>>>register") ;
            try {
                service.register(mCallback);   // 调用AIDL注册接口，由远程服务端实现
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    // 反注册监听
    private void unregister() {
        Log.d("notifyDateChange","=======>>>unregister") ;
        if (null != service) {
            try {
                service.unregister(mCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    // 通过AIDL构造回调方法，远程服务调用客户端方法时执行。服务端调用onTransact()方法时，客户端将被回调callback()
    private IDataCallback.Stub mCallback = new IDataCallback.Stub() {
        // The same Stub instance is passed to both register and unregister. Calls from the remote
        // process arrive on a binder thread, not the main thread.
        @Override
        public void callback(DataInfo dataReturnFromRemoteService)
                throws RemoteException {
            // 回调显示从远程服务中获取的数据
            Log.d("notifyDateChange","callback message"+dataReturnFromRemoteService.message) ;
            // The listener is read on each notification, so setting it or replacing it takes
            // effect for the next push.
            if(mNotifyDateChangeListener!=null){
                mNotifyDateChangeListener .notifyDateChange(dataReturnFromRemoteService);
            }
        }
    };
    /**
     * Implementations receive pushed data on a binder thread and must switch threads before
     * touching UI.
     */
    public interface NotifyDateChangeListener {
        void notifyDateChange(DataInfo dataInfo);
    }
    private  NotifyDateChangeListener mNotifyDateChangeListener;

    /**
     * Both methods are called on the main thread from the ServiceConnection callbacks.
     */
    public interface ServiceConnectionListener {
        void onServiceConnected();
        void onServiceDisconnected();
    }
    private  ServiceConnectionListener mServiceConnectionListener;
}
