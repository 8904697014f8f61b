/*
 * Lists one folder's entries, keeps only those of a requested kind, and can place the sub-folders
 * first. getType sorts each entry into folder, video, audio or other by its lower-cased extension,
 * and toTvFile copies the path, names and length into a TvFile. getInstance keeps the first
 * context it is given and ignores any later ones.
 */
package com.dorrivan.frame.manager.file;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Lists the files of one folder by kind.
 */
public class TvFileManager {
    private static final int TYPE_OTHER = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_AUDIO = 2;
    private static final int TYPE_FOLDER = 10;

    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "mkv", "avi", "mov", "ts", "3gp", "flv", "wmv", "webm", "mpg", "mpeg", "rmvb"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "mp3", "wav", "aac", "flac", "ogg", "m4a", "wma", "amr", "ape", "mid"));

    private static TvFileManager instance;
    private Context mContext;

    private TvFileManager(Context context) {
        this.mContext = context;
    }

    public static synchronized TvFileManager getInstance(Context context) {
        if (instance == null) {
            instance = new TvFileManager(context);
        }
        return instance;
    }

    /**
     * The files of dir whose kind is type, sorted by name; with withFolder the sub-folders come
     * first, typed 10. A missing folder gives an empty list.
     */
    public List<TvFile> getTvFileList(String dir, int type, boolean withFolder) {
        List<TvFile> folders = new ArrayList<>();
        List<TvFile> files = new ArrayList<>();
        // listFiles gives null when the path isn't a readable folder, and that case ends in an
        // empty list.
        File[] children = dir == null ? null : new File(dir).listFiles();
        if (children == null) {
            return files;
        }
        // Sorting before the split keeps both the folder group and the file group in name order.
        Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        for (File child : children) {
            int childType = getType(child);
            // Folders pass only when withFolder is set; every other entry needs an exact kind
            // match, so type 0 lists the unrecognised files.
            if (childType == TYPE_FOLDER ? withFolder : childType == type) {
                (childType == TYPE_FOLDER ? folders : files).add(toTvFile(child, childType));
            }
        }
        folders.addAll(files);
        return folders;
    }

    private TvFile toTvFile(File file, int type) {
        TvFile tvFile = new TvFile();
        tvFile.path = file.getPath();
        tvFile.name = file.getName();
        int dot = tvFile.name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name whole: "Movie.Part1.mkv" gives "Movie.Part1", while
        // ".mkv" stays ".mkv".
        tvFile.label = dot > 0 && type != TYPE_FOLDER ? tvFile.name.substring(0, dot) : tvFile.name;
        tvFile.type = type;
        tvFile.size = file.length();
        return tvFile;
    }

    private static int getType(File file) {
        if (file.isDirectory()) {
            return TYPE_FOLDER;
        }
        String name = file.getName();
        // With no dot, the whole name becomes the extension: "README" gives "readme", which counts
        // as other.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return VIDEO.contains(ext) ? TYPE_VIDEO : AUDIO.contains(ext) ? TYPE_AUDIO : TYPE_OTHER;
    }
}
