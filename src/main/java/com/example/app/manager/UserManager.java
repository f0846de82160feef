/*
 * Holds the signed-in user and token in memory, loading each from shared preferences on first
 * read. clearUser removes the stored token, user and a third key and resets the memory copies, so
 * the next getToken or getUser reads preferences again. One shared instance is reached through
 * Holder.
 */
package com.example.app.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.base.AppConstants;
import app.user.UserProfile;
import com.example.app.util.PhoneUtil;

import app.common.AppContextHolder;

import java.util.ArrayList;

public class UserManager {
    public UserProfile user;
    public String token;

    public UserManager() {
        new ArrayList<>();
    }

    public static class Holder {
        public static final UserManager INSTANCE = new UserManager();
    }

    public void clearUser() {
        PhoneUtil.getString(AppConstants.CACHE_KEY);


        final SharedPreferences.Editor editor = PhoneUtil.getPreferences().edit();

        // 清除登录的key
        editor.remove(AppConstants.TOKEN_KEY).remove(AppConstants.USER_KEY).remove(AppConstants.MASSAGIST_FROM);
        // commit writes synchronously, so the keys are gone before the memory copies are reset.
        editor.commit();
        token = "";
        user = null;
    }

    public String getToken() {
        // An empty token, including the empty string clearUser leaves, triggers a fresh read from
        // preferences.
        if (TextUtils.isEmpty(token)) {
            token = PhoneUtil.getString(AppConstants.TOKEN_KEY);
        }
        return token;
    }

    public String getDecryptedToken() {
        if (TextUtils.isEmpty(token)) {
            token = PhoneUtil.getString(AppConstants.TOKEN_KEY);
        }
        // Same lazy load as getToken; the decrypted value is returned each time and not cached.
        return PhoneUtil.decrypt(token);
    }

    public UserProfile getUser() {
        if (user == null) {
            SharedPreferences preferences = PhoneUtil.getPreferences();
            String userJson = preferences.getString(AppConstants.USER_KEY, "");
            // With no stored JSON an empty profile is cached and returned on later calls until
            // clearUser resets user.
            if (TextUtils.isEmpty(userJson)) {
                user = new UserProfile();
            } else {
                user = AppContextHolder.fromJson(userJson, UserProfile.class).link();
            }
        }
        return user;
    }
}
