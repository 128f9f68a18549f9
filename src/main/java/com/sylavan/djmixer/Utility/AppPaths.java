package com.sylavan.djmixer.Utility;

import java.io.File;
import java.util.ArrayList;

public class AppPaths {
    /** The files that FileWalker found last; cleared by each screen before it walks. */
    public static ArrayList<File> fileList = new ArrayList<>();
}
