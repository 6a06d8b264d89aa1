/*
 * Holds one hidden file's path together with the selected and hidden flags that the privacy list
 * screens read and toggle.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

public class PrivacyFile {
    public String path;//文件路径
    public boolean selected;//是否被选择
    public boolean hidden;//是否隐藏文件

    public String title;

    public PrivacyFile(String file,boolean shouldHide){
        path = file;
        hidden = shouldHide;
    }
}
