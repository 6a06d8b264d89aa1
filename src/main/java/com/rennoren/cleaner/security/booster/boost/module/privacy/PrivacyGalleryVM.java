/*
 * An empty AndroidViewModel that the gallery activity names as its view model class; it holds no
 * state.
 */
package com.rennoren.cleaner.security.booster.boost.module.privacy;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class PrivacyGalleryVM extends AndroidViewModel {


    public PrivacyGalleryVM(@NonNull Application application) {
        super(application);
    }


}
