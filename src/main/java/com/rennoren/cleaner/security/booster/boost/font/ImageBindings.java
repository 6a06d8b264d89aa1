/*
 * Provides data-binding adapters for ImageView that set a drawable resource, choose an icon from a
 * package name, or attach an Animation. Package names are matched against five names taken from
 * ExtraKeys; a match shows a drawable bundled with the app, and any other name asks AppInfoUtils
 * for that package's icon bitmap.
 */
package com.rennoren.cleaner.security.booster.boost.font;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.rennoren.cleaner.security.booster.boost.config.ExtraKeys;
import com.rennoren.cleaner.security.booster.boost.tools.AppInfoUtils;

import dap.phone.junk.clean.booster.R;

public class ImageBindings {

    /**
     * Copied from ExtraKeys when this class is initialized, so these hold whatever values
     * ExtraKeys had at that moment.
     */
    public static final String pkgNameA = ExtraKeys.iconIPackage;
    public static final String pkgNameB = ExtraKeys.iconKoPackage;
    public static final String pkgNameC = ExtraKeys.iconK9Package;
    public static final String pkgNameD = ExtraKeys.iconIzPackage;
    public static final String pkgNameE = ExtraKeys.iconKnPackage;


    @BindingAdapter(value = {"setImageResId"})
    public static void bindImageResId(ImageView view, int imageResId) {
        view.setImageResource(imageResId);
    }

    // Known package names get a bundled drawable; any other package shows its app icon.
    @BindingAdapter(value = {"setImageByPackageName"})
    public static void setImageFromPackage(ImageView view, String packageName) {
        // TextUtils.equals treats two nulls as equal, so a null packageName matches a branch only
        // if that branch's name is null; otherwise it reaches the AppInfoUtils lookup.
        if (TextUtils.equals(packageName, pkgNameD)) {
            view.setImageResource(R.drawable.iz);
        } else if (TextUtils.equals(packageName, pkgNameC)) {
            view.setImageResource(R.drawable.k9);
        } else if (TextUtils.equals(packageName, pkgNameA)) {
            view.setImageResource(R.drawable.i_);
        } else if (TextUtils.equals(packageName, pkgNameE)) {
            view.setImageResource(R.drawable.kn);
        } else if (TextUtils.equals(packageName, pkgNameB)) {
            view.setImageResource(R.drawable.ko);
        } else {
            // Whatever getAppIcon returns, null included, is passed straight to the view.
            Bitmap bitmap = AppInfoUtils.getAppIcon(packageName);
            view.setImageBitmap(bitmap);
        }

    }


    @BindingAdapter(value = {"setAnimation"})
    public static <T extends Animation>void bindAnimation(ImageView imageView,T anim){
        imageView.setAnimation(anim);
    }
}
