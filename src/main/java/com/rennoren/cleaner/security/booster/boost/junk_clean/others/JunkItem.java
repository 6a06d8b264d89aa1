package com.rennoren.cleaner.security.booster.boost.junk_clean.others;

import java.util.ArrayList;
import java.util.List;

/**
 * A user-defined folder to clean, as CustomFolderLoader reads it.
 */
public class JunkItem {
    public String path;
    public boolean skipSubdirs;
    public boolean includeSelf;
    public boolean includeAllFiles;
    public List<String> extensions = new ArrayList<>();
}
