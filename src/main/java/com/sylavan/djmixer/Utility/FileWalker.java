package com.sylavan.djmixer.Utility;

import java.io.File;

public class FileWalker {

    /** Adds every .mp3 file under dir, in all its subfolders, to AppPaths.fileList. */
    public void walk(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file.getAbsolutePath());
            } else if (file.getName().toLowerCase().endsWith(".mp3")) {
                AppPaths.fileList.add(file);
            }
        }
    }
}
