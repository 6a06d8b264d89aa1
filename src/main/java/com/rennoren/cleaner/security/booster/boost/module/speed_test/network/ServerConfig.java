/*
 * Supplies speed-test servers as a list of name and URL pairs plus a list of backup hosts, both
 * parsed from an encrypted JSON string. The singleton first parses a string loaded from
 * PreferenceStore. refreshIfNeeded may post device and app details to the config URL, and a
 * successful reply is stored and parsed into the same fields. pickHost and getBackupHost fall back
 * to NetworkConstants lists when nothing has been parsed. The fetching flag stops a second request
 * from starting while one is pending.
 */
package com.rennoren.cleaner.security.booster.boost.module.speed_test.network;

import android.text.TextUtils;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;
import com.rennoren.cleaner.security.booster.boost.ads.PreferenceStore;
import com.rennoren.cleaner.security.booster.boost.config.keys.ResponseKeys;
import com.rennoren.cleaner.security.booster.boost.report.ReferrerUtils;
import com.rennoren.cleaner.security.booster.boost.report.ReportApi;
import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerConfig {

    /**
     * Each entry is a two-element array, name then URL. It stays null until a non-empty list is
     * parsed.
     */
    private List<String[]> serverHosts;
    private List<String> backupHosts;
    /**
     * True from fetchRemoteConfig until the request fails, the response callback finishes, or
     * building the request throws.
     */
    private boolean fetching = false;


    private ServerConfig() {
        String rawData = PreferenceStore.getInstance().getString1();
        this.parseConfig(rawData);
    }

    private void fetchRemoteConfig() {
        this.fetching = true;

        final RennoRenApplication app = RennoRenApplication.getInstance();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ResponseKeys.configKey04, NetworkConstants.requestType);
            ReportApi.getInstance(app).fillDeviceInfo(jsonObject);
            ReportApi.getInstance(app).fillAppInfo(jsonObject);

            ReportApi.post2(NetworkConstants.configUrl, jsonObject, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ServerConfig.this.fetching = false;
                }

                @Override
                public void onResponse(Call call, Response response) {

                    boolean fallback;

                    try {
                        String bodyString = response.body().string();

                        JSONObject json = new JSONObject(bodyString);
                        JSONObject json2 = json.getJSONObject(ResponseKeys.cmd);
                        int cmd = json2.getInt(ResponseKeys.resp);
                        // Only a result code of 0 counts as success. Any other code, or any parse
                        // error, leaves the stored string and both lists unchanged.
                        fallback = cmd == 0;

                        if (fallback) {
                            JSONObject jsonObject3 = json;

                            // The string is stored before parsing, so it is kept even if it later
                            // fails to decrypt or parse.
                            String string = jsonObject3.getString(ResponseKeys.signature);
                            PreferenceStore.getInstance().recordEvent20(string);
                            ServerConfig.this.parseConfig(string);
                        }
                    } catch (Exception e) {
                        // ignored
                    }

                    // Reached after both success and handled errors, so a later refreshIfNeeded
                    // can fetch again.
                    ServerConfig.this.fetching = false;
                }
            });
        } catch (Exception e) {
            this.fetching = false;
        }
    }

    private static ServerConfig instance;

    public static ServerConfig getInstance() {
        synchronized (ServerConfig.class) {
            if (instance == null) {
                instance = new ServerConfig();
            }
            return instance;
        }
    }

    /**
     * A decryption failure or an empty result leaves both lists untouched. Each list is replaced
     * only when its key holds a non-empty array, so a config with one list keeps the other list. A
     * malformed server entry throws before assignment, which discards that partial list and skips
     * the backups.
     */
    private void parseConfig(String jsonStr) {
        String decrypted1;

        try {
            decrypted1 = AesCrypto.decrypt(jsonStr);
        } catch (Exception e) {
            decrypted1 = null;
        }

        if (TextUtils.isEmpty(decrypted1)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(decrypted1);

            String listKey1 = NetworkConstants.serverListKey;
            if (json.has(listKey1)) {
                JSONArray jSONArray = json.getJSONArray(listKey1);

                if (jSONArray.length() > 0) {
                    ArrayList list = new ArrayList();
                    int i = 0;
                    while (i < jSONArray.length()) {


                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        String s1 = jSONObject2.getString(NetworkConstants.nameKey);
                        String s2 = jSONObject2.getString(NetworkConstants.urlKey);
                        list.add(new String[]{s1, s2});
                        i+=1;

                    }
                    this.serverHosts = list;
                }
            }

            String listKey2 = NetworkConstants.fallbackListKey;
            if (json.has(listKey2)) {
                JSONArray jSONArray = json.getJSONArray(listKey2);

                if (jSONArray.length() > 0) {
                    ArrayList list = new ArrayList();
                    int i = 0;
                    while (i < jSONArray.length()) {


                        list.add(jSONArray.getString(i));
                        i+=1;

                    }
                    this.backupHosts = list;
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Uses the parsed backup when one exists at this index, otherwise the fallback host at the
     * same index. For example, with two parsed backups, index 3 returns fallbackHosts[3].
     */
    public String getBackupHost(int index) {
        List<String> bkList = this.backupHosts;
        if (bkList != null && bkList.size() > index) {
            return this.backupHosts.get(index);
        }
        return NetworkConstants.fallbackHosts[index];
    }

    /**
     * Picks a random entry from the parsed servers. When there are none, it pairs a fixed name
     * with a random default host, in the same name-then-URL order.
     */
    public String[] pickHost() {
        List<String[]> srvList = this.serverHosts;
        if (srvList != null && srvList.size() > 0) {
            Random rd = new Random();
            int apt = rd.nextInt(this.serverHosts.size());
            return this.serverHosts.get(apt);
        }
        String defaultName1 = "D" + "E" + "F";
        List<String> defaultHosts = NetworkConstants.defaultHosts;
        Random rd2 = new Random();
        int apt2 = rd2.nextInt(defaultHosts.size());
        return new String[]{defaultName1, defaultHosts.get(apt2)};
    }

    /**
     * Does nothing while a fetch is pending, or when ReferrerUtils.isWithinHours accepts the
     * stored timestamp with a limit of 4. This method does not update that timestamp.
     */
    public void refreshIfNeeded() {
        if (!this.fetching) {
            long cfgTime = PreferenceStore.getInstance().getLong41();
            if (ReferrerUtils.isWithinHours(cfgTime, 4)) {
                return;
            }
            this.fetchRemoteConfig();
        }
    }
}
