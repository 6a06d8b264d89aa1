/*
 * Wraps the default MMKV instance in a lazily created singleton and exposes typed getters and
 * setters, mostly over fixed keys. Every getter and setter goes through two private helpers:
 * putValue picks an MMKV encode overload from the value's runtime class, and getValue picks a
 * decode overload from the default's class. Several shapes recur on top of them: one-shot flags
 * that read a default and write the opposite value back, and daily counters that pair a count with
 * a timestamp and report the count only while TimeUtils.isToday accepts that time. A third shape
 * is per-key entries whose key is passed through AesCrypto.md5. The store is obtained through
 * getInstance, and its constructor initializes MMKV itself when no root directory is set yet.
 */
package com.rennoren.cleaner.security.booster.boost.ads;

import android.os.Parcelable;
import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.report.AppConfig;
import com.rennoren.cleaner.security.booster.boost.tools.TimeUtils;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;
import com.rennoren.cleaner.security.booster.boost.widget.WidgetHelper;
import com.tencent.mmkv.MMKV;

/**
 * MMKV 键值存储封装类
 */
public class PreferenceStore {
    /**
     * Volatile so that a thread in getInstance that skips the lock still sees a fully constructed
     * store; without it, the unlocked null test could observe a partly initialized object under
     * the Java memory model.
     */
    private static volatile PreferenceStore instance;
    /**
     * The one MMKV instance behind every read and write, fixed at construction and never
     * reassigned.
     */
    private final MMKV mmkv;

    /**
     * Private so that getInstance is the only way to build the store; MMKV has to be initialized
     * before defaultMMKV can be used, so the constructor does it when getRootDir still returns
     * null.
     */
    private PreferenceStore() {
        // 避免MMKV 未注册的错误
        if (MMKV.getRootDir() == null) {
            // Uses the application object from RennoRenApplication.getInstance() as the Context
            // for initialization.
            MMKV.initialize(RennoRenApplication.getInstance());
        }
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * Double-checked locking: the first null test avoids taking the class lock on every call, and
     * the second, inside the lock, stops two threads that both saw null from each building a
     * store.
     */
    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore();
                }
            }
        }
        return instance;
    }

    /**
     * The Integer default 0 steers getValue to decodeInt, so the Object result is an Integer and
     * unboxes directly to int.
     */
    public int getIntByKey(String key) {
        return (Integer) getValue(key + "", 0);
    }

    /**
     * Private helper that writes false; getAndClearFlag3 calls it instead of writing inline.
     */
    private void resetFlag1() {
        putValue("", false);
    }

    // 按值的类型写入
    private void putValue(String key, Object value) {
        // Branches compare exact runtime classes, so the boxed type of the argument decides the
        // storage type: putValue(k, 1) stores an int and putValue(k, someLong) a long, and the
        // readers here pass a default of the matching type (0 for counts, 0L for times). A value
        // of any other type, a Double say, matches no branch and is dropped without error, and a
        // null value throws NullPointerException at the first getClass call.
        if (value.getClass() == String.class) {
            mmkv.encode(key, (String) value);
        } else if (value.getClass() == Boolean.class) {
            mmkv.encode(key, (Boolean) value);
        } else if (value.getClass() == Integer.class) {
            mmkv.encode(key, (Integer) value);
        } else if (value.getClass() == Float.class) {
            mmkv.encode(key, (Float) value);
        } else if (value.getClass() == Long.class) {
            mmkv.encode(key, (Long) value);
        } else if (value instanceof Parcelable) {
            mmkv.encode(key, (Parcelable) value);
        }
    }

    private void resetFlag2() {
        putValue("", false);
    }

    public void resetFlag3() {
        putValue("", false);
    }

    private void resetFlag4() {
        putValue("", false);
    }

    private void resetFlag5() {
        putValue("", false);
    }

    // 按默认值的类型读取，类型不支持时返回默认值
    private Object getValue(String key, Object defaultValue) {
        // The default both supplies the fallback and selects the decode call: getValue(k, 0L) runs
        // decodeLong and returns a Long, getValue(k, 0) returns an Integer. The cast at each call
        // site has to match, since casting an Integer result to Long throws ClassCastException,
        // and a null default throws NullPointerException here.
        if (defaultValue.getClass() == String.class) {
            return mmkv.decodeString(key, (String) defaultValue);
        }
        if (defaultValue.getClass() == Boolean.class) {
            return mmkv.decodeBool(key, (Boolean) defaultValue);
        }
        if (defaultValue.getClass() == Integer.class) {
            return mmkv.decodeInt(key, (Integer) defaultValue);
        }
        if (defaultValue.getClass() == Float.class) {
            return mmkv.decodeFloat(key, (Float) defaultValue);
        }
        if (defaultValue.getClass() == Long.class) {
            return mmkv.decodeLong(key, (Long) defaultValue);
        }
        return defaultValue;
    }

    public long getLong1() {
        return (Long) getValue("", 0L);
    }

    /**
     * Every getAndClearFlag method except getAndClearFlag10 has this form: the read defaults to
     * true when nothing is stored, a true reading is followed by a write of false, and a false
     * reading writes nothing.
     */
    public boolean getAndClearFlag1() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    // 同一天内累加计数，否则重置为 1，并记录时间
    public void recordEvent1(long timestamp) {
        // lastTime comes from getLong37, the same getter that getCountIfActive11 consults, so the
        // branch and the count agree on the current day. Example: with yesterday's time the else
        // branch stores 1; with today's time and a count of 2 it stores 3.
        long lastTime = getLong37();
        if (TimeUtils.isToday(lastTime)) {
            putValue("", getCountIfActive11() + 1);
        } else {
            putValue("", 1);
        }
        // The timestamp comes from the caller, not the clock, so the next call's day test is made
        // against whatever time the caller supplied.
        putValue("", timestamp);
    }

    public void enableFlag1() {
        putValue("", true);
    }

    /**
     * Used by incrementCounter4 as the base it adds one to.
     */
    public int getInt1() {
        return (Integer) getValue("", 0);
    }

    public int getInt2() {
        return (Integer) getValue("", 0);
    }

    private void resetFlag6() {
        putValue("", false);
    }

    private void resetFlag7() {
        putValue("", false);
    }

    public boolean getAndClearFlag2() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    /**
     * Stores the value and then the current clock time; unlike the recordEvent methods that take a
     * timestamp parameter, the time here always comes from System.currentTimeMillis.
     */
    public void recordEvent2(int value) {
        putValue("", value);
        putValue("", System.currentTimeMillis());
    }

    private void resetFlag8() {
        putValue("", false);
    }

    /**
     * Private setter reached through getAndMarkFlag.
     */
    private void markFlag() {
        putValue("", true);

    }

    /**
     * The key is the decimal index appended to a fixed prefix, so each index gets its own boolean
     * entry; getBooleanForIndex, getBooleanForIndex2 and enableFlagForIndex build their keys in
     * the same form.
     */
    public void setFlagForIndex(int index, boolean value) {
        putValue("" + index, value);
    }

    public long getLong2() {
        return (Long) getValue("", 0L);
    }

    public long getLong3() {
        return (Long) getValue("", 0L);
    }

    /**
     * A null or empty key returns true at once without touching storage, the opposite of the false
     * returned for a key with nothing stored. Other keys pass through AesCrypto.md5 before lookup,
     * the same transformation setFlagForKey applies when writing.
     */
    public boolean isFlagSetForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        key = AesCrypto.md5(key);
        return (Boolean) getValue(key + "", false);
    }

    /**
     * Same day-counter shape as recordEvent1, with getLong40 as the day source and getInt13 as the
     * running count; getInt13 has no day check of its own, so restarting at 1 on a new day depends
     * on this branch alone.
     */
    public void recordEvent3(long timestamp) {
        long lastTime = getLong40();
        if (TimeUtils.isToday(lastTime)) {
            putValue("", getInt13() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public void setFlag1(boolean flag) {
        putValue("", flag);
    }

    public int getInt3() {
        return (Integer) getValue("", 0);
    }

    /**
     * Clears through resetFlag1 instead of an inline write; the read default is still true.
     */
    public boolean getAndClearFlag3() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            resetFlag1();
        }
        return flag;
    }

    public void recordEvent4(long timestamp) {
        if (TimeUtils.isToday(getLong42())) {
            putValue("", getInt14() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    /**
     * Adds one to getInt12 with no day check, so this count keeps growing across days; nothing is
     * returned.
     */
    public void incrementCounter1() {
        putValue("", getInt12() + 1);
    }

    public boolean getBoolean1() {
        return (boolean) getValue("", false);
    }

    public long getLong4() {
        return (Long) getValue("", 0L);
    }

    public boolean getBoolean2() {
        return (boolean) getValue("", true);
    }

    public void setLong1(long timestamp) {
        putValue("", timestamp);
    }

    public void enableFlag2() {
        putValue("", true);
    }

    public long getLong5() {
        return (Long) getValue("", 0L);
    }

    public long getLong6() {
        return (Long) getValue("", 0L);
    }

    public boolean getAndClearFlag4() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    public void setLong2(long timestamp) {
        putValue("", timestamp);
    }

    /**
     * Each listed WidgetType case writes the flag through putValue; a constant outside these cases
     * falls out of the switch and writes nothing, and a null type throws NullPointerException at
     * the switch.
     */
    public void setWidgetFlag(WidgetHelper.WidgetType type, boolean flag) {
        switch (type) {
            case BATTERY_SAVE:
                putValue("", flag);
                break;
            case CC:
                putValue("", flag);
                break;
            case TOOL_SET:
                putValue("", flag);
                break;
            case JUNK_CLEAN:
                putValue("", flag);
                break;
        }
    }

    public int getInt4() {
        return (Integer) getValue("", 0);
    }

    public long getLong7() {
        return (Long) getValue("", 0L);
    }

    public boolean getAndClearFlag5() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    public void setTimestamp1() {
        putValue("", System.currentTimeMillis());
    }

    public long getLong8() {
        return (Long) getValue("", 0L);
    }

    public long getLong9() {
        return (Long) getValue("", 0L);
    }

    public boolean getAndClearFlag6() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    /**
     * getCountIfActive14 tests the same getLong46 time as this branch, so whenever the first
     * branch is taken it returns the stored count rather than 0.
     */
    public void recordEvent5(long timestamp) {
        if (TimeUtils.isToday(getLong46())) {
            putValue("", getCountIfActive14() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public long getLong10() {
        return (Long) getValue("", 0L);
    }

    // 仅当记录时间为今天时返回计数，否则为 0
    public int getCountIfActive() {
        // Example: a count of 3 stored yesterday reads as 0 today, while the stored 3 itself stays
        // in place until the next write.
        long lastTime = getLong11();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            // The (int) cast unboxes the Integer produced by decodeInt; the Integer default 0 is
            // what routes the read to that branch.
            value = (int) getValue("", 0);
        }
        return value;
    }

    /**
     * Clears through resetFlag7 instead of an inline write.
     */
    public boolean getAndClearFlag7() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            resetFlag7();
        }
        return flag;
    }

    public void recordEvent6(long timestamp) {
        if (TimeUtils.isToday(getLong47())) {
            putValue("", getInt15() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public int getInt5() {
        return (Integer) getValue("", 0);
    }

    public long getLong11() {
        return (Long) getValue("", 0L);
    }

    public boolean getBoolean3() {
        return (boolean) getValue("", false);
    }

    public void recordEvent7(long timestamp) {
        if (TimeUtils.isToday(getLong48())) {
            putValue("", getInt16() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public long getLong12() {
        return (Long) getValue("", 0L);
    }

    /**
     * Same today-only read as getCountIfActive, with getLong13 as the day source; recordEvent12
     * builds on it.
     */
    public int getCountIfActive2() {
        long lastTime = getLong13();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            value = (int) getValue("", 0);
        }
        return value;
    }

    public boolean getBoolean4() {
        return (boolean) getValue("", false);
    }

    public void setLong3(long timestamp) {
        putValue("", timestamp);
    }

    public int getCountIfActive3() {
        // Takes its day from getLong14, the same getter recordEvent22 tests, so the two agree on
        // which count belongs to today.
        long lastTime = getLong14();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            value = (int) getValue("", 0);
        }
        return value;
    }

    public long getLong13() {
        return (Long) getValue("", 0L);
    }

    public boolean getAndClearFlag8() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    public void recordEvent8(int value) {
        putValue("", value);
        putValue("", System.currentTimeMillis());
    }

    public long getLong14() {
        return (Long) getValue("", 0L);
    }

    public int getCountIfActive4() {
        long lastTime = getLong15();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            value = (int) getValue("", 0);
        }
        return value;
    }

    public boolean getAndClearFlag9() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    public void setTimestamp2() {
        putValue("", System.currentTimeMillis());

    }

    public int getInt6() {
        return (Integer) getValue("", 0);
    }

    public long getLong15() {
        return (Long) getValue("", 0L);
    }

    public long getLong16() {
        return (Long) getValue("", 0L);
    }

    public void setLong4(long timestamp) {
        putValue("", timestamp);
    }

    public long getLong17() {
        return (Long) getValue("", 0L);
    }

    public int getCountIfActive5() {
        long lastTime = getLong20();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            value = (int) getValue("", 0);
        }
        return value;
    }

    public long getLong18() {
        return (Long) getValue("", 0L);
    }

    public void recordEvent9(long timestamp) {
        if (TimeUtils.isToday(getLong55())) {
            putValue("", getInt19() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public long getLong19() {
        return (Long) getValue("", 0L);
    }

    public long getLong20() {
        return (Long) getValue("", 0L);
    }

    public long getLong21() {
        return (Long) getValue("", 0L);
    }

    public void setInt1(int value) {
        putValue("", value);
    }

    public int getInt7() {
        return (Integer) getValue("", 0);
    }

    public int getCountIfActive6() {
        long lastTime = getLong24();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            value = (int) getValue("", 0);
        }
        return value;
    }

    public long getLong22() {
        return (Long) getValue("", 0L);
    }

    public void setTimestamp3() {
        putValue("", System.currentTimeMillis());
    }

    public long getLong23() {
        return (Long) getValue("", 0L);
    }

    public long getLong24() {
        return (Long) getValue("", 0L);
    }

    public long getLong25() {
        return (Long) getValue("", 0L);
    }

    /**
     * getInt3 returns the raw count without a day check, so restarting at 1 when getLong4's time
     * is not today depends entirely on this branch.
     */
    public void recordEvent10(long timestamp) {
        if (TimeUtils.isToday(getLong4())) {
            putValue("", getInt3() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public int getInt8() {
        return (int) getValue("", 0);
    }

    public int getCountIfActive7() {
        long lastTime = getLong27();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            value = (int) getValue("", 0);
        }
        return value;
    }

    public void setTimestamp4() {
        putValue("", System.currentTimeMillis());
    }

    public long getLong26() {
        return (Long) getValue("", 0L);
    }

    public long getLong27() {
        return (Long) getValue("", 0L);
    }

    public void setString1(String value) {
        putValue("", value);
    }

    public void setTimestamp5() {
        putValue("", System.currentTimeMillis());
    }

    public long getLong28() {
        return (Long) getValue("", 0L);
    }

    public int getInt9() {
        return (int) getValue("", 0);
    }

    public void setLong5(long timestamp) {
        putValue("", timestamp);
    }

    public void setTimestamp6() {
        putValue("", System.currentTimeMillis());

    }

    public int getCountIfActive8() {
        long lastTime = getLong28();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            value = (int) getValue("", 0);
        }
        return value;
    }

    public long getLong29() {
        return (Long) getValue("", 0L);
    }

    public void setString2(String value) {
        putValue("", value);
    }

    /**
     * No explicit day branch: getCountIfActive already returns 0 when its time is not today, so a
     * count of 5 from yesterday leads to a write of 1, and the same count from today to a write of
     * 6. The caller's timestamp is then stored.
     */
    public void recordEvent11(long timestamp) {
        int counter = getCountIfActive();
        putValue("", counter + 1);
        putValue("", timestamp);
    }

    public int getCountIfActive9() {
        long lastTime = getLong31();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            value = (int) getValue("", 0);
        }
        return value;
    }

    public long getLong30() {
        return (Long) getValue("", 0L);
    }

    public void setFlag2(boolean flag) {
        putValue("", flag);
    }

    public void recordEvent12(long timestamp) {
        long lastTime = getLong13();
        if (TimeUtils.isToday(lastTime)) {
            putValue("", getCountIfActive2() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public long getLong31() {
        return (Long) getValue("", 0L);
    }

    public long getLong32() {
        return (Long) getValue("", 0L);
    }

    public void setString3(String value) {
        putValue("", value);
    }

    /**
     * Day test and count both key on getLong15, because getCountIfActive4 reads its day from that
     * same getter.
     */
    public void recordEvent13(long timestamp) {
        long lastTime = getLong15();
        if (TimeUtils.isToday(lastTime)) {
            putValue("", getCountIfActive4() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public int getCountIfActive10() {
        long lastTime = getLong34();
        int value = 0;
        if (TimeUtils.isToday(lastTime)) {
            value = (int) getValue("", 0);
        }
        return value;

    }

    public long getLong33() {
        return (Long) getValue("", 0L);
    }

    /**
     * The caller's key is appended to a fixed prefix, so distinct keys get distinct string
     * entries.
     */
    public void setStringWithPrefix(String key, String value) {
        putValue("" + key, value);
    }

    public void recordEvent14(long timestamp) {
        long lastTime = getLong20();
        if (TimeUtils.isToday(lastTime)) {
            putValue("", getCountIfActive5() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);

    }

    public long getLong34() {
        return (Long) getValue("", 0L);
    }

    /**
     * Null or empty keys return 0 without any read; other keys pass through AesCrypto.md5 first,
     * the same transformation setTimestampForKey uses when it stores the current time.
     */
    public long getLongForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        key = AesCrypto.md5(key);
        return (Long) getValue(key + "", 0L);
    }

    public void setFlag3(boolean flag) {
        putValue("", flag);
    }

    public void recordEvent15(long timestamp) {
        long lastTime = getLong24();
        if (TimeUtils.isToday(lastTime)) {
            putValue("", getCountIfActive6() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public void incrementCounter2() {
        putValue("", getInt18() + 1);
    }

    public int getInt10() {
        return (Integer) getValue("", 0);
    }


    public boolean getBooleanForIndex(int index) {
        return (boolean) getValue("" + index, false);
    }


    public void setString4(String value) {
        putValue("", value);
    }

    public void recordEvent16(long timestamp) {
        long lastTime = getLong27();
        if (TimeUtils.isToday(lastTime)) {
            putValue("", getCountIfActive7() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    /**
     * Reads through getIntByKey2 and writes the incremented value under the same key expression,
     * returning the new value: a stored 4 becomes 5 and 5 is returned, and an absent key starts
     * from the default 0 and returns 1. Unlike the ForKey methods, the key is not passed through
     * AesCrypto.md5; incrementIntForKey2 does the same through getIntByKey.
     */
    public int incrementIntForKey(String key) {
        int val = getIntByKey2(key);
        val++;
        putValue(key + "", val);
        return val;
    }

    public long getLong35() {
        return (Long) getValue("", 0L);
    }

    public long getLong36() {
        return (Long) getValue("", 0L);
    }

    public void setInt2(int value) {
        putValue("", value);
    }

    /**
     * The day test uses getLong29, but the count comes from getInt9, which does no day check
     * itself.
     */
    public void recordEvent17(long timestamp) {
        long lastTime = getLong29();
        if (TimeUtils.isToday(lastTime)) {
            putValue("", getInt9() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    /**
     * Returns the value after the increment, unlike getAndIncrementCounter, which returns the
     * value before it; with nothing stored, getInt20 gives 0 and 1 is returned.
     */
    public int incrementCounter3() {
        int value = getInt20();
        value++;
        putValue("", value);
        return value;
    }

    public int getCountIfActive11() {
        long lastTime = getLong37();
        int count = 0;
        if (TimeUtils.isToday(lastTime)) {
            count = (int) getValue("", 0);
        }
        return count;
    }

    public boolean getBoolean5() {
        return (boolean) getValue("", false);
    }

    public void setTimestamp7() {
        putValue("", System.currentTimeMillis());
    }

    /**
     * A null or empty key is ignored and nothing is stored; otherwise the current time goes under
     * the AesCrypto.md5 form of the key, which getLongForKey reads back.
     */
    public void setTimestampForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        key = AesCrypto.md5(key);
        putValue(key + "", System.currentTimeMillis());
    }

    public int incrementIntForKey2(String key) {
        int val = getIntByKey(key) + 1;
        putValue(key + "", val);
        return val;
    }

    public long getLong37() {
        return (Long) getValue("", 0L);
    }

    public long getLong38() {
        return (Long) getValue("", 0L);
    }

    public void setTimestamp8() {
        putValue("", System.currentTimeMillis());
    }

    public int incrementCounter4() {
        int value = getInt1();
        value++;
        putValue("", value);
        return value;
    }

    public int getInt11() {
        return (Integer) getValue("", 0);
    }

    public boolean getBooleanForIndex2(int index) {
        return (boolean) getValue("" + index, false);
    }

    public void setFlag4(boolean b) {
        putValue("", b);
    }

    public void setTimestamp9() {
        putValue("", System.currentTimeMillis());
    }

    /**
     * Like recordEvent11 but without a timestamp parameter: the count comes from
     * getCountIfActive12, which is 0 unless getLong10's time is today, and the time written is the
     * current clock.
     */
    public void recordEvent18() {
        int count = getCountIfActive12();
        putValue("", count + 1);
        long time = System.currentTimeMillis();
        putValue("", time);
    }

    public long getLong39() {
        return (Long) getValue("", 0L);
    }

    public int getInt12() {
        return (Integer) getValue("", 0);
    }

    public void setFlag5(boolean b) {
        putValue("", b);
    }

    public void setTimestamp10() {
        putValue("", System.currentTimeMillis());
    }

    // 首次调用时置位并返回 true，之后返回 false
    public boolean toggleFlag1() {
        // Example: with nothing stored, the read returns the default false, so true is written and
        // true is returned.
        boolean active = (boolean) getValue("", false);
        if (!active) {
            putValue("", true);
            return true;
        }
        return false;
    }

    public int getInt13() {
        return (Integer) getValue("", 0);
    }

    public String getString1() {
        return (String) getValue("", "");
    }

    public void recordEvent19(int value) {
        putValue("", value);
        putValue("", System.currentTimeMillis());
    }

    /**
     * Same shape as toggleFlag1: a false reading, including the default when nothing is stored,
     * writes true and returns true; a true reading writes nothing and returns false.
     */
    public boolean toggleFlag2() {
        boolean flag = (boolean) getValue("", false);
        if (!flag) {
            putValue("", true);

            return true;
        }
        return false;
    }

    public long getLong40() {
        return (Long) getValue("", 0L);
    }

    public long getLong41() {
        return (Long) getValue("", 0L);
    }

    public void setLong6(long timestamp) {
        putValue("", timestamp);
    }

    /**
     * The only getAndClearFlag method whose default is false, so with nothing stored it returns
     * false and writes nothing; only a stored true is returned, followed by setFlag1(false).
     */
    public boolean getAndClearFlag10() {
        boolean flag = (boolean) getValue("", false);
        if (flag) {
            setFlag1(false);
        }
        return flag;
    }

    public int getInt14() {
        return (Integer) getValue("", 0);
    }

    public int getCountIfActive12() {
        long lastTime = getLong10();
        int counter = 0;
        if (TimeUtils.isToday(lastTime)) {
            counter = (int) getValue("", 0);
        }
        return counter;
    }

    public void setFlag6(boolean b) {
        putValue("", b);
    }

    public void enableFlag3() {
        putValue("", true);
    }

    public long getLong42() {
        return (Long) getValue("", 0L);
    }


    public int getCountIfActive13() {
        long lastTime = getLong51();
        int counter = 0;
        if (TimeUtils.isToday(lastTime)) {
            counter = (int) getValue("", 0);
        }
        return counter;
    }

    public void setLong7(long timestamp) {
        putValue("", timestamp);
    }

    public long getLong43() {
        return (Long) getValue("", 0L);
    }

    public boolean getBoolean6() {
        return (boolean) getValue("", true);
    }

    public String getString2() {
        return (String) getValue("", "");
    }

    public long getLong44() {
        return (Long) getValue("", 0L);
    }

    /**
     * Each listed type reads a boolean with default false; the default branch returns false for
     * any other constant without reading storage, and a null type throws NullPointerException at
     * the switch.
     */
    public boolean getWidgetFlag(WidgetHelper.WidgetType type) {
        switch (type) {
            case BATTERY_SAVE:
                return (boolean) getValue("", false);
            case CC:
                return (boolean) getValue("", false);
            case TOOL_SET:
                return (boolean) getValue("", false);
            case JUNK_CLEAN:
                return (boolean) getValue("", false);
            default:
                return false;
        }
    }

    public void disableFlag1() {
        putValue("", false);
    }

    /**
     * Writes true under an index-built key of the same form setFlagForIndex uses.
     */
    public void enableFlagForIndex(int index) {
        putValue("" + index, true);
    }

    public long getLong45() {
        return (Long) getValue("", 0L);
    }

    public int getCountIfActive14() {
        long lastTime = getLong46();
        int counter = 0;
        if (TimeUtils.isToday(lastTime)) {
            counter = (int) getValue("", 0);
        }
        return counter;
    }

    public boolean getAndClearFlag11() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    public void setFlag7(boolean b) {
        putValue("", b);
    }

    public String getString3() {
        return (String) getValue("", "");
    }

    public long getLong46() {
        return (Long) getValue("", 0L);
    }

    public boolean getBoolean7() {
        return (boolean) getValue("", true);
    }

    public void setLong8(long timestamp) {
        putValue("", timestamp);
    }

    /**
     * String variant: the value is stored first, then the current time; a null value throws
     * NullPointerException inside putValue before either write happens.
     */
    public void recordEvent20(String value) {
        putValue("", value);
        putValue("", System.currentTimeMillis());
    }

    /**
     * The caller's default has to be non-null, because getValue calls getClass on it; it is
     * returned when no string is stored.
     */
    public String getStringOrDefault(String defaultValue) {
        return (String) getValue("", defaultValue);
    }

    public int getInt15() {
        return (Integer) getValue("", 0);
    }

    public boolean getAndClearFlag12() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    /**
     * The runtime class of the config value picks the encode overload in putValue, so a value of
     * an unsupported type is dropped without error and a null value throws NullPointerException.
     */
    public void syncConfigValue() {
        putValue("", AppConfig.getInstance().getConfigValue());
    }

    public String getStringWithPrefix(String key) {
        return (String) getValue("" + key, "");
    }

    public long getLong47() {
        return (Long) getValue("", 0L);
    }

    public boolean getBoolean8() {
        return (boolean) getValue("", false);
    }

    public void setLong9(long timestamp) {
        putValue("", timestamp);
    }

    public void disableFlag2() {
        putValue("", false);
    }

    public String getString4() {
        return (String) getValue("", "");
    }

    public int getInt16() {
        return (Integer) getValue("", 0);
    }

    public boolean getAndClearFlag13() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    public void recordEvent21(long timestamp) {
        if (TimeUtils.isToday(getLong12())) {
            putValue("", getInt5() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public void setString5(String value) {
        putValue("", value);
    }

    public int getInt17() {
        return (Integer) getValue("", 0);
    }

    public long getLong48() {
        return (Long) getValue("", 0L);
    }

    public boolean getBoolean9() {
        return (boolean) getValue("", false);
    }

    /**
     * getCountIfActive3 reads its day from getLong14 as well, so it yields the stored count
     * whenever this first branch runs.
     */
    public void recordEvent22(long timestamp) {
        if (TimeUtils.isToday(getLong14())) {
            putValue("", getCountIfActive3() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public void setFlag8(boolean b) {
        putValue("", b);
    }

    // 返回自增前的值
    public int getAndIncrementCounter() {
        // Example: with 4 stored, 5 is written and 4 returned; with nothing stored, 0 is returned
        // and 1 written.
        int value = (int) getValue("", 0);
        putValue("", value + 1);
        return value;
    }

    public long getLong49() {
        return (Long) getValue("", 0L);
    }

    /**
     * The getAndClearFlag methods from here through getAndClearFlag19 clear through the private
     * resetFlag helpers rather than an inline putValue, and each of those helpers writes false.
     */
    public boolean getAndClearFlag14() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            resetFlag2();
        }
        return flag;
    }

    public void recordEvent23(long timestamp) {
        if (TimeUtils.isToday(getLong17())) {
            putValue("", getInt6() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public void setInt3(int value) {
        putValue("", value);
    }

    public long getLong50() {
        return (Long) getValue("", 0L);
    }

    public long getLong51() {
        return (Long) getValue("", 0L);
    }

    public boolean getAndClearFlag15() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            resetFlag3();
        }
        return flag;
    }

    public void setTimestamp11() {
        putValue("", System.currentTimeMillis());
    }

    public void setLong10(long timestamp) {
        putValue("", timestamp);
    }

    public int getInt18() {
        return (Integer) getValue("", 0);
    }

    public long getLong52() {
        return (Long) getValue("", 0L);
    }

    public boolean getAndClearFlag16() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            resetFlag4();
        }
        return flag;
    }

    public void recordEvent24(long timestamp) {
        if (TimeUtils.isToday(getLong23())) {
            putValue("", getInt7() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public void setTimestamp12() {
        putValue("", System.currentTimeMillis());
    }

    public boolean getBoolean10() {
        return (boolean) getValue("", true);
    }

    public long getLong53() {
        return (Long) getValue("", 0L);
    }

    public boolean getAndClearFlag17() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            resetFlag5();
        }
        return flag;
    }

    public void recordEvent25(long timestamp) {
        if (TimeUtils.isToday(getLong26())) {
            putValue("", getInt8() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public void setTimestamp13() {
        putValue("", System.currentTimeMillis());
    }

    public String getString5() {
        return (String) getValue("", "");
    }

    public long getLong54() {
        return (Long) getValue("", 0L);
    }

    public boolean getAndClearFlag18() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            resetFlag6();
        }
        return flag;
    }

    /**
     * getCountIfActive8 and this branch both take their day from getLong28, so the incremented
     * count is always today's.
     */
    public void recordEvent26(long timestamp) {
        if (TimeUtils.isToday(getLong28())) {
            putValue("", getCountIfActive8() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public void setTimestamp14() {
        putValue("", System.currentTimeMillis());
    }

    public boolean getBoolean11() {
        return (boolean) getValue("", true);
    }

    public int getInt19() {
        return (Integer) getValue("", 0);
    }

    public boolean getAndClearFlag19() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            resetFlag8();
        }
        return flag;
    }

    public void recordEvent27(long timestamp) {
        if (TimeUtils.isToday(getLong31())) {
            putValue("", getCountIfActive9() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    public void setLong11(long timestamp) {
        putValue("", timestamp);
    }

    public int getIntByKey2(String key) {
        return (Integer) getValue(key + "", 0);
    }

    public long getLong55() {
        return (Long) getValue("", 0L);
    }

    // 返回旧值，未置位时同时置位
    public boolean getAndMarkFlag() {
        // Example: with nothing stored, the read gives false, so markFlag writes true and false is
        // returned; a stored true is returned with no write.
        boolean flag = (boolean) getValue("", false);
        if (!flag) {
            markFlag();
        }
        return flag;
    }

    public void recordEvent28(long timestamp) {
        if (TimeUtils.isToday(getLong34())) {
            putValue("", getCountIfActive10() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    /**
     * Long variant: the parameter boxes to Long, so putValue stores the value as a long.
     */
    public void recordEvent29(long value) {
        putValue("", value);
        putValue("", System.currentTimeMillis());
    }

    public int getInt20() {
        return (Integer) getValue("", 0);
    }

    public int getInt21() {
        return (Integer) getValue("", 0);
    }

    public boolean getAndClearFlag20() {
        boolean flag = (boolean) getValue("", true);
        if (flag) {
            putValue("", false);
        }
        return flag;
    }

    /**
     * getInt10 has no day check, so the reset to 1 when getLong35's time is not today comes only
     * from this branch.
     */
    public void recordEvent30(long timestamp) {
        if (TimeUtils.isToday(getLong35())) {
            putValue("", getInt10() + 1);
        } else {
            putValue("", 1);
        }
        putValue("", timestamp);
    }

    /**
     * Null or empty keys are skipped here, while isFlagSetForKey answers true for them; other keys
     * are stored under their AesCrypto.md5 form, so isFlagSetForKey finds them.
     */
    public void setFlagForKey(String key, boolean flag) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        key = AesCrypto.md5(key);
        putValue(key + "", flag);
    }

    /**
     * With a named key the one-shot behaviour is plain: the first call with nothing stored returns
     * true and stores false under flag22, and each later call reads false and writes nothing.
     * getAndClearFlag23 through getAndClearFlag26 do the same under their own keys.
     */
    public boolean getAndClearFlag22() {
        boolean flag = (boolean) getValue("flag22", true);
        if (flag) {
            putValue("flag22", false);
        }
        return flag;
    }

    public boolean getAndClearFlag23() {
        boolean flag = (boolean) getValue("flag23", true);
        if (flag) {
            putValue("flag23", false);
        }
        return flag;
    }

    public boolean getAndClearFlag24() {
        boolean flag = (boolean) getValue("flag24", true);
        if (flag) {
            putValue("flag24", false);
        }
        return flag;
    }

    public boolean getAndClearFlag25() {
        boolean flag = (boolean) getValue("flag25", true);
        if (flag) {
            putValue("flag25", false);
        }
        return flag;
    }

    public boolean getAndClearFlag26() {
        boolean flag = (boolean) getValue("flag26", true);
        if (flag) {
            putValue("flag26", false);
        }
        return flag;
    }

    // Per-reminder show count and first show time of the day, kept as recordEvent does
    private void recordReminder(String name, long timestamp) {
        // Key names are the reminder name plus a suffix: junk gives junkReminderTime and
        // junkReminderCount, which the public getters below read. The stored time is tested before
        // it is overwritten; if the new time were written first, a count left from an earlier day
        // would be treated as today's.
        if (TimeUtils.isToday((Long) getValue(name + "ReminderTime", 0L))) {
            // The count is read without a day check of its own; the enclosing branch supplies it.
            putValue(name + "ReminderCount", (Integer) getValue(name + "ReminderCount", 0) + 1);
        } else {
            putValue(name + "ReminderCount", 1);
        }
        // The time is overwritten on every call, so it holds the most recent timestamp passed in,
        // not the first of the day. Example: a count of 2 with a time from earlier today becomes
        // 3, and a time from yesterday restarts the count at 1.
        putValue(name + "ReminderTime", timestamp);
    }

    /**
     * Raw count with no day check: after a day without calls it still shows the last day's count
     * until recordAppLockReminder resets it to 1, and every getter of this ReminderCount form
     * below behaves the same way.
     */
    public int getAppLockReminderCount() {
        return (Integer) getValue("appLockReminderCount", 0);
    }

    public long getAppLockReminderTime() {
        return (Long) getValue("appLockReminderTime", 0L);
    }

    public void recordAppLockReminder(long timestamp) {
        recordReminder("appLock", timestamp);
    }

    public int getAutoReminderCount() {
        return (Integer) getValue("autoReminderCount", 0);
    }

    public long getAutoReminderTime() {
        return (Long) getValue("autoReminderTime", 0L);
    }

    public void recordAutoReminder(long timestamp) {
        recordReminder("auto", timestamp);
    }

    public int getClipboardReminderCount() {
        return (Integer) getValue("clipboardReminderCount", 0);
    }

    public long getClipboardReminderTime() {
        return (Long) getValue("clipboardReminderTime", 0L);
    }

    public void recordClipboardReminder(long timestamp) {
        recordReminder("clipboard", timestamp);
    }

    public int getDeepCleanReminderCount() {
        return (Integer) getValue("deepCleanReminderCount", 0);
    }

    public long getDeepCleanReminderTime() {
        return (Long) getValue("deepCleanReminderTime", 0L);
    }

    public void recordDeepCleanReminder(long timestamp) {
        recordReminder("deepClean", timestamp);
    }

    public int getDuplicatePhotoReminderCount() {
        return (Integer) getValue("duplicatePhotoReminderCount", 0);
    }

    public long getDuplicatePhotoReminderTime() {
        return (Long) getValue("duplicatePhotoReminderTime", 0L);
    }

    public void recordDuplicatePhotoReminder(long timestamp) {
        recordReminder("duplicatePhoto", timestamp);
    }

    public int getJunkReminderCount() {
        return (Integer) getValue("junkReminderCount", 0);
    }

    public long getJunkReminderTime() {
        return (Long) getValue("junkReminderTime", 0L);
    }

    public void recordJunkReminder(long timestamp) {
        recordReminder("junk", timestamp);
    }

    public int getLargeFileReminderCount() {
        return (Integer) getValue("largeFileReminderCount", 0);
    }

    public long getLargeFileReminderTime() {
        return (Long) getValue("largeFileReminderTime", 0L);
    }

    public void recordLargeFileReminder(long timestamp) {
        recordReminder("largeFile", timestamp);
    }

    public int getNetworkReminderCount() {
        return (Integer) getValue("networkReminderCount", 0);
    }

    public long getNetworkReminderTime() {
        return (Long) getValue("networkReminderTime", 0L);
    }

    public void recordNetworkReminder(long timestamp) {
        recordReminder("network", timestamp);
    }

    public int getNotificationCleanReminderCount() {
        return (Integer) getValue("notificationCleanReminderCount", 0);
    }

    public long getNotificationCleanReminderTime() {
        return (Long) getValue("notificationCleanReminderTime", 0L);
    }

    public void recordNotificationCleanReminder(long timestamp) {
        recordReminder("notificationClean", timestamp);
    }

    public int getPbsReminderCount() {
        return (Integer) getValue("pbsReminderCount", 0);
    }

    public long getPbsReminderTime() {
        return (Long) getValue("pbsReminderTime", 0L);
    }

    public void recordPbsReminder(long timestamp) {
        recordReminder("pbs", timestamp);
    }

    public int getPowerSavingReminderCount() {
        return (Integer) getValue("powerSavingReminderCount", 0);
    }

    public long getPowerSavingReminderTime() {
        return (Long) getValue("powerSavingReminderTime", 0L);
    }

    public void recordPowerSavingReminder(long timestamp) {
        recordReminder("powerSaving", timestamp);
    }

    public int getVersionUpdateReminderCount() {
        return (Integer) getValue("versionUpdateReminderCount", 0);
    }

    public long getVersionUpdateReminderTime() {
        return (Long) getValue("versionUpdateReminderTime", 0L);
    }

    public void recordVersionUpdateReminder(long timestamp) {
        recordReminder("versionUpdate", timestamp);
    }

    /**
     * Reads 0 until updateLastRefreshTime has stored a clock time, so the current time minus this
     * value is the full epoch time on first use.
     */
    public long getLastRefreshTime() {
        return (Long) getValue("lastRefreshTime", 0L);
    }

    public void updateLastRefreshTime() {
        putValue("lastRefreshTime", System.currentTimeMillis());
    }

    public String getPattern() {
        return (String) getValue("screenPattern", "");
    }

    /**
     * A null pattern throws NullPointerException in putValue and leaves the stored pattern
     * unchanged.
     */
    public void setPattern(String value) {
        putValue("screenPattern", value);
    }

    // The lock type ("pin" or "pattern"), or the given default while none is set
    public String getStringByKey(String defaultValue) {
        // Reads the same lockType key that setLockType writes.
        return (String) getValue("lockType", defaultValue);
    }

    public boolean isAlternateRouteEnabled() {
        return (boolean) getValue("alternateRouteEnabled", true);
    }

    public boolean isInstallerReported() {
        return (boolean) getValue("installerReported", false);
    }

    public void markGuideHandled() {
        putValue("guideHandled", true);
    }

    public void markSplashScanShown() {
        putValue("splashScanShown", true);
    }

    public void setLockType(String type) {
        putValue("lockType", type);
    }

    public void markUnlocked() {
        putValue("unlocked", true);
    }

    /**
     * Defaults to true until setAppLockEnabled stores a value, so a store with no entry reports
     * the lock as enabled.
     */
    public boolean isAppLockEnabled() {
        return (boolean) getValue("appLockEnabled", true);
    }

    public void setAppLockEnabled(boolean enabled) {
        putValue("appLockEnabled", enabled);
    }

    public String getSecurityAnswer() {
        return (String) getValue("securityAnswer", "");
    }

    public void setSecurityAnswer(String answer) {
        putValue("securityAnswer", answer);
    }

    public int getSecurityQuestionId() {
        return (Integer) getValue("securityQuestionId", 0);
    }

    public void setSecurityQuestionId(int id) {
        putValue("securityQuestionId", id);
    }

    public boolean isNotifyCleanEnabled() {
        return (boolean) getValue("notifyCleanEnabled", false);
    }

    public void setNotifyCleanEnabled(boolean enabled) {
        putValue("notifyCleanEnabled", enabled);
    }

    public void setNotifyCleanGuideDone(boolean done) {
        putValue("notifyCleanGuideDone", done);
    }

    public boolean isPrivacyBannerClosed() {
        return (boolean) getValue("privacyBannerClosed", false);
    }

    /**
     * isPrivacyBannerClosed defaults to false, and this is the only method here that writes
     * privacyBannerClosed, so the stored state can only move to closed.
     */
    public void closePrivacyBanner() {
        putValue("privacyBannerClosed", true);
    }

    public void setTimestampQ2() {
        putValue("timestampQ2", System.currentTimeMillis());
    }

    public long getLastBoostTime() {
        return (Long) getValue("lastBoostTime", 0L);
    }

    public void saveBoostTime() {
        putValue("lastBoostTime", System.currentTimeMillis());
    }

    /**
     * Reads boostedMemoryUsage, the key that saveBoostedMemoryUsage writes, with 0 as default.
     */
    public int getLastCleanMemoryPercent() {
        return (Integer) getValue("boostedMemoryUsage", 0);
    }

    public void saveBoostedMemoryUsage(int percent) {
        putValue("boostedMemoryUsage", percent);
    }

    public long getLastPowerSavingTime() {
        return (Long) getValue("lastPowerSavingTime", 0L);
    }

    /**
     * Writes the current time under lastPowerSavingTime, which getLastPowerSavingTime reads;
     * lastBoostTime is written by saveBoostTime instead.
     */
    public void saveLastBoostTime() {
        putValue("lastPowerSavingTime", System.currentTimeMillis());
    }

    public boolean isPowerSaveOn() {
        return (boolean) getValue("powerSaveOn", false);
    }

    public long getLastCoolTime() {
        return (Long) getValue("lastCoolTime", 0L);
    }

    public void saveLastCoolTime() {
        putValue("lastCoolTime", System.currentTimeMillis());
    }

    public int getLastCoolTemperature() {
        return (Integer) getValue("lastCoolTemperature", 0);
    }

    public void setLastCoolTemperature(int temperature) {
        putValue("lastCoolTemperature", temperature);
    }

    /**
     * Stores the current clock time under lastClipboardCleanTime.
     */
    public void updateTimestamp() {
        putValue("lastClipboardCleanTime", System.currentTimeMillis());
    }

    public void markAppManagerOpened() {
        putValue("lastAppManagerTime", System.currentTimeMillis());
    }

    /**
     * Pairs with markLargeFileOpened, which stamps the same lastLargeFileTime key with the clock.
     */
    public long getLastLargeFileTime() {
        return (Long) getValue("lastLargeFileTime", 0L);
    }

    public void markLargeFileOpened() {
        putValue("lastLargeFileTime", System.currentTimeMillis());
    }

    // Same slot as setFlag1, which closeNotification sets
    public boolean isFeatureEnabled() {
        return (boolean) getValue("", false);
    }

    public long getResidualCloseTime() {
        return (Long) getValue("residualCloseTime", 0L);
    }

    public void saveResidualCloseTime() {
        putValue("residualCloseTime", System.currentTimeMillis());
    }

    /**
     * isResidualNotificationEnabled defaults to true, and this is the only method here that writes
     * its key, so once called the flag reads false.
     */
    public void disableResidualNotification() {
        putValue("residualNotificationEnabled", false);
    }

    public boolean isResidualNotificationEnabled() {
        return (Boolean) getValue("residualNotificationEnabled", true);
    }

    public void setNotificationClickTime() {
        putValue("notificationClickTime", System.currentTimeMillis());
    }

    public void setLastSource() {
        putValue("lastSourceTime", System.currentTimeMillis());
    }

    /**
     * Reads widgetEnabled, the key that markWidgetEnabled sets to true; no method in this class
     * writes false to it, so once set it stays true.
     */
    public boolean isPromptBlocked() {
        return (boolean) getValue("widgetEnabled", false);
    }

    public void markWidgetEnabled() {
        putValue("widgetEnabled", true);
    }

    public int getPromptShownCount() {
        return (Integer) getValue("promptShownCount", 0);
    }

    public long getLastPromptTime() {
        return (Long) getValue("lastPromptTime", 0L);
    }

    public int getReminderShownCount() {
        return (Integer) getValue("reminderShownCount", 0);
    }

    // The daily count only counts while its time is today
    public int getDailyCount() {
        // Example: after setDailyCount(3) this morning, the count reads 3 for the rest of the day
        // and 0 from tomorrow, although 3 stays stored.
        int count = 0;
        if (TimeUtils.isToday((Long) getValue("dailyCountTime", 0L))) {
            count = (int) getValue("dailyCount", 0);
        }
        return count;
    }

    /**
     * The value is written first and dailyCountTime is then stamped with the clock; that stamp is
     * what keeps getDailyCount returning the value for today.
     */
    public void setDailyCount(int value) {
        putValue("dailyCount", value);
        putValue("dailyCountTime", System.currentTimeMillis());
    }

    public int getTotalCount() {
        return (Integer) getValue("totalCount", 0);
    }

    public long getRestrictedTime() {
        return (Long) getValue("restrictedTime", 0L);
    }

    public long getLastReminderTime() {
        return (Long) getValue("lastReminderTime", 0L);
    }

    /**
     * Takes the time from the caller rather than the clock.
     */
    public void setLastReminderTime(long timestamp) {
        putValue("lastReminderTime", timestamp);
    }

    public long getJunkSize() {
        return (Long) getValue("junkSize", 0L);
    }

    public void setJunkSize(long size) {
        putValue("junkSize", size);
    }

    public int getScoreBonus() {
        return (Integer) getValue("scoreBonus", 0);
    }

    /**
     * The bonus and its time are written by separate calls, so the time changes only when
     * updateScoreBonusTime runs.
     */
    public void setScoreBonus(int bonus) {
        putValue("scoreBonus", bonus);
    }

    public long getScoreBonusTime() {
        return (Long) getValue("scoreBonusTime", 0L);
    }

    public void updateScoreBonusTime() {
        putValue("scoreBonusTime", System.currentTimeMillis());
    }

    public long getLastJunkCleanTime() {
        return (Long) getValue("lastJunkCleanTime", 0L);
    }

    public long getLastJunkScanTime() {
        return (Long) getValue("lastJunkScanTime", 0L);
    }

    /** The junk cleaner's time of a clean that left no junk (its setLong9). */
    public void setLastJunkCleanTime(long timestamp) {
        putValue("lastJunkCleanTime", timestamp);
    }

    /** The junk cleaner's time of a clean that left some junk (its setLong8). */
    public void setLastJunkScanTime(long timestamp) {
        putValue("lastJunkScanTime", timestamp);
    }

    public long getLastAutoTime() {
        return (Long) getValue("lastAutoTime", 0L);
    }

    public long getLastDeepCleanTime() {
        return (Long) getValue("lastDeepCleanTime", 0L);
    }

    public long getLastDuplicatePhotoTime() {
        return (Long) getValue("lastDuplicatePhotoTime", 0L);
    }

    public long getTotalBoosted() {
        return (Long) getValue("totalBoosted", 0L);
    }

    /**
     * Replaces the stored total rather than adding to it.
     */
    public void setTotalBoosted(long value) {
        putValue("totalBoosted", value);
    }

    public long getTodayBoosted() {
        return (Long) getValue("todayBoosted", 0L);
    }

    public long getTodayBoostedTime() {
        return (Long) getValue("todayBoostedTime", 0L);
    }

    /**
     * Stamps todayBoostedTime alongside the value, but getTodayBoosted returns the stored value
     * without checking that time, unlike getDailyCount.
     */
    public void setTodayBoosted(long value) {
        putValue("todayBoosted", value);
        putValue("todayBoostedTime", System.currentTimeMillis());
    }

    public long getPendingBoostValue() {
        return (Long) getValue("pendingBoostValue", 0L);
    }

    /**
     * The parameter boxes to Long, so the value is stored as a long, matching the 0L default that
     * getPendingBoostValue reads with.
     */
    public void setPendingBoostValue(long value) {
        putValue("pendingBoostValue", value);
    }
}
