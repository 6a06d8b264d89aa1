/*
 * Static helpers for matching package names and paths against exclusion rules: fixed pattern
 * lists, a folder-prefix check and an exclusion-list lookup. Every regex match uses find(), so a
 * pattern can match anywhere in the name.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanExcludeRules {

    /**
     * Each call builds a new list, and callers compile the patterns again each time.
     */
    public static List<String> djinnPackagePatterns() {
        List<String> patterns = new ArrayList<>();
        patterns.add("com.djinnworks(.*)");
        patterns.add("uk.co.aifactory(.*)");
        return patterns;
    }

    public static List<String> knownSafePackages() {
        List<String> pkgs = new ArrayList<>();
        pkgs.add("com.google.android.apps.maps");
        pkgs.add("com.here.app.maps");
        pkgs.add("com.ea.game.simcitymobile_row");
        pkgs.add("org.videolan.vlc.betav7neon");
        pkgs.add("com.disney.frozensaga_goo");
        pkgs.add("com.callapp.contacts");
        pkgs.add("com.com2us.acefishing.normal.freefull.google.global.android.common");
        pkgs.add("com.fitstar.pt");
        pkgs.add("com.linecorp.LGTOYS");
        pkgs.add("jp.naver.linecamera.android");
        pkgs.add("jp.colopl.wcatkr");
        pkgs.add("air.com.ea.game.monopolyslots_na");
        pkgs.add("air.com.ea.game.monopolyslots_row");
        pkgs.add("com.ea.game.dungeonkeeper_row");
        pkgs.add("com.ea.game.dungeonkeeper_na");
        pkgs.add("jp.colopl.slingshot");
        return pkgs;
    }

    public static List<String> emptyList() {
        return new ArrayList<>();
    }

    /**
     * Both paths are split on "/", empty segments are dropped and each segment is trimmed. The
     * result is true only when the second argument has strictly more segments and begins with all
     * of the first's. For example ("/a/b", "/a/b/c") gives true, while ("/a/b", "/a/b") gives
     * false.
     */
    public static boolean isParentPath(String child, String parent) {
        String[] left = parent.split("/");
        String[] right = child.split("/");
        if (left == null || right == null || left.length == 0 || right.length == 0) {
            return false;
        } else {
            List<String> pathArr1 = new ArrayList<>();
            for (String str : left) {
                if (!TextUtils.isEmpty(str)) {
                    pathArr1.add(str.trim());
                }
            }
            List<String> pathArr2 = new ArrayList<>();
            for (String str : right) {
                if (!TextUtils.isEmpty(str)) {
                    pathArr2.add(str.trim());
                }
            }

            if (pathArr1.size() <= pathArr2.size()) {
                return false;
            } else {
                for (int i = 0; i < pathArr2.size(); i++) {
                    if (!pathArr2.get(i).equals(pathArr1.get(i))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The dot in each pattern is unescaped and find() is used, so any character may stand in for
     * it and the match may start mid-string.
     */
    public static boolean matchesDjinnPattern(String name) {
        for (String pattern : djinnPackagePatterns()) {
            Pattern pat = Pattern.compile(pattern);
            Matcher mat = pat.matcher(name);
            if (mat.find()) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesRegex(String pattern, String name) {
        Pattern pat = Pattern.compile(pattern);
        Matcher mat = pat.matcher(name);
        if (mat.find()) {
            return true;
        }
        return false;
    }

    /**
     * Checks the lower-cased path against emptyList(), which is empty, so this returns false for
     * any path.
     */
    public static boolean containsExcludedKeyword(String path) {
        List<String> packages = ScanExcludeRules.emptyList();
        for (String pkg : packages) {
            if (path.toLowerCase().contains(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The seven patterns are rebuilt and compiled on every call; the first one found returns true.
     */
    public static boolean matchesMobileAppPattern(String name) {
        List<String> namePatterns = new ArrayList<>();
        namePatterns.add("com.mobisystems(.*)");
        namePatterns.add("com.tp.android(.*)");
        namePatterns.add("com.g6677.android(.*)");
        namePatterns.add("com.degoo.android(.*)");
        namePatterns.add("com.tabtale(.*)");
        namePatterns.add("com.libiitech(.*)");
        namePatterns.add("com.doodlejoy.studio(.*)");
        for (String pattern : namePatterns) {
            Pattern pat = Pattern.compile(pattern);
            Matcher mat = pat.matcher(name);
            if (mat.find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Outside an app, a case-insensitive "backup" in the name excludes it at once and an empty
     * list excludes nothing. Otherwise the name must equal one list entry exactly, with case
     * significant.
     */
    public static boolean isInExcludeList(Context mContext, String name, List<String> exPackages, boolean inApp) {
        if (!inApp) {
            if (name.toLowerCase().contains("backup")) {
                return true;
            }
            if (exPackages.size() == 0)
                return false;
        }
        boolean ret = false;
        for (String pkg : exPackages) {
            if (name.equals(pkg)) {
                ret = true;
            }
        }
        return ret;
    }
}
