/*
 * Lists mounted storage volumes by reading the platform volume list through reflection, and turns
 * each mounted directory into a TvStorage with a path, a label and a numeric type code. A single
 * shared instance keeps the StorageManager taken from the context given on first use.
 * getTvLocalStorageList(int) filters by type code, where -1 means every type. The no-argument form
 * asks for all local volumes and then appends whatever getTvNetList returns.
 */
package com.dorrivan.frame.manager.storage;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TvStorageManager {

    private static TvStorageManager instance;
    private StorageManager mStorageManager;
    private Context context;

    /**
     * Synchronized, so concurrent first calls build only one instance. The context of the first
     * call is kept, and the contexts passed on later calls are ignored.
     */
    public synchronized static TvStorageManager getInstance(Context context) {
        if (instance == null) {
            instance = new TvStorageManager(context);
        }
        return instance;
    }

    private TvStorageManager(Context context) {
        this.context = context;
        this.mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
    }


    /**
     * Local volumes come first in the returned list, followed by any network entries, which are
     * appended to that same list in place.
     */
    public List<TvStorage> getTvLocalStorageList() {
        List<TvStorage> storageList = getTvLocalStorageList(-1);
        List<TvStorage> netList = getTvNetList();
        if(netList.size() > 0)
        {
            storageList.addAll(netList);
        }
        return storageList;
    }

    /**
     * The type codes set here are 101 for emulated internal storage, 102 for a removable SD card,
     * 103 for removable USB storage, and 0 for a volume that is neither emulated nor removable. A
     * type of -1 keeps every volume; any other value keeps only exact matches, so 102 returns just
     * SD cards. A reflection or cast failure is caught, and the volumes gathered before it are
     * returned, so the list may be partial or empty.
     */
    public List<TvStorage> getTvLocalStorageList(int type) {
        List<TvStorage> storageList = new ArrayList<>();
        try {
            // Volume list and state come from hidden StorageManager / StorageVolume APIs via reflection
            Method getVolumeList = StorageManager.class.getMethod("getVolumeList");
            getVolumeList.setAccessible(true);
            Object[] result = (Object[]) getVolumeList.invoke(mStorageManager);
            if (result != null) {
                for (int i = 0; i < result.length; i++) {
                    Object storageVolume = result[i];
                    Method getPath = storageVolume.getClass().getMethod("getPath");
                    getPath.setAccessible(true);
                    String path = (String) getPath.invoke(storageVolume);
                    File file = new File(path);
                    // Volumes whose path is missing or is not a directory are skipped before their
                    // state is queried.
                    if (!file.exists() || !file.isDirectory()) {
                        continue;
                    }
                    Method getState = StorageManager.class.getMethod("getVolumeState",String.class);
                    getState.setAccessible(true);
                    String state = (String) getState.invoke(mStorageManager,path);
                    // Only volumes in the MEDIA_MOUNTED state are kept, so read-only, unmounted or
                    // ejecting volumes are dropped.
                    if (!Environment.MEDIA_MOUNTED.equals(state)) {
                        continue;
                    }
                    TvStorage tvInfo = new TvStorage();
                    tvInfo.path = path;
                    Log.d("USB", "mounted:" + tvInfo.path);
                    tvInfo.type = 0;
                    Method getUserLabel = storageVolume.getClass().getMethod("getUserLabel");
                    getUserLabel.setAccessible(true);
                    tvInfo.label = (String) getUserLabel.invoke(storageVolume);
                    Method isEmulated = storageVolume.getClass().getMethod("isEmulated");
                    isEmulated.setAccessible(true);
                    // Emulated storage is reported under the fixed /storage/emulated/0 path, and
                    // the volume's own path is kept in rawPath.
                    if ((Boolean) isEmulated.invoke(storageVolume)) {
                        // emulated internal storage
                        tvInfo.type = 101;
                        tvInfo.rawPath = tvInfo.path;
                        tvInfo.path = "/storage/emulated/0";
                        if (TextUtils.isEmpty(tvInfo.label))
                            tvInfo.label = "Sdcard";
                    } else {
                        // A volume without a user label falls back to
                        // TvStorageUtil.getPathLastName of its path.
                        if (TextUtils.isEmpty(tvInfo.label))
                            tvInfo.label = TvStorageUtil.getPathLastName(tvInfo.path);
                        Method isRemovable = storageVolume.getClass().getMethod("isRemovable");
                        isRemovable.setAccessible(true);
                        if ((Boolean) isRemovable.invoke(storageVolume)) {
                            // SD or USB is decided first by mount-path prefix: /mnt/external_sd/
                            // means SD and /mnt/usb_storage/ means USB. For any other path the
                            // volume id is read, and only an id containing public:179 counts as
                            // SD.
                            boolean isExternal = false;
                            if (tvInfo.path.startsWith("/mnt/external_sd/")) {
                                isExternal = true;
                            } else if (tvInfo.path.startsWith("/mnt/usb_storage/")) {
                                isExternal = false;
                            } else {
                                Method getId = storageVolume.getClass().getMethod("getId");
                                getId.setAccessible(true);
                                String uuid = (String) getId.invoke(storageVolume);
                                isExternal = uuid.contains("public:179");
                            }
                            if (isExternal) {
                                // external SD card
                                tvInfo.type = 102;
                            } else {
                                // USB storage
                                tvInfo.type = 103;
                            }
                        } else {
                            // Fixed, non-emulated volumes keep type 0, and their label is
                            // overwritten with UNKNOWN even when the volume had a user label.
                            tvInfo.type = 0;
                            tvInfo.label = "UNKNOWN";
                        }
                    }
                    // The type filter runs after classification, so every mounted volume is still
                    // probed through reflection whatever type was requested.
                    if ((type == tvInfo.type) || (type == -1)) {
                        storageList.add(tvInfo);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return storageList;
    }

    public List<TvStorage> getTvOtherStorageList() {
        List<TvStorage> storageList = new ArrayList<>();
        return storageList;
    }

    public List<TvStorage> getTvNetList() {
        List<TvStorage> storageList = new ArrayList<>();
        TvStorage tvInfo = new TvStorage();
        tvInfo.path = "/";
        Log.d("USB", "mounted:" + tvInfo.path);
        tvInfo.type = 300;
        tvInfo.label = "/";
        return storageList;
    }
}
