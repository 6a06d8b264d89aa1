package com.rennoren.cleaner.security.booster.boost.module.privacy;

import androidx.fragment.app.Fragment;

/**
 * Declares no members of its own beyond Fragment.
 */
public class PrivacyBaseFragment extends Fragment {}
