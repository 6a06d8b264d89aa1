package com.rennoren.cleaner.security.booster.boost.ads.keys;

import com.google.android.gms.ads.AdSize;

/**
 * 广告尺寸定义
 */
public class AdSizes {
    // Google 广告尺寸
    public static final AdSize googleBanner = AdSize.BANNER;

    // Facebook 广告尺寸
    public static final com.facebook.ads.AdSize facebookBanner = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
}
