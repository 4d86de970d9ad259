// Stand-in for the file helper of Alibaba's speech SDK (com.alibaba.idst.nui.FileUtil).
package com.alibaba.idst.nui;

import java.io.File;

public class FileUtil {
    /** "dir/clip.final.mp4" gives "clip.final"; a name without a dot is returned as it is. */
    public static String getFileNameWithoutExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
