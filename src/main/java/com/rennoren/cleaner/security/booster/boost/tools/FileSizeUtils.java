/*
 * Turns byte counts into short display strings and sets or clears int flag bits.
 * formatSizeWithUnit scales by 1024 while the value exceeds 900 and picks decimals by magnitude;
 * formatCompactSize and formatSizeFull join its value and unit with no space, unit first in
 * right-to-left locales.
 */
package com.rennoren.cleaner.security.booster.boost.tools;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.rennoren.cleaner.security.booster.boost.settings.FormattedSize;

import java.util.Locale;

public class FileSizeUtils {

    public static FormattedSize formatSize(long sizeBytes) {
        return formatSizeWithUnit(sizeBytes, false);
    }

    @SuppressLint("DefaultLocale")
    public static FormattedSize formatSizeWithUnit(long sizeBytes, boolean shortenDecimal) {
        // Float math: each step divides by 1024 only while the value is above 900, so 950 bytes
        // becomes about 0.93 KB while 900 stays 900 B; PB is the largest unit.
        float finalSize = sizeBytes;
        String unit = "B";

        if (finalSize > 900) {
            finalSize /= 1024;
            unit = "KB";
        }
        if (finalSize > 900) {
            finalSize /= 1024;
            unit = "MB";
        }
        if (finalSize > 900) {
            finalSize /= 1024;
            unit = "GB";
        }
        if (finalSize > 900) {
            finalSize /= 1024;
            unit = "TB";
        }
        if (finalSize > 900) {
            finalSize /= 1024;
            unit = "PB";
        }

        String sizeStr;
        double num = finalSize;
        // Zero prints "0"; below 10 two places unless shortenDecimal; below 100 one place; else
        // none. 5,000 bytes is 4.8828 KB, giving "4.88", or "4.9" when shortened. String.format
        // without a locale uses the default locale's decimal separator.
        if (num == 0) {
            sizeStr = "0";
        } else if (num < 10 && !shortenDecimal) {
            sizeStr = String.format("%.2f", num);
        } else if (num < 100) {
            sizeStr = String.format("%.1f", num);
        } else {
            sizeStr = String.format("%.0f", num);
        }
        return new FormattedSize(sizeStr, unit);
    }

    public static String formatCompactSize(long sizeBytes) {
        FormattedSize formattedSize = formatSizeWithUnit(sizeBytes, true);

        String result;
        // Uses the shortened decimals, so 5,000 bytes gives "4.9KB", or "KB4.9" in a right-to-left
        // locale.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Unit first for right-to-left locales
            result = formattedSize.getUnit() + formattedSize.getValue();
        } else {
            result = formattedSize.getValue() + formattedSize.getUnit();
        }
        return result;
    }

    public static String formatSizeFull(long sizeBytes) {
        // Full decimals, so 5,000 bytes gives "4.88KB".
        FormattedSize formattedSize = formatSizeWithUnit(sizeBytes, false);

        String result;
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Unit first for right-to-left locales
            result = formattedSize.getUnit() + formattedSize.getValue();
        } else {
            result = formattedSize.getValue() + formattedSize.getUnit();
        }
        return result;
    }

    public static int clearFlags(int originalFlags, int flagsToClear) {
        // Flags 0b1011 with 0b0010 cleared give 0b1001.
        return originalFlags & ~flagsToClear;
    }

    public static int addFlags(int originalFlags, int flagsToAdd) {
        return originalFlags | flagsToAdd;
    }
}
