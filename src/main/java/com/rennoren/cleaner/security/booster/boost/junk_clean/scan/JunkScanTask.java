/*
 * Finds reclaimable storage under each storage root and reports every find to the base class. It
 * covers APK files, leftover folders of packages that are no longer installed, folders named by
 * configurable path rules, user-defined folders and the DCIM thumbnail folder. run() scans APKs,
 * starts an asynchronous APK query, then walks the cache rules, the built-in residual table and
 * the thumbnails in a fixed order. Most leftover checks follow one pattern: test installedPackages
 * against a package pattern, and only when nothing matches, report each existing folder that is
 * neither whitelisted nor blacklisted. Completion is posted on EventBus once both the synchronous
 * scan and the asynchronous query, or its 10-second timeout, are done.
 */
package com.rennoren.cleaner.security.booster.boost.junk_clean.scan;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import dap.phone.junk.clean.booster.R;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkInfo;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.JunkScanManager;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.ProcessHelper;
import com.rennoren.cleaner.security.booster.boost.junk_clean.cache.ScanExcludeRules;
import com.rennoren.cleaner.security.booster.boost.junk_clean.executor.TaskExecutor;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.ApkEntry;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.AppUtils;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.BaseCleanTask;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.CustomFolderLoader;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.IntPair;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.JunkItem;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.EventBus;
import com.rennoren.cleaner.security.booster.boost.junk_clean.others.SimpleGroup;
import com.rennoren.cleaner.security.booster.boost.junk_clean.service.CleanService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Call the two setters before run(), because run reads pathRules and apkPaths directly.
 * visitedPaths is never cleared, so running the same instance a second time skips every APK path
 * that was already added in the first run.
 */
public class JunkScanTask extends BaseCleanTask {
    /**
     * Candidate APK paths, read only by the first pass of scanApkFiles. Entries that are missing
     * or do not end in .apk are skipped there. setApkPaths replaces this reference with the
     * caller's set rather than copying it.
     */
    private Set<String> apkPaths = new HashSet<>();
    /**
     * Keys are paths relative to a storage root. They are joined to the root by plain string
     * concatenation, so each key needs its own leading separator. The SimpleGroup value decides,
     * through dbFilesOnly, which collector walks the folder, and it is also passed to addGroup as
     * the group description.
     */
    private Map<String, SimpleGroup> pathRules = new HashMap<>();
    /**
     * Working set that the collectors fill. Each scan step assigns a new HashSet here rather than
     * clearing the old one, so a set already handed to addGroup or addPathsItem is never changed
     * afterwards by this class.
     */
    private Set<String> foundPaths = new HashSet<>();
    /**
     * Field initializers run after the base constructor returns, so this reads context as that
     * constructor left it. The label is reused as both title and description of the thumbnail
     * item.
     */
    private final String thumbnailsLabel = context.getResources()
            .getString(R.string.junk_thumbnails_folder);
    /**
     * Keyed by the lower-cased absolute path, so two spellings of one APK path that differ only in
     * case count as one. The value 1 is only a marker; only the presence of the key is checked.
     */
    protected ConcurrentHashMap<String, Integer> visitedPaths = new ConcurrentHashMap<>();
    /**
     * Bit 1 means the installed-APK step is done, set by its callback or by the 10 s timeout. Bit
     * 2 means the synchronous part of run() is done. notifyFinished posts only when both bits are
     * set.
     */
    private int stepFlags = 0;
    /**
     * Running size for the user-defined folder scan. scanFileEntriesFromProvider resets it to
     * zero, scanFileEntries adds getSize of every existing entry, and the sum becomes the size of
     * the single combined paths item.
     */
    long totalSize = 0L;

    public JunkScanTask(Context ctx) {
        super(ctx);
        // Sent as the first value of the IntPair posted by notifyFinished.
        scanType = 1;
    }

    /**
     * Builds the table that scanAppCacheRules walks. The outer key is a path appended to every
     * storage root. The inner map pairs package-name patterns with the label shown for that
     * leftover folder. A folder is reported only when no installed package matches any of its
     * patterns. The table and every label are rebuilt from resources on each call, and each scan
     * calls this once.
     */
    private Map<String, Map<String, String>> buildResidualRules() {
        // ArrayMap keeps its keys ordered by hash code, so scanAppCacheRules iterates these
        // entries in an order unrelated to the order of the puts below.
        Map<String, Map<String, String>> residualRules = new ArrayMap<>();
        // /offlineDict
        Map<String, String> offlineDict = new ArrayMap<>();
        // Patterns go unchanged to ScanExcludeRules.matchesRegex, where each one is tested against
        // every installed package name. The trailing .* is part of the pattern string, not a
        // separate wildcard syntax.
        offlineDict.put("com.greenleaf.android.*", context.getResources().getString(R.string.junk_junk_greenlife_apps));
        residualRules.put("/offlineDict", offlineDict);

        // /flashcards
        Map<String, String> flashcards = new ArrayMap<>();
        flashcards.put("com.greenleaf.android.*", context.getResources().getString(R.string.junk_junk_greenlife_apps));
        residualRules.put("/flashcards", flashcards);

        // .dena/mobage
        Map<String, String> mobage = new ArrayMap<>();
        mobage.put("jp.mbga.*", context.getResources().getString(R.string.junk_junk_dena_co_ltd));
        residualRules.put("/.dena/mobage", mobage);


        // herocraft
        Map<String, String> herocraft = new ArrayMap<>();
        herocraft.put("com.herocraft.*", context.getResources().getString(R.string.junk_junk_hero_craft));
        residualRules.put("/herocraft", herocraft);

        // mominis_playscape
        Map<String, String> mominisPlayscape = new ArrayMap<>();
        mominisPlayscape.put("mominis.Generic_Android.*", context.getResources().getString(R.string.junk_junk_play_scape));
        residualRules.put("/.mominis_playscape", mominisPlayscape);

        // zoiper
        Map<String, String> zoiper = new ArrayMap<>();
        zoiper.put("com.zoiper.android.*", context.getResources().getString(R.string.junk_securax_ltd));
        residualRules.put("/zoiper", zoiper);

        // AOP/acer
        Map<String, String> aopAcer = new ArrayMap<>();
        aopAcer.put("com.acer.*", context.getResources().getString(R.string.junk_acer_inc));
        residualRules.put("/AOP/acer", aopAcer);

        // CLOUDPLAY
        Map<String, String> cloudplay = new ArrayMap<>();
        cloudplay.put("com.xunlei.*", context.getResources().getString(R.string.junk_xun_lei));
        residualRules.put("/CLOUDPLAY", cloudplay);

        // .thunder_backup
        Map<String, String> thunderBackup = new ArrayMap<>();
        thunderBackup.put("com.xunlei.*", context.getResources().getString(R.string.junk_xun_lei));
        residualRules.put("/.thunder_backup", thunderBackup);

        // /netease/mpay/preference
        Map<String, String> neteasePreference = new ArrayMap<>();
        neteasePreference.put("com.netease.*", context.getResources().getString(R.string.junk_netease_game));
        residualRules.put("/netease/mpay/preference", neteasePreference);

        // 51PK
        Map<String, String> fiftyPk = new ArrayMap<>();
        fiftyPk.put("com.pk51.snk.*", context.getResources().getString(R.string.junk_kof97));
        residualRules.put("/51PK", fiftyPk);


        // /Android/data/com.cocospay
        Map<String, String> cocospayJunk = new ArrayMap<>();
        cocospayJunk.put("org.cocos2d.*", context.getResources().getString(R.string.junk_fishingjoy3));
        residualRules.put("/Android/data/com.cocospay", cocospayJunk);


        // /ubisoft
        Map<String, String> ubisoft = new ArrayMap<>();
        ubisoft.put("com.ubisoft.*", context.getResources().getString(R.string.junk_ubisoft_entertainment));
        residualRules.put("/ubisoft", ubisoft);

        // /QinMoonMBI
        Map<String, String> qinMoonMBI = new ArrayMap<>();
        qinMoonMBI.put("com.KodGames.QinMoon.*", context.getResources().getString(R.string.junk_cyou));
        residualRules.put("/QinMoonMBI", qinMoonMBI);

        // /com.dreambrother
        Map<String, String> dreambrother = new ArrayMap<>();
        dreambrother.put("com.dreambrother.*", context.getResources().getString(R.string.junk_superdream_info_company));
        residualRules.put("/com.dreambrother", dreambrother);

        // /.kongregate
        Map<String, String> kongregate = new ArrayMap<>();
        kongregate.put("com.kongregate.mobile.*", context.getResources().getString(R.string.junk_kongregate));
        residualRules.put("/.kongregate", kongregate);

        // /pocketgems
        Map<String, String> pocketgems = new ArrayMap<>();
        pocketgems.put("com.pocketgems.android.secretpassages.*", context.getResources().getString(R.string.junk_pocketgems));
        residualRules.put("/pocketgems", pocketgems);


        // /scoompa_backup_id
        Map<String, String> scoomaBackupId = new ArrayMap<>();
        scoomaBackupId.put("com.scoompa.*", context.getResources().getString(R.string.junk_scoompa));
        residualRules.put("/scoompa_backup_id", scoomaBackupId);

        //  /netease/mcount/logs
        Map<String, String> neteaseMcountLogs = new ArrayMap<>();
        neteaseMcountLogs.put("com.netease.*", context.getResources().getString(R.string.junk_netease_game));
        residualRules.put("/netease/mcount/logs", neteaseMcountLogs);

        // /runtastic
        Map<String, String> runtastic = new ArrayMap<>();
        runtastic.put("com.runtastic.android.*", context.getResources().getString(R.string.junk_runtastic));
        residualRules.put("/runtastic", runtastic);

        // /flashscore
        Map<String, String> flashscore = new ArrayMap<>();
        flashscore.put("eu.livesport.*", context.getResources().getString(R.string.junk_mismarcadores));
        residualRules.put("/flashscore", flashscore);


        // /bianfeng
        Map<String, String> bianfeng = new ArrayMap<>();
        bianfeng.put("com.bf.*", context.getResources().getString(R.string.junk_bf_game));
        residualRules.put("/bianfeng", bianfeng);

        // /Colopl
        Map<String, String> colopl = new ArrayMap<>();
        colopl.put("jp.colopl.*", context.getResources().getString(R.string.junk_colopl));
        residualRules.put("/Colopl", colopl);

        // /Sunnykitty
        Map<String, String> sunnykitty = new ArrayMap<>();
        sunnykitty.put("com.YouXin.sunny.*", context.getResources().getString(R.string.junk_hi_kitties));
        residualRules.put("/Sunnykitty", sunnykitty);

        // /SunnyPuppies
        Map<String, String> sunnyPuppies = new ArrayMap<>();
        sunnyPuppies.put("com.YouXin.sunny.*", context.getResources().getString(R.string.junk_hi_dogs));
        residualRules.put("/SunnyPuppies", sunnyPuppies);

        // /.Palmple
        Map<String, String> palmple = new ArrayMap<>();
        // When an inner map holds several patterns, a match on any one of them against an
        // installed package keeps the folder from being reported. Both entries here carry the same
        // label, so the label reported does not depend on which key is iterated last.
        palmple.put("com.palmple.*", context.getResources().getString(R.string.junk_smilegate_megaport));
        palmple.put("com.stove.gsptt.googlelive", context.getResources().getString(R.string.junk_smilegate_megaport));
        residualRules.put("/.Palmple", palmple);


        // /ZeptoLab
        Map<String, String> zeptoLab = new ArrayMap<>();
        zeptoLab.put("com.zeptolab.*", context.getResources().getString(R.string.junk_zeptolab));
        zeptoLab.put("com.tencent.tmgp.CTRO", context.getResources().getString(R.string.junk_zeptolab));
        zeptoLab.put("com.yodo1*", context.getResources().getString(R.string.junk_zeptolab));
        residualRules.put("/ZeptoLab", zeptoLab);

        // /SnailGame
        Map<String, String> snailGame = new ArrayMap<>();
        snailGame.put("com.snailgame.*", context.getResources().getString(R.string.junk_tjxm_game));
        snailGame.put("com.tencent.tmgp.tjxm", context.getResources().getString(R.string.junk_tjxm_game));
        snailGame.put("com.snailgameusa.tp", context.getResources().getString(R.string.junk_tjxm_game));
        snailGame.put("com.kimi.linetw.tjxm", context.getResources().getString(R.string.junk_tjxm_game));
        snailGame.put("com.kimi.ggplay.tjxmtw", context.getResources().getString(R.string.junk_tjxm_game));
        residualRules.put("/SnailGame", snailGame);

        //  /catstudio
        Map<String, String> catstudio = new ArrayMap<>();
        catstudio.put("com.catstudio.*", context.getResources().getString(R.string.junk_cat_studio_hk_game));
        catstudio.put("com.dreamstudio.epicdefense0", context.getResources().getString(R.string.junk_cat_studio_hk_game));
        residualRules.put("/catstudio", catstudio);

        // /.adobe-digital-editions
        Map<String, String> adobeDigitalEditions = new ArrayMap<>();
        adobeDigitalEditions.put("com.mantano.reader.*", context.getResources().getString(R.string.junk_mantano_sas));
        adobeDigitalEditions.put("com.digibooks4all.tradebit2", context.getResources().getString(R.string.junk_mantano_sas));
        adobeDigitalEditions.put("com.android.aldiko", context.getResources().getString(R.string.junk_mantano_sas));
        adobeDigitalEditions.put("com.txtr.android.lenovo", context.getResources().getString(R.string.junk_mantano_sas));
        adobeDigitalEditions.put("com.aldiko.android", context.getResources().getString(R.string.junk_mantano_sas));
        adobeDigitalEditions.put("com.txtr.android", context.getResources().getString(R.string.junk_mantano_sas));
        residualRules.put("/.adobe-digital-editions", adobeDigitalEditions);

        //  /Android/data/com.catstudio.promo
        Map<String, String> promo = new ArrayMap<>();
        promo.put("com.catstudio.*", context.getResources().getString(R.string.junk_cat_studio_hk_game));
        promo.put("com.dreamstudio.epicdefense", context.getResources().getString(R.string.junk_mantano_sas));
        promo.put("com.dreamstudio.epicdefense2", context.getResources().getString(R.string.junk_mantano_sas));
        promo.put("com.dreamstudio.bubblebear", context.getResources().getString(R.string.junk_mantano_sas));
        promo.put("com.dreamstudio.ageofwar", context.getResources().getString(R.string.junk_mantano_sas));
        promo.put("com.dreamstudio.magicdefender1", context.getResources().getString(R.string.junk_mantano_sas));
        promo.put("com.dreamstudio.epicdefense0", context.getResources().getString(R.string.junk_mantano_sas));
        // This inner map mixes two different labels. scanAppCacheRules keeps the value of the last
        // key it iterates, which follows ArrayMap's hash order, so the label shown for this folder
        // is set by that order and not by the order of these puts.
        residualRules.put("/Android/data/com.catstudio.promo", promo);

        // /.zdworks
        Map<String, String> zdworks = new ArrayMap<>();
        zdworks.put("com.zdworks.*", context.getResources().getString(R.string.junk_residual_zdworks));
        residualRules.put("/.zdworks", zdworks);

        //  /.zdclock
        Map<String, String> zdclock = new ArrayMap<>();
        zdclock.put("com.zdworks.*", context.getResources().getString(R.string.junk_residual_zdworks));
        residualRules.put("/.zdclock", zdclock);

        //  /Android/data/com.ulmon.android
        Map<String, String> ulmonAndroid = new ArrayMap<>();
        ulmonAndroid.put("com.ulmon.android.*", context.getResources().getString(R.string.junk_city_maps_togo));
        residualRules.put("/Android/data/com.ulmon.android", ulmonAndroid);

        // /.camelgames
        Map<String, String> camelGames = new ArrayMap<>();
        camelGames.put("com.camelgames.*", context.getResources().getString(R.string.junk_camel_games));
        residualRules.put("/.camelgames", camelGames);

        //  /mfw/traveldiary
        Map<String, String> mfwTraveldiary = new ArrayMap<>();
        mfwTraveldiary.put("com.mfw.*", context.getResources().getString(R.string.junk_mafengwo_mobile));
        residualRules.put("/mfw/traveldiary", mfwTraveldiary);

        // /mfo
        Map<String, String> mfo = new ArrayMap<>();
        mfo.put("com.mfw.*", context.getResources().getString(R.string.junk_mafengwo_mobile));
        residualRules.put("/mfo", mfo);

        // /.mfw
        Map<String, String> mfw = new ArrayMap<>();
        mfw.put("com.mfw.*", context.getResources().getString(R.string.junk_mafengwo_mobile));
        residualRules.put("/.mfw", mfw);

        //  /Telltale
        Map<String, String> telltale = new ArrayMap<>();
        telltale.put("com.telltalegames.*", context.getResources().getString(R.string.junk_telltale_games));
        residualRules.put("/Telltale", telltale);

        //  /pokercity_bydrqp
        Map<String, String> pokercityBydrqp = new ArrayMap<>();
        pokercityBydrqp.put("com.pokercity.bydrqp.*", context.getResources().getString(R.string.junk_fishing_joy));
        residualRules.put("/pokercity_bydrqp", pokercityBydrqp);

        //  /fishingJoy2Backup
        Map<String, String> fishingJoy2Backup = new ArrayMap<>();
        fishingJoy2Backup.put("org.cocos2dx.FishingJoy2.*", context.getResources().getString(R.string.junk_fishing_joy_2));
        residualRules.put("/fishingJoy2Backup", fishingJoy2Backup);

        // /.boyaa_private
        Map<String, String> boyaaPrivate = new ArrayMap<>();
        boyaaPrivate.put("com.boyaa.*", context.getResources().getString(R.string.junk_boyaa_game));
        residualRules.put("/.boyaa_private", boyaaPrivate);

        //  /happyGame
        Map<String, String> happyGame = new ArrayMap<>();
        happyGame.put("com.qqgame.*", context.getResources().getString(R.string.junk_qq_game));
        residualRules.put("/happyGame", happyGame);

        //  NuanNuanNew
        Map<String, String> nuanNuanNew = new ArrayMap<>();
        nuanNuanNew.put("com.pape.nuannew.*", context.getResources().getString(R.string.junk_nuan_new));
        residualRules.put("/NuanNuanNew", nuanNuanNew);

        //  douguo
        Map<String, String> douguo = new ArrayMap<>();
        douguo.put("com.douguo.*", context.getResources().getString(R.string.junk_dou_guo));
        residualRules.put("/douguo", douguo);

        // /.moqikaka
        Map<String, String> moqikaka = new ArrayMap<>();
        moqikaka.put("com.moqikaka.*", context.getResources().getString(R.string.junk_moqikaka));
        moqikaka.put("com.heitao.*", context.getResources().getString(R.string.junk_moqikaka));
        residualRules.put("/.moqikaka", moqikaka);

        // /com.vxinyou.mof
        Map<String, String> vxinyouMof = new ArrayMap<>();
        vxinyouMof.put("com.vxinyou.mof.*", context.getResources().getString(R.string.junk_mof_game));
        residualRules.put("/com.vxinyou.mof", vxinyouMof);

        // /360/sdk
        Map<String, String> later360Sdk = new ArrayMap<>();
        later360Sdk.put("com.qihoo.*", context.getResources().getString(R.string.junk_qihoo_software));
        residualRules.put("/360/sdk", later360Sdk);

        // /lsh
        Map<String, String> lsh = new ArrayMap<>();
        lsh.put("lsh.*", context.getResources().getString(R.string.junk_fc_nes_game));
        lsh.put("com.androidemu.*", context.getResources().getString(R.string.junk_fc_nes_game));
        residualRules.put("/lsh", lsh);

        // /lshpsrom
        Map<String, String> lshpsrom = new ArrayMap<>();
        lshpsrom.put("com.androidemu.*", context.getResources().getString(R.string.junk_fc_nes_game));
        residualRules.put("/lshpsrom", lshpsrom);

        // /JoyUCResource
        Map<String, String> joyUCResource = new ArrayMap<>();
        joyUCResource.put("com.locojoy.*", context.getResources().getString(R.string.junk_locojoy_game));
        residualRules.put("/JoyUCResource", joyUCResource);

        // /AvgOrange
        Map<String, String> avgOrange = new ArrayMap<>();
        avgOrange.put("main.org_alone*", context.getResources().getString(R.string.junk_orange_game));
        avgOrange.put("main.opalyer", context.getResources().getString(R.string.junk_orange_game));
        residualRules.put("/AvgOrange", avgOrange);

        // /KingII
        Map<String, String> kingII = new ArrayMap<>();
        kingII.put("com.king2.*", context.getResources().getString(R.string.junk_king2_game));
        residualRules.put("/KingII", kingII);

        // /cutt
        Map<String, String> cutt = new ArrayMap<>();
        cutt.put("com.cutt.*", context.getResources().getString(R.string.junk_cutt_company));
        residualRules.put("/cutt", cutt);

        // /lwsgdata
        Map<String, String> lwsgData = new ArrayMap<>();
        lwsgData.put("com.hytc.*", context.getResources().getString(R.string.junk_onenineeight_game));
        residualRules.put("/lwsgdata", lwsgData);

        // /dianxin
        Map<String, String> dianxin = new ArrayMap<>();
        dianxin.put("com.dianxinos.*", context.getResources().getString(R.string.junk_daxin_residual));
        dianxin.put("cn.opda.a.phonoalbumshoushou", context.getResources().getString(R.string.junk_daxin_residual));
        dianxin.put("com.ljmobile.yjb.root.uninstall", context.getResources().getString(R.string.junk_daxin_residual));
        residualRules.put("/dianxin", dianxin);

        // township_chukong
        Map<String, String> township = new ArrayMap<>();
        township.put("com.playrix.township.chukong.*", context.getResources().getString(R.string.junk_township_residual));
        residualRules.put("/Android/data/township_chukong", township);

        // shinian
        Map<String, String> shiansi = new ArrayMap<>();
        shiansi.put("com.shinian.wineleven.*", context.getResources().getString(R.string.junk_fifa_residual));
        residualRules.put("/shinian", shiansi);

        // NiuPic
        Map<String, String> coolCat = new ArrayMap<>();
        coolCat.put("com.hjwl.newox.*", context.getResources().getString(R.string.junk_royal_game_residual));
        residualRules.put("/NiuPic", coolCat);

        // MOGO_AUDIANCE
        Map<String, String> yiYa = new ArrayMap<>();
        yiYa.put("com.lop.*", context.getResources().getString(R.string.junk_yiya_education_residual));
        residualRules.put("/MOGO_AUDIANCE", yiYa);

        // hsh.rxgx
        Map<String, String> hsh = new ArrayMap<>();
        hsh.put("com.hsh.rxgx.*", context.getResources().getString(R.string.junk_hot_school_game_residual));
        residualRules.put("/com.hsh.rxgx", hsh);

        // hilink
        Map<String, String> hilk = new ArrayMap<>();
        hilk.put("com.hilink.*", context.getResources().getString(R.string.junk_hilik_game_residual));
        hilk.put("cc.hilink.*", context.getResources().getString(R.string.junk_hilik_game_residual));
        residualRules.put("/hilink", hilk);

        // .com.lechao.ball
        Map<String, String> lechaoBall = new ArrayMap<>();
        lechaoBall.put("com.lechao.ball.*", context.getResources().getString(R.string.junk_hot_school_game_residual));
        residualRules.put("/.com.lechao.ball", lechaoBall);

        // Youybs
        Map<String, String> youybs = new ArrayMap<>();
        youybs.put("com.yiyouworld.*", context.getResources().getString(R.string.junk_hot_school_game_residual));
        residualRules.put("/Youybs", youybs);

        // DB7Q
        Map<String, String> dB7Q = new ArrayMap<>();
        dB7Q.put("db.sevenq.*", context.getResources().getString(R.string.junk_qixiong_game_residual));
        residualRules.put("/DB7Q", dB7Q);

        // .com.playcrab.crius
        Map<String, String> playCrab = new ArrayMap<>();
        playCrab.put("com.playcrab.crius.*", context.getResources().getString(R.string.junk_play_crab_game_residual));
        residualRules.put("/.com.playcrab.crius", playCrab);

        // mozu
        Map<String, String> mozu = new ArrayMap<>();
        mozu.put("com.lakoo.mozu.*", context.getResources().getString(R.string.junk_lakoo_game_residual));
        residualRules.put("/mozu", mozu);

        // joypiegame
        Map<String, String> joypiegame = new ArrayMap<>();
        joypiegame.put("com.joypiegame.msg*", context.getResources().getString(R.string.junk_joyce_game_residual));
        residualRules.put("/joypiegame", joypiegame);

        // .com.sporemiracle.dmw
        Map<String, String> miracle = new ArrayMap<>();
        miracle.put("com.sporemiracle.dmw.*", context.getResources().getString(R.string.junk_spore_miracle_game_residual));
        residualRules.put("/.com.sporemiracle.dmw", miracle);

        // com.iugame.g2
        Map<String, String> iugame = new ArrayMap<>();
        iugame.put("com.iugame.g2.*", context.getResources().getString(R.string.junk_iu_game_residual));
        residualRules.put("/com.iugame.g2", iugame);

        // com.weckj.myth217
        Map<String, String> weckj = new ArrayMap<>();
        weckj.put("com.weckj.shenhua.*", context.getResources().getString(R.string.junk_weckj_game_residual));
        residualRules.put("/com.weckj.myth217", weckj);

        // yandexmaps
        Map<String, String> yandexmaps = new ArrayMap<>();
        yandexmaps.put("ru.yandex.*", context.getResources().getString(R.string.junk_yandex_navigator_residual));
        residualRules.put("/yandexmaps", yandexmaps);

        // spilgames
        Map<String, String> spilgames = new ArrayMap<>();
        spilgames.put("com.spilgames.*", context.getResources().getString(R.string.junk_spil_games_residual));
        spilgames.put("air.com.spilgames.*", context.getResources().getString(R.string.junk_spil_games_residual));
        residualRules.put("/spilgames", spilgames);


        // MyTinyScan
        Map<String, String> myTinyScan = new ArrayMap<>();
        myTinyScan.put("com.appxy.*", context.getResources().getString(R.string.junk_tiny_scanner_residual));
        residualRules.put("/MyTinyScan", myTinyScan);


        // touchtao
        Map<String, String> touchtao = new ArrayMap<>();
        touchtao.put("com.touchtao.*", context.getResources().getString(R.string.junk_touchtao_game_residual));
        residualRules.put("/touchtao", touchtao);

        // com.kick9.platform
        Map<String, String> kick9 = new ArrayMap<>();
        kick9.put("us.kick9.*", context.getResources().getString(R.string.junk_soul_hunters_residual));
        residualRules.put("/com.kick9.platform", kick9);


        // FontStudio
        Map<String, String> font = new ArrayMap<>();
        font.put("com.rcplatform.*", context.getResources().getString(R.string.junk_venus_photo_editor));
        residualRules.put("/FontStudio", font);

        // SkyOneDict
        Map<String, String> skyOneDict = new ArrayMap<>();
        skyOneDict.put("cn.skyone.*", context.getResources().getString(R.string.junk_one_dict));
        residualRules.put("/SkyOneDict", skyOneDict);

        // lastuser@pgp.g5e.com
        Map<String, String> g5e = new ArrayMap<>();
        g5e.put("com.g5e.*", context.getResources().getString(R.string.junk_g5e_games));
        residualRules.put("/Android/data/lastuser@pgp.g5e.com", g5e);

        // com.magmic.magic
        Map<String, String> magic = new ArrayMap<>();
        magic.put("com.magmic.*", context.getResources().getString(R.string.junk_magmic_game));
        residualRules.put("/Android/data/com.magmic.magic", magic);

        // AI Factory Games
        Map<String, String> aiFactoryGames = new ArrayMap<>();
        aiFactoryGames.put("uk.co.aifactory.*", context.getResources().getString(R.string.junk_ai_factory_games));
        residualRules.put("/AI Factory Games", aiFactoryGames);

        // AI Factory Stats
        Map<String, String> aiFactoryStats = new ArrayMap<>();
        aiFactoryStats.put("uk.co.aifactory.*", context.getResources().getString(R.string.junk_ai_factory_games));
        residualRules.put("/AI Factory Stats", aiFactoryStats);

        // tencent/shouyoubao
        Map<String, String> tencent = new ArrayMap<>();
        tencent.put("com.tencent.*", context.getResources().getString(R.string.junk_tencent_game));
        residualRules.put("/tencent/shouyoubao", tencent);

        // net.peakgames.images
        Map<String, String> peak = new ArrayMap<>();
        peak.put("net.peakgames.*", context.getResources().getString(R.string.junk_peak_games));
        residualRules.put("/net.peakgames.images", peak);

        // Litres/Love
        Map<String, String> love = new ArrayMap<>();
        love.put("ru.kuchaknig.android.freebooks.*", context.getResources().getString(R.string.junk_ru_kuchaknig));
        residualRules.put("/Litres/Love", love);

        // Litres/.nomedia
        Map<String, String> nomedia = new ArrayMap<>();
        nomedia.put("ru.kuchaknig.android.freebooks.*", context.getResources().getString(R.string.junk_ru_kuchaknig));
        residualRules.put("/Litres/.nomedia", nomedia);

        // Litres/.ajuste
        Map<String, String> litresAjuste = new ArrayMap<>();
        litresAjuste.put("ru.kuchaknig.android.freebooks.*", context.getResources().getString(R.string.junk_ru_kuchaknig));
        residualRules.put("/Litres/.ajuste", litresAjuste);

        // .ggee
        Map<String, String> ggee = new ArrayMap<>();
        ggee.put("com.ggee.vividruntime.gg_*", context.getResources().getString(R.string.junk_g_gee_games));
        residualRules.put("/.ggee", ggee);

        // rocketmind
        Map<String, String> rocketmind = new ArrayMap<>();
        rocketmind.put("com.rocketmind.*", context.getResources().getString(R.string.junk_rocketmind_games));
        residualRules.put("/rocketmind", rocketmind);

        // liaRecipes
        Map<String, String> liaRecipes = new ArrayMap<>();
        liaRecipes.put("lia.recipes.*", context.getResources().getString(R.string.junk_liaapps));
        residualRules.put("/liaRecipes", liaRecipes);

        // bcr/noaccount@default
        Map<String, String> noaccountdefault = new ArrayMap<>();
        noaccountdefault.put("com.intsig.*", context.getResources().getString(R.string.junk_camCard));
        residualRules.put("/bcr/noaccount@default", noaccountdefault);

        // bcr/Intsig_card_cate_thumb
        Map<String, String> Intsig_thumb = new ArrayMap<>();
        Intsig_thumb.put("com.intsig.*", context.getResources().getString(R.string.junk_camCard));
        residualRules.put("/bcr/Intsig_card_cate_thumb", Intsig_thumb);

        // bcr/.tmp
        Map<String, String> bcrTmp = new ArrayMap<>();
        bcrTmp.put("com.intsig.*", context.getResources().getString(R.string.junk_camCard));
        residualRules.put("/bcr/.tmp", bcrTmp);

        // bcr/imgs/thumbnail
        Map<String, String> bcrImg = new ArrayMap<>();
        bcrImg.put("com.intsig.*", context.getResources().getString(R.string.junk_camCard));
        residualRules.put("/bcr/imgs/thumbnail", bcrImg);

        // /bcr/hypercards
        Map<String, String> bcrHyperCards = new ArrayMap<>();
        bcrHyperCards.put("com.intsig.*", context.getResources().getString(R.string.junk_camCard));
        residualRules.put("/bcr/hypercards", bcrHyperCards);

        // /bcr/note_res
        Map<String, String> bcrNoteRes = new ArrayMap<>();
        bcrNoteRes.put("com.intsig.*", context.getResources().getString(R.string.junk_camCard));
        residualRules.put("/bcr/note_res", bcrNoteRes);

        // /bcr/templates
        Map<String, String> bcrTemplates = new ArrayMap<>();
        bcrTemplates.put("com.intsig.*", context.getResources().getString(R.string.junk_camCard));
        residualRules.put("/bcr/templates", bcrTemplates);

        // /Intsig/CamScanner/.log
        Map<String, String> camScanner = new ArrayMap<>();
        camScanner.put("com.intsig.*", context.getResources().getString(R.string.junk_camCard));
        residualRules.put("/Intsig/CamScanner/.log", camScanner);

        // /download/cdinfo
        Map<String, String> cdinfo = new ArrayMap<>();
        cdinfo.put("com.catdaddy.*", context.getResources().getString(R.string.junk_cat_Daddy_Games));
        residualRules.put("/download/cdinfo", cdinfo);

        // /Android/data/com.starvision.bannersdk
        Map<String, String> bannersdk = new ArrayMap<>();
        bannersdk.put("com.starvision.*", context.getResources().getString(R.string.junk_starvision_cache));
        residualRules.put("/Android/data/com.starvision.bannersdk", bannersdk);

        // /iDOWeather
        Map<String, String> iDOWeather = new ArrayMap<>();
        iDOWeather.put("com.dotools.*", context.getResources().getString(R.string.junk_iDOTOOLS));
        residualRules.put("/iDOWeather", iDOWeather);

        // /iDoLockscreen
        Map<String, String> iDoLockscreen = new ArrayMap<>();
        iDoLockscreen.put("com.dotools.*", context.getResources().getString(R.string.junk_iDOTOOLS));
        iDoLockscreen.put("com.dotool.flashlockscreen.theme.mateosjiu", context.getResources().getString(R.string.junk_iDOTOOLS));
        residualRules.put("/iDoLockscreen", iDoLockscreen);

        // /avl
        Map<String, String> avl = new ArrayMap<>();
        avl.put("com.antiy.*", context.getResources().getString(R.string.junk_avl));
        residualRules.put("/avl", avl);

        // /com.northpark.drinkwater
        Map<String, String> northpark = new ArrayMap<>();
        northpark.put("com.northpark.*", context.getResources().getString(R.string.junk_northPark));
        residualRules.put("/com.northpark.drinkwater", northpark);

        // /smartstudy
        Map<String, String> smartstudy = new ArrayMap<>();
        smartstudy.put("kr.co.smartstudy.*", context.getResources().getString(R.string.junk_smartstudy_Pinkfong));
        residualRules.put("/smartstudy", smartstudy);

        // /.joym
        Map<String, String> joym = new ArrayMap<>();
        joym.put("com.joym.*", context.getResources().getString(R.string.junk_bear_infested));
        residualRules.put("/.joym", joym);

        // /Handmark
        Map<String, String> handmark = new ArrayMap<>();
        handmark.put("com.handmark.*", context.getResources().getString(R.string.junk_TweetCaster));
        residualRules.put("/Handmark", handmark);

        // /recruitmtl
        Map<String, String> recruitmtl = new ArrayMap<>();
        recruitmtl.put("jp.co.recruit.mtl.*", context.getResources().getString(R.string.junk_recruit_holdings));
        residualRules.put("/recruitmtl", recruitmtl);


        // /.Mynet
        Map<String, String> mynet = new ArrayMap<>();
        mynet.put("com.mynet.*", context.getResources().getString(R.string.junk_mynet_haber));
        residualRules.put("/.Mynet", mynet);

        // /.lchr
        Map<String, String> yuPan = new ArrayMap<>();
        yuPan.put("com.lchr.*", context.getResources().getString(R.string.junk_fishing_people));
        residualRules.put("/.lchr", yuPan);

        // /autonavi
        Map<String, String> autonavi = new ArrayMap<>();
        autonavi.put("com.autonavi.*", context.getResources().getString(R.string.junk_gaode_map));
        residualRules.put("/autonavi", autonavi);

        // /felink
        Map<String, String> felink = new ArrayMap<>();
        felink.put("com.felink.*", context.getResources().getString(R.string.junk_felink));
        residualRules.put("/felink", felink);

        // /Android/data/com.catstudio.passport
        Map<String, String> passport = new ArrayMap<>();
        passport.put("com.catstudio.*", context.getResources().getString(R.string.junk_cat_studio_hk_game));
        residualRules.put("/Android/data/com.catstudio.passport", passport);

        // /roidapp
        Map<String, String> roidapp = new ArrayMap<>();
        roidapp.put("com.roidapp.*", context.getResources().getString(R.string.junk_photo_grid));
        residualRules.put("/roidapp", roidapp);

        // /.com.oupeng.browser,com.oupeng.mini.android,com.oupeng.browser.beta,com.oupeng.mini.android.beta
        Map<String, String> oupeng = new ArrayMap<>();
        oupeng.put("com.oupeng.*", context.getResources().getString(R.string.junk_opera_browser));
        // The whole string, commas included, is one key. It is appended to each storage root as a
        // single path, so it only matches a folder whose name literally contains those commas.
        residualRules.put("/.com.oupeng.browser,com.oupeng.mini.android,com.oupeng.browser.beta,com.oupeng.mini.android.beta", oupeng);

        // /.estrongs
        Map<String, String> estrongs = new ArrayMap<>();
        estrongs.put("com.estrongs.*", context.getResources().getString(R.string.junk_es_file_explorer));
        residualRules.put("/.estrongs", estrongs);

        // /baoruan_download/3GNavigate
        Map<String, String> navigate = new ArrayMap<>();
        navigate.put("com.baoruan.*", context.getResources().getString(R.string.junk_soft_desktop));
        residualRules.put("/baoruan_download/3GNavigate", navigate);

        // /baoruan_download/zhuomian
        Map<String, String> zhuomian = new ArrayMap<>();
        zhuomian.put("com.baoruan.*", context.getResources().getString(R.string.junk_soft_desktop));
        residualRules.put("/baoruan_download/zhuomian", zhuomian);

        // /data/user/0/com.julanling.dgq
        Map<String, String> dgq = new ArrayMap<>();
        dgq.put("com.julanling.*", context.getResources().getString(R.string.junk_record_overtime));
        // Like every key here, this one is appended to a storage root, so it is checked below each
        // root and not at the absolute device path it resembles.
        residualRules.put("/data/user/0/com.julanling.dgq", dgq);

        // /data/user/0/com.julanling.app
        Map<String, String> app = new ArrayMap<>();
        app.put("com.julanling.*", context.getResources().getString(R.string.junk_record_overtime));
        residualRules.put("/data/user/0/com.julanling.app", app);

        // /Android/data/com.julanling.dgq/image
        Map<String, String> dgq_image = new ArrayMap<>();
        dgq_image.put("com.julanling.*", context.getResources().getString(R.string.junk_record_overtime));
        residualRules.put("/Android/data/com.julanling.dgq/image", dgq_image);

        // /Android/data/com.julanling.app/image
        Map<String, String> app_image = new ArrayMap<>();
        app_image.put("com.julanling.*", context.getResources().getString(R.string.junk_record_overtime));
        residualRules.put("/Android/data/com.julanling.app/image", app_image);

        // /lk
        Map<String, String> lk = new ArrayMap<>();
        lk.put("com.lk.*", context.getResources().getString(R.string.junk_heroIron));
        lk.put("com.linekong.*", context.getResources().getString(R.string.junk_heroIron));
        residualRules.put("/lk", lk);

        // /mapbarcom
        Map<String, String> mapbarnavi = new ArrayMap<>();
        mapbarnavi.put("com.mapbar.*", context.getResources().getString(R.string.junk_mapbarMap));
        residualRules.put("/mapbarcom", mapbarnavi);

        // /mapbarnavi
        Map<String, String> mapbarcom = new ArrayMap<>();
        mapbarcom.put("com.mapbar.*", context.getResources().getString(R.string.junk_mapbarMap));
        residualRules.put("/mapbarnavi", mapbarcom);

        // /mapbarmapdata
        Map<String, String> mapbarmapdata = new ArrayMap<>();
        mapbarmapdata.put("com.mapbar.*", context.getResources().getString(R.string.junk_mapbarMap));
        residualRules.put("/mapbarmapdata", mapbarmapdata);

        // /.tmms_files
        Map<String, String> tmms_files = new ArrayMap<>();
        tmms_files.put("com.trendmicro.*", context.getResources().getString(R.string.junk_trendmicro));
        residualRules.put("/.tmms_files", tmms_files);


        // /Android/data/com.cmcm.applock/files
        Map<String, String> cmcm = new ArrayMap<>();
        cmcm.put("com.cleanmaster.*", context.getResources().getString(R.string.junk_cleanmaster));
        residualRules.put("/Android/data/com.cmcm.applock/files", cmcm);

        // /Android/data/com.neutroncode.mp
        Map<String, String> neutroncode = new ArrayMap<>();
        neutroncode.put("com.neutroncode.*", context.getResources().getString(R.string.junk_neutroncode));
        residualRules.put("/Android/data/com.neutroncode.mp", neutroncode);

        // /Android/data/com.snssdk.api
        Map<String, String> complexCache = new ArrayMap<>();
        complexCache.put("com.ss.*", context.getResources().getString(R.string.junk_ssSDK));
        complexCache.put("com.apalon.weatherradar.free", context.getResources().getString(R.string.junk_ssSDK));
        residualRules.put("/Android/data/com.snssdk.api", complexCache);

        // PerfectPiano
        Map<String, String> gameStar = new ArrayMap<>();
        gameStar.put("com.gamestar.*", context.getResources().getString(R.string.junk_GameStar));
        residualRules.put("/PerfectPiano", gameStar);

        // youai
        Map<String, String> youai = new ArrayMap<>();
        youai.put("com.youai.*", context.getResources().getString(R.string.junk_Youai));
        youai.put("com.game.sanguojindutiao.platform.mi", context.getResources().getString(R.string.junk_Youai));
        youai.put("com.nuclear.qmwow.platform.huawei ", context.getResources().getString(R.string.junk_Youai));
        residualRules.put("/youai", youai);

        // ndownloads
        Map<String, String> ndownloads = new ArrayMap<>();
        ndownloads.put("com.cootek.*", context.getResources().getString(R.string.junk_Cootek));
        ndownloads.put("com.emoji.keyboard.touchpal", context.getResources().getString(R.string.junk_Cootek));
        residualRules.put("/ndownloads", ndownloads);

        // .SHDevice
        Map<String, String> shDevice = new ArrayMap<>();
        shDevice.put("com.sohu.*", context.getResources().getString(R.string.junk_sohunews));
        residualRules.put("/.SHDevice", shDevice);

        // hsgame
        Map<String, String> hsgame = new ArrayMap<>();
        hsgame.put("com.hsgame.*", context.getResources().getString(R.string.junk_Cootek));
        residualRules.put("/hsgame", hsgame);

        // com.zhuoyi
        Map<String, String> zhuoyi = new ArrayMap<>();
        zhuoyi.put("com.zhuoyi*", context.getResources().getString(R.string.junk_zhuoyigame));
        residualRules.put("/com.zhuoyi", zhuoyi);

        // com.zhuoyigame
        Map<String, String> zhuoyigame = new ArrayMap<>();
        zhuoyigame.put("com.zhuoyi*", context.getResources().getString(R.string.junk_zhuoyigame));
        residualRules.put("/com.zhuoyigame", zhuoyigame);

        // CrossField
        Map<String, String> plumber = new ArrayMap<>();
        plumber.put("com.crossfield.*", context.getResources().getString(R.string.junk_crossField));
        residualRules.put("/CrossField", plumber);

        // dictboxdata
        Map<String, String> dictboxdata = new ArrayMap<>();
        dictboxdata.put("com.grandsons.*", context.getResources().getString(R.string.junk_xung_Le));
        residualRules.put("/dictboxdata", dictboxdata);

        // BudgeGameFiles
        Map<String, String> budgestudios = new ArrayMap<>();
        budgestudios.put("com.budgestudios.*", context.getResources().getString(R.string.junk_budge_Studios));
        residualRules.put("/.BudgeGameFiles", budgestudios);

        // .pzir
        Map<String, String> pzir = new ArrayMap<>();
        pzir.put("com.popcap.*", context.getResources().getString(R.string.junk_popcap));
        pzir.put("com.tencent.tmgp.pvz2hdtxyyb", context.getResources().getString(R.string.junk_plant_vs_zombies));
        // The two entries carry different labels, so the label reported for this folder again
        // depends on which key scanAppCacheRules reaches last.
        residualRules.put("/.pzir", pzir);

        // /Android/data/com.joym.bearfarm.backup
        Map<String, String> joym_game = new ArrayMap<>();
        joym_game.put("com.joym.*", context.getResources().getString(R.string.junk_joym_game));
        residualRules.put("/Android/data/com.joym.bearfarm.backup", joym_game);

        // /iFlyIME/
        Map<String, String> iFlyIME = new ArrayMap<>();
        iFlyIME.put("com.iflytek.*", context.getResources().getString(R.string.junk_xunfeishuru));
        residualRules.put("/iFlyIME", iFlyIME);

        // /.iFlyIME/
        Map<String, String> hideIFlyIME = new ArrayMap<>();
        hideIFlyIME.put("com.iflytek.*", context.getResources().getString(R.string.junk_xunfeishuru));
        residualRules.put("/.iFlyIME", hideIFlyIME);

        // /GOSMS/
        Map<String, String> GOSMS = new ArrayMap<>();
        GOSMS.put("com.jb.*", context.getResources().getString(R.string.junk_go_sms));
        GOSMS.put("com.jiubang.gosms.*", context.getResources().getString(R.string.junk_go_sms));
        GOSMS.put("com.gosms.*", context.getResources().getString(R.string.junk_go_sms));
        GOSMS.put("com.themesfordroid.*", context.getResources().getString(R.string.junk_go_sms));
        GOSMS.put("rasta.gosms.*", context.getResources().getString(R.string.junk_go_sms));
        GOSMS.put("gosms.*", context.getResources().getString(R.string.junk_go_sms));
        GOSMS.put("com.packofthemes.*", context.getResources().getString(R.string.junk_go_sms));
        GOSMS.put("go.sms.*", context.getResources().getString(R.string.junk_go_sms));
        GOSMS.put("com.ddai.gosms.*", context.getResources().getString(R.string.junk_go_sms));
        residualRules.put("/GOSMS", GOSMS);

        // /HappyElements
        Map<String, String> HappyElements = new ArrayMap<>();
        HappyElements.put("com.happyelements.*", context.getResources().getString(R.string.junk_happyelements));
        residualRules.put("/HappyElements", HappyElements);

        // /eastmoneyjj
        Map<String, String> eastmoneyjj = new ArrayMap<>();
        eastmoneyjj.put("com.eastmoney.android.*", context.getResources().getString(R.string.junk_eastmoney));
        residualRules.put("/eastmoneyjj", eastmoneyjj);

        // /domobile
        Map<String, String> domobile = new ArrayMap<>();
        domobile.put("com.domobile.*", context.getResources().getString(R.string.junk_joym_game));
        residualRules.put("/domobile", domobile);

        // /Android/data/.zp2ir
        Map<String, String> pvz2 = new ArrayMap<>();
        pvz2.put("com.popcap.pvz2*", context.getResources().getString(R.string.junk_plant_vs_zombies));
        pvz2.put("com.tencent.tmgp.pvz2hdtxyyb", context.getResources().getString(R.string.junk_plant_vs_zombies));
        residualRules.put("/Android/data/.zp2ir", pvz2);

        // /linekong
        Map<String, String> linekong = new ArrayMap<>();
        linekong.put("com.linekong.*", context.getResources().getString(R.string.junk_linekong_game));
        residualRules.put("/linekong", linekong);

        // /.mobage-cn
        Map<String, String> mobage_cn = new ArrayMap<>();
        mobage_cn.put("cn.mobage.*", context.getResources().getString(R.string.junk_mobage_game));
        residualRules.put("/.mobage-cn", mobage_cn);

        // /om
        Map<String, String> onemore = new ArrayMap<>();
        onemore.put("com.onemore.*", context.getResources().getString(R.string.junk_onemore_game));
        residualRules.put("/om", onemore);

        // /seeker
        Map<String, String> seeker = new ArrayMap<>();
        seeker.put("com.g2us.armedwarriors.*", context.getResources().getString(R.string.junk_seeker_ggame));
        seeker.put("com.tencent.tmgp.zhqq", context.getResources().getString(R.string.junk_seeker_ggame));
        residualRules.put("/seeker", seeker);

        // /.6677g
        Map<String, String> sixseven = new ArrayMap<>();
        sixseven.put("com.g6677.android.*", context.getResources().getString(R.string.junk_game6677));
        sixseven.put("com.tp.android.*", context.getResources().getString(R.string.junk_game6677));
        sixseven.put("com.degoo.android.*", context.getResources().getString(R.string.junk_game6677));
        residualRules.put("/.6677g", sixseven);

        // droidstudio
        Map<String, String> droidstudio = new ArrayMap<>();
        droidstudio.put("com.droidstudio.*", context.getResources().getString(R.string.junk_Droid_Studio_Game));
        residualRules.put("/.droidstudio", droidstudio);

        // droidhen
        Map<String, String> droidhen = new ArrayMap<>();
        droidhen.put("com.droidhen.*", context.getResources().getString(R.string.junk_Droidhen_Game));
        residualRules.put("/droidhen", droidhen);

        // Android/data/com.leversystems.appitup
        Map<String, String> apitOut = new ArrayMap<>();
        apitOut.put("com.vg.*", context.getResources().getString(R.string.junk_Vital_Games));
        residualRules.put("/Android/data/com.leversystems.appitup", apitOut);

        // sdcard/catsudio
        Map<String, String> catsudio = new ArrayMap<>();
        catsudio.put("com.catstudio.*", context.getResources().getString(R.string.junk_Cat_Studio));
        // Appended to each storage root like the other keys, giving a path of the form
        // root/sdcard/catsudio.
        residualRules.put("/sdcard/catsudio", catsudio);

        // factory.widgets.skins
        Map<String, String> skinsWidgets = new ArrayMap<>();
        skinsWidgets.put("factory.widgets.*", context.getResources().getString(R.string.junk_factory_widgets));
        residualRules.put("/factory.widgets.skins", skinsWidgets);

        // clauncher.cyou.inc
        Map<String, String> cyouInc = new ArrayMap<>();
        cyouInc.put("com.cyou.cma.clauncher.theme.*", context.getResources().getString(R.string.junk_clauncher_theme));
        residualRules.put("/clauncher.cyou.inc", cyouInc);

        // data/pinger
        Map<String, String> pinger = new ArrayMap<>();
        pinger.put("com.pinger.*", context.getResources().getString(R.string.junk_com_pinger_textfree));
        residualRules.put("/data/pinger", pinger);

        // /Android/data/com.kobobooks.android/files/images
        Map<String, String> kobobooks_images = new ArrayMap<>();
        kobobooks_images.put("com.kobobooks.android", context.getResources().getString(R.string.junk_kobobooks));
        kobobooks_images.put("com.kobobooks.android.*", context.getResources().getString(R.string.junk_kobobooks));
        residualRules.put("/Android/data/com.kobobooks.android/files/images", kobobooks_images);

        // /Android/data/com.kobobooks.android/files/log
        Map<String, String> kobobooks_log = new ArrayMap<>();
        kobobooks_log.put("com.kobobooks.android", context.getResources().getString(R.string.junk_kobobooks));
        kobobooks_log.put("com.kobobooks.android.*", context.getResources().getString(R.string.junk_kobobooks));
        residualRules.put("/Android/data/com.kobobooks.android/files/log", kobobooks_log);

        // cubicsparrow
        Map<String, String> cubicsparrow = new ArrayMap<>();
        cubicsparrow.put("com.cubicsparrow.*", context.getResources().getString(R.string.junk_cubicsparrow));
        residualRules.put("/cubicsparrow", cubicsparrow);

        // Kate
        Map<String, String> kate = new ArrayMap<>();
        kate.put("com.perm.kate.*", context.getResources().getString(R.string.junk_Kate));
        residualRules.put("/.Kate", kate);

        // pokercity
        Map<String, String> pokercity = new ArrayMap<>();
        pokercity.put("com.pokercity.*", context.getResources().getString(R.string.junk_Pokercity));
        residualRules.put("/pokercity", pokercity);

        // playflock
        Map<String, String> playflock = new ArrayMap<>();
        playflock.put("com.playflock.*", context.getResources().getString(R.string.junk_PlayFlock_game));
        residualRules.put("/playflock", playflock);

        // 1Videoshow
        Map<String, String> videoshow1 = new ArrayMap<>();
        videoshow1.put("com.xvideostudio.*", context.getResources().getString(R.string.junk_Video_Show));
        residualRules.put("/1Videoshow", videoshow1);

        // .1Videoshow
        Map<String, String> videoshowhidden = new ArrayMap<>();
        videoshowhidden.put("com.xvideostudio.*", context.getResources().getString(R.string.junk_Video_Show));
        residualRules.put("/.1Videoshow", videoshowhidden);

        // UC108
        Map<String, String> UC108 = new ArrayMap<>();
        UC108.put("com.uc108.*", context.getResources().getString(R.string.junk_UC_game));
        residualRules.put("/UC108", UC108);

        // Android/data/com.jiubang.GoLocker
        Map<String, String> golocker = new ArrayMap<>();
        golocker.put("com.jiubang.*", context.getResources().getString(R.string.junk_GOMO_Go));
        residualRules.put("/Android/data/com.jiubang.GoLocker", golocker);

        // BigFansStudio
        Map<String, String> bigfans = new ArrayMap<>();
        bigfans.put("com.bigfans.*", context.getResources().getString(R.string.junk_BigFans_Studio));
        residualRules.put("/BigFansStudio", bigfans);

        // handcent
        Map<String, String> handcent = new ArrayMap<>();
        handcent.put("com.handcent.*", context.getResources().getString(R.string.junk_Handcent));
        residualRules.put("/handcent", handcent);

        // xvideo/imgcache
        Map<String, String> ximgcache = new ArrayMap<>();
        ximgcache.put("com.xvideostudio.*", context.getResources().getString(R.string.junk_Video_Show_thumbnails));
        residualRules.put("/xvideo/imgcache", ximgcache);

        // gokeyboard
        Map<String, String> gokeyboard = new ArrayMap<>();
        gokeyboard.put("com.jb.*", context.getResources().getString(R.string.junk_go_Keyboard_Dev_Team));
        residualRules.put("/gokeyboard", gokeyboard);

        // com.qihoo360.mobilesafe
        Map<String, String> rs360 = new ArrayMap<>();
        rs360.put("com.qihoo360.*", context.getResources().getString(R.string.junk_residual_360));
        residualRules.put("/com.qihoo360.mobilesafe", rs360);

        // .dir_com.qihoo.secstore
        Map<String, String> s360 = new ArrayMap<>();
        s360.put("com.qihoo360.*", context.getResources().getString(R.string.junk_residual_360));
        residualRules.put("/.dir_com.qihoo.secstore", s360);


        // 360freewifi
        Map<String, String> wifi360 = new ArrayMap<>();
        wifi360.put("com.qihoo360.*", context.getResources().getString(R.string.junk_residual_360));
        residualRules.put("/360freewifi", wifi360);

        // .360explorer
        Map<String, String> explorer360 = new ArrayMap<>();
        explorer360.put("com.qihoo360.*", context.getResources().getString(R.string.junk_residual_360));
        residualRules.put("/.360explorer", explorer360);

        // 360contacts
        Map<String, String> contacts360 = new ArrayMap<>();
        contacts360.put("com.qihoo360.*", context.getResources().getString(R.string.junk_residual_360));
        residualRules.put("/360contacts", contacts360);

        // SDGDdataSubmit.dat
        Map<String, String> sdg = new ArrayMap<>();
        sdg.put("com.sdg.*", context.getResources().getString(R.string.junk_sdg_game));
        residualRules.put("/SDGDdataSubmit.dat", sdg);

        // com.sdg.sdgpushnotificationservice
        Map<String, String> sdgpush = new ArrayMap<>();
        sdgpush.put("com.sdg.*", context.getResources().getString(R.string.junk_sdg_game));
        residualRules.put("/com.sdg.sdgpushnotificationservice", sdgpush);

        // PandaHome2
        Map<String, String> PandaHome2 = new ArrayMap<>();
        PandaHome2.put("com.nd.android.*", context.getResources().getString(R.string.junk_launcher_91));
        PandaHome2.put("com.felink.android.*", context.getResources().getString(R.string.junk_launcher_91));
        residualRules.put("/PandaHome2", PandaHome2);

        // amber widgets
        Map<String, String> amberWidgets = new ArrayMap<>();
        amberWidgets.put("mobi.infolife.ezweather.widget.*", context.getResources().getString(R.string.junk_ezweather_widget));
        residualRules.put("/amber widgets", amberWidgets);

        // tap4fun
        Map<String, String> tap4fun = new ArrayMap<>();
        tap4fun.put("com.tap4fun.*", context.getResources().getString(R.string.junk_tap4fun_games));
        residualRules.put("/tap4fun", tap4fun);


        // .ngmoco
        Map<String, String> ngmoco = new ArrayMap<>();
        ngmoco.put("com.mobage.*", context.getResources().getString(R.string.junk_mobage_game));
        residualRules.put("/.ngmoco", ngmoco);

        // Android/data/com.estrongs.android.pop
        Map<String, String> espoper = new ArrayMap<>();
        espoper.put("com.estrongs.android.pop.*", context.getResources().getString(R.string.junk_es_file_explorer));
        residualRules.put("/Android/data/com.estrongs.android.pop", espoper);


        Map<String, String> gluAndroid = new ArrayMap<>();
        gluAndroid.put("com.glu.*", context.getResources().getString(R.string.junk_glu_gwallet_residual));
        residualRules.put("/Android/data/com.glu.android.gwallet", gluAndroid);

        Map<String, String> tuyooGame = new ArrayMap<>();
        tuyooGame.put("com.tuyoo.*", context.getResources().getString(R.string.junk_tuyoo_game_residual));
        residualRules.put("/Android/data/com.glu.android.gwallet", tuyooGame);


        //mapbar
        Map<String, String> mapbar = new ArrayMap<>();
        mapbar.put("com.mapbar.*", context.getResources().getString(R.string.junk_mapbarMap));
        residualRules.put("/mapbar", mapbar);

        // qianxun
        Map<String, String> qiaxun = new ArrayMap<>();
        qiaxun.put("com.qianxun.*", context.getResources().getString(R.string.junk_qianxun));
        residualRules.put("/qianxun", qiaxun);

        // .StovePlatform
        Map<String, String> stovePlatform = new ArrayMap<>();
        stovePlatform.put("com.stove.*.google", context.getResources().getString(R.string.junk_stove_platform_cache));
        residualRules.put("/.StovePlatform", stovePlatform);

        Map<String, String> g5e_game_user = new ArrayMap<>();
        g5e_game_user.put("com.g5e.*", context.getResources().getString(R.string.junk_g5e_games));
        residualRules.put("/Android/data/user.com.g5e.supermarketmaniapg.android@pgp.g5e.com", g5e_game_user);

        Map<String, String> g5e_game_player = new ArrayMap<>();
        g5e_game_player.put("com.g5e.*", context.getResources().getString(R.string.junk_g5e_games));
        residualRules.put("/Android/data/player.com.g5e.supermarketmaniapg.android@pgp.g5e.com", g5e_game_player);

        Map<String, String> ojsar_game = new ArrayMap<>();
        ojsar_game.put("com.OJSAR.*", context.getResources().getString(R.string.junk_ojsar));
        residualRules.put("/game/com.OJSAR", ojsar_game);

        Map<String, String> atlogis_com = new ArrayMap<>();
        atlogis_com.put("com.atlogis.*", context.getResources().getString(R.string.junk_atlogis_map));
        residualRules.put("/atlogis", atlogis_com);

        // lastplayer@pgp.g5e.com
        Map<String, String> g5eLastPlayer = new ArrayMap<>();
        g5eLastPlayer.put("com.g5e.*", context.getResources().getString(R.string.junk_g5e_games));
        residualRules.put("/Android/data/lastplayer@pgp.g5e.com", g5eLastPlayer);

        // Weplay
        Map<String, String> weplay_vn = new ArrayMap<>();
        weplay_vn.put("vn.weplay.*", context.getResources().getString(R.string.junk_weplay_game_cache));
        residualRules.put("/Weplay", weplay_vn);

        Map<String, String> Android_data_com_hitcents_epic2 = new ArrayMap<>();
        Android_data_com_hitcents_epic2.put("com.hitcents.*", context.getResources().getString(R.string.junk_draw_a_stickman));
        residualRules.put("/Android/data/com.hitcents.epic2", Android_data_com_hitcents_epic2);

        Map<String, String> rcplatform = new ArrayMap<>();
        rcplatform.put("com.androidlord.*", context.getResources().getString(R.string.junk_history_cache));
        rcplatform.put("com.rcplatform.*", context.getResources().getString(R.string.junk_history_cache));
        residualRules.put("/.rcplatform", rcplatform);
        Map<String, String> highsecure_love = new ArrayMap<>();
        highsecure_love.put("com.sma.*", context.getResources().getString(R.string.junk_smart_mobile_app));
        residualRules.put("/highsecure_love", highsecure_love);

        // The returned map is referenced only by the caller. Nothing in this class keeps it
        // between scans.
        return residualRules;
    }


    /**
     * Adds every file and directory under dir, and dir itself, to foundPaths. Directories are
     * added after their contents. For example, dir a holding b/c.txt yields a/b/c.txt, a/b and a,
     * in that order. A missing path adds nothing.
     */
    private void collectFiles(File dir) {
        // Checked on every recursive call, so cancelling stops the walk at the next entry. Paths
        // added before the cancel stay in foundPaths.
        if (cancelled.get()) return;

        if (dir.exists()) {
            if (dir.isFile()) {
                foundPaths.add(dir.getAbsolutePath());
            } else {
                try {
                    // listFiles returns null for a directory that cannot be read. The directory is
                    // then still added below, just without any children.
                    File[] files = dir.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            collectFiles(file);
                        }
                    }
                    // Reached for empty and unreadable directories too, so every existing
                    // directory visited ends up in the set unless an OutOfMemoryError aborts this
                    // level.
                    foundPaths.add(dir.getAbsolutePath());
                } catch (OutOfMemoryError e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Keeps only files whose path ends in db, plus directories that are empty or unreadable. A
     * directory that has entries is not added itself. For example, a holding x.db, y.txt and an
     * empty folder e yields a/x.db and a/e.
     */
    private void collectDbFiles(File dir) {
        if (cancelled.get()) return;

        if (dir.exists()) {
            if (dir.isFile()) {
                // The test is on the last two characters with no dot required, so both cache.db
                // and a file named mydb pass.
                if (!TextUtils.isEmpty(dir.getAbsolutePath()) && dir.getAbsolutePath().endsWith("db")) {
                    foundPaths.add(dir.getAbsolutePath());
                }
            } else {
                try {
                    File[] files = dir.listFiles();
                    if (files != null && files.length > 0) {
                        for (File file : files) {
                            collectDbFiles(file);
                        }
                    } else {
                        // A null or empty listing adds the directory itself, so empty leftover
                        // folders can be removed along with the database files.
                        foundPaths.add(dir.getAbsolutePath());
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Returns the text after the last dot. For a.tar.gz that is gz. A name with no dot, such as
     * readme, gives an empty string, and so does a name whose only dot is the first character,
     * such as .nomedia.
     */
    private String getFileExtension(File file) {
        String fileName = file.getName();
        // lastIndexOf is 0 when the name starts with its only dot. That is treated as a hidden
        // name rather than an extension.
        if ((fileName.lastIndexOf(".") != -1) && (fileName.lastIndexOf(".") != 0))
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        else return "";
    }

    /**
     * Scans the user-defined folder entries and reports all matching paths from every entry as one
     * combined item. Directory entries are walked by collectMatchingFiles using the entry's own
     * rules. File entries are added as they are.
     */
    private void scanFileEntries(ArrayList<JunkItem> items) {
        // A fresh set, so paths collected by earlier cache rules never leak into this combined
        // item.
        foundPaths = new HashSet<>();
        for (JunkItem item : items) {
            if (cancelled.get()) return;

            if (item != null && !TextUtils.isEmpty(item.path)) {
                File path = new File(item.path);
                if (path.exists()) {
                    // Every existing entry adds to totalSize, whether or not anything inside it
                    // matches. For example, a 3 MB folder and a 2 MB file give a combined size of
                    // 5 MB.
                    totalSize += getSize(path);
                    if (path.isDirectory()) {
                        // collectMatchingFiles adds only the children that match. includeSelf
                        // additionally adds the entry's own folder path, so that folder is listed
                        // for removal as well.
                        collectMatchingFiles(item.path, item, item.skipSubdirs);
                        if (item.includeSelf)
                            foundPaths.add(item.path);
                    } else {
                        foundPaths.add(item.path);
                    }
                }
            }
        }
        // Only one item is added for all entries together, and none at all when nothing matched.
        if (foundPaths.size() > 0) {
            addPathsItem(foundPaths, totalSize);
        }
    }

    /**
     * Used by scanDegooCache to gather every installed package that matches the pattern.
     */
    private boolean isDegooPackage(String packageName) {
        return ScanExcludeRules.matchesRegex("com.degoo.android(.*)", packageName);
    }

    /**
     * Holds the installedPackages lock while iterating its keys. The loop does not stop at the
     * first match, but the result is the same: true when any key matches.
     */
    private boolean hasLibiitechPackage() {
        synchronized (installedPackages) {
            boolean found = false;
            for (String key : installedPackages.keySet()) {
                if (isLibiitechPackage(key)) {
                    found = true;
                }
            }
            return found;
        }
    }

    private boolean isLibiitechPackage(String packageName) {
        return ScanExcludeRules.matchesRegex("com.libiitech(.*)", packageName);
    }

    /**
     * Scans for known caches associated with various game packages.
     */
    private void scanKnownGameCaches() {
        // Each flag becomes true when some installed package matches its pattern. A folder is
        // reported below only while its flag stays false, meaning no related package is installed.
        boolean library6677Game = false;
        boolean library6677Sinyee = false;
        boolean libraryMominis = false;
        boolean libraryHeroCraft = false;
        boolean libraryGreenLeaf = false;

        // The else-if chain lets one package set at most one flag, but different packages can each
        // set a different flag during the loop.
        for (String packageName : installedPackages.keySet()) {
            if (ScanExcludeRules.matchesRegex("com.g6677.android(.*)", packageName)
                    || ScanExcludeRules.matchesRegex("com.tp.android(.*)", packageName)) {
                library6677Game = true;
            } else if (ScanExcludeRules.matchesRegex("com.sinyee(.*)", packageName)) {
                library6677Sinyee = true;
            } else if (ScanExcludeRules.matchesRegex("mominis.Generic_Android(.*)", packageName)) {
                libraryMominis = true;
            } else if (ScanExcludeRules.matchesRegex("com.herocraft.game(.*)", packageName)) {
                libraryHeroCraft = true;
            } else if (ScanExcludeRules.matchesRegex("com.greenleaf.android.translator(.*)", packageName)) {
                libraryGreenLeaf = true;
            }
        }

        // For each root, the folder is reported only if it exists, is a directory and is neither
        // whitelisted nor blacklisted. The size is measured after markScanning, and the same
        // resource string is used as both title and description.
        if (!library6677Game) {
            for (String storageRoot : storageRoots) {
                File gameDir = new File(storageRoot + File.separator + "6677Game");
                if (gameDir.exists() && gameDir.isDirectory()
                        && !isWhitelisted(gameDir.getAbsolutePath())
                        && !isBlacklisted(gameDir.getAbsolutePath())) {
                    markScanning(gameDir.getAbsolutePath());
                    long size = getSize(gameDir);
                    addJunkItem(gameDir, context.getResources().getString(R.string.junk_sixseven_game_cache), context.getResources().getString(R.string.junk_sixseven_game_cache), size);
                }
            }
        }

        if (!library6677Sinyee) {
            for (String storageRoot : storageRoots) {
                File gameDir = new File(storageRoot + File.separator + "com.sinyee.babybus");
                if (gameDir.exists() && gameDir.isDirectory()
                        && !isWhitelisted(gameDir.getAbsolutePath())
                        && !isBlacklisted(gameDir.getAbsolutePath())) {
                    markScanning(gameDir.getAbsolutePath());
                    long size = getSize(gameDir);
                    addJunkItem(gameDir, context.getResources().getString(R.string.junk_sinyee_residual), context.getResources().getString(R.string.junk_sinyee_residual), size);
                }
            }
        }

        if (!libraryMominis) {
            for (String storageRoot : storageRoots) {
                File gameDir = new File(storageRoot + File.separator + ".mominis_playscape");
                if (gameDir.exists() && gameDir.isDirectory()
                        && !isWhitelisted(gameDir.getAbsolutePath())
                        && !isBlacklisted(gameDir.getAbsolutePath())) {
                    markScanning(gameDir.getAbsolutePath());
                    long size = getSize(gameDir);
                    addJunkItem(gameDir, context.getResources().getString(R.string.junk_mominis_residual), context.getResources().getString(R.string.junk_mominis_residual), size);
                }
            }
        }

        if (!libraryHeroCraft) {
            for (String storageRoot : storageRoots) {
                File gameDir = new File(storageRoot + File.separator + "herocraft");
                if (gameDir.exists() && gameDir.isDirectory()
                        && !isWhitelisted(gameDir.getAbsolutePath())
                        && !isBlacklisted(gameDir.getAbsolutePath())) {
                    markScanning(gameDir.getAbsolutePath());
                    long size = getSize(gameDir);
                    addJunkItem(gameDir, context.getResources().getString(R.string.junk_herocraft_residual), context.getResources().getString(R.string.junk_herocraft_residual), size);
                }
            }
        }

        // This flag guards two folders per root, each checked and reported on its own with the
        // same label.
        if (!libraryGreenLeaf) {
            for (String storageRoot : storageRoots) {
                File gameDir1 = new File(storageRoot + File.separator + "offlineDict");
                if (gameDir1.exists() && gameDir1.isDirectory()
                        && !isWhitelisted(gameDir1.getAbsolutePath())
                        && !isBlacklisted(gameDir1.getAbsolutePath())) {
                    markScanning(gameDir1.getAbsolutePath());
                    long size = getSize(gameDir1);
                    addJunkItem(gameDir1, context.getResources().getString(R.string.junk_greenleaf_translator), context.getResources().getString(R.string.junk_greenleaf_translator), size);
                }
                File gameDir2 = new File(storageRoot + File.separator + "flashcards");
                if (gameDir2.exists() && gameDir2.isDirectory()
                        && !isWhitelisted(gameDir2.getAbsolutePath())
                        && !isBlacklisted(gameDir2.getAbsolutePath())) {
                    markScanning(gameDir2.getAbsolutePath());
                    long size = getSize(gameDir2);
                    addJunkItem(gameDir2, context.getResources().getString(R.string.junk_greenleaf_translator), context.getResources().getString(R.string.junk_greenleaf_translator), size);
                }
            }
        }
    }

    /**
     * Scans for package folders that are not installed on the system.
     */
    private void scanPackageFolders(String packageNameRegex, String folderPrefix, String description, boolean isRecursive) {
        // isFound becomes true when any installed package matches packageNameRegex. The loop keeps
        // running after a match, which does not change the outcome.
        boolean isFound = false;
        for (String packageName : installedPackages.keySet()) {
            if (ScanExcludeRules.matchesRegex(packageNameRegex, packageName)) {
                isFound = true;
            }
        }
        if (!isFound) {
            for (String storageRoot : storageRoots) {
                // folderPrefix is appended directly to the root, so it must start with a
                // separator. Both calls in scanAllCaches pass such a prefix.
                String folderPath = storageRoot + folderPrefix;
                File folder = new File(folderPath);
                if (!folder.exists() || !folder.isDirectory()) continue;
                try {
                    // Both calls in scanAllCaches pass false, so for them the non-recursive branch
                    // runs and reports the folder itself as one item.
                    if (isRecursive) {
                        File[] subFolders = folder.listFiles();
                        if (subFolders != null) {
                            for (File subFolder : subFolders) {
                                if (subFolder != null && subFolder.exists() && subFolder.isDirectory()
                                        && subFolder.getName().toLowerCase().startsWith(packageNameRegex)
                                        && !isWhitelisted(subFolder.getAbsolutePath()) && !isBlacklisted(subFolder.getAbsolutePath())) {
                                    markScanning(subFolder.getAbsolutePath());
                                    addJunkItem(subFolder, description, description, getSize(subFolder));
                                }
                            }
                        }
                    } else {
                        // The folder is reported as a single item whose size is measured once with
                        // getSize.
                        if (!isWhitelisted(folder.getAbsolutePath()) && !isBlacklisted(folder.getAbsolutePath())) {
                            markScanning(folder.getAbsolutePath());
                            addJunkItem(folder, description, description, getSize(folder));
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Scans for subfolders that belong to packages not installed on the system.
     */
    private void scanSubfolderPackages(String packagePrefix, String folderPath, String description) {
        // Unlike the pattern checks elsewhere, the package test here is an exact containsKey on a
        // name built from each subfolder. Each subfolder is judged on its own.
        for (String storageRoot : storageRoots) {
            String path = storageRoot + folderPath;
            File folder = new File(path);
            if (!folder.exists() || !folder.isDirectory()) continue;
            try {
                File[] subFolders = folder.listFiles();
                if (subFolders != null) {
                    for (File subFolder : subFolders) {
                        if (subFolder != null && subFolder.exists() && subFolder.isDirectory()) {
                            // For example, prefix vn.weplay. and subfolder abc give vn.weplay.abc.
                            // The subfolder is reported when that exact name is not an installed
                            // package.
                            String packageName = packagePrefix + subFolder.getName();
                            if (!installedPackages.containsKey(packageName)
                                    && !isWhitelisted(subFolder.getAbsolutePath()) && !isBlacklisted(subFolder.getAbsolutePath())) {
                                markScanning(subFolder.getAbsolutePath());
                                addJunkItem(subFolder, description, description, getSize(subFolder));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Runs the cache steps in a fixed order: the configured pathRules, the user-defined folders,
     * the icloudzone folder, the built-in leftover checks, and finally the unused game folders
     * under data/build and system/data.
     */
    private void scanAllCaches() {
        // Each rule is joined to every storage root. Cancellation is checked once per rule, and
        // then again inside the collectors.
        for (String rule : pathRules.keySet()) {
            if (cancelled.get()) return;
            for (String storageRoot : storageRoots) {
                String path = storageRoot + rule;
                // Only the blacklist is consulted for configured rules. The whitelist checks used
                // by the other steps are not applied here.
                if (isBlacklisted(path)) {
                    continue;
                }
                File dir = new File(path);
                if (dir.exists()) {
                    // A new set for each rule and root pair, so each addGroup call receives only
                    // the paths found under that one folder.
                    foundPaths = new HashSet<>();
                    markScanning(path);
                    // dbFilesOnly switches to the database-only walk. Otherwise every file and
                    // directory under the folder is collected.
                    if (!pathRules.get(rule).dbFilesOnly) {
                        collectFiles(dir);
                    } else {
                        collectDbFiles(dir);
                    }
                    // dir is passed along with the collected set, and the rule's SimpleGroup
                    // supplies the group description.
                    addGroup(foundPaths, dir, pathRules.get(rule));
                }
            }
        }
        // Any exception from the user-defined folder scan is swallowed, so the rest of
        // scanAllCaches still runs.
        try {
            scanFileEntriesFromProvider();
        } catch (Exception e) {
            // ignore
        }

        // The folder is reported under each root only when no installed package matches
        // isLibiitechPackage. A file at that path also passes, because no isDirectory test is
        // made.
        if (!hasLibiitechPackage()) {
            for (String storageRoot : storageRoots) {
                File dir = new File(storageRoot + File.separator + "icloudzone");
                if (dir.exists() && !isWhitelisted(dir.getAbsolutePath()) && !isBlacklisted(dir.getAbsolutePath())) {
                    markScanning(dir.getAbsolutePath());
                    long size = getSize(dir);
                    addJunkItem(dir, context.getResources().getString(R.string.junk_icloud_zone_cache), context.getResources().getString(R.string.junk_icloud_zone_cache), size);

                }
            }
        }

        // One try covers all the calls below, so an exception in one of them skips every later
        // call in this list. The unused game folder scan after the block still runs.
        try {

            scanDegooCache();

            scanKnownGameCaches();

            scanPokercityCache();

            scanGameloftCache();

            scanYodawnlaCache();

            scanSubfolderPackages(
                    "vn.weplay.",
                    "/WePlay",
                    context.getResources().getString(R.string.junk_weplay_game_cache));

            scanTuomiAndSygicCaches();

            // Both calls pass false, so the fixed folder is reported as a whole when no installed
            // package matches the given pattern.
            scanPackageFolders("com.glu.*", "/Android/data/com.glu.android.gwallet",
                    context.getResources().getString(R.string.junk_glu_gwallet_residual), false);//游戏残留

            // The /data/data path is appended to each storage root, so it names a folder below the
            // root and not the device path it resembles.
            scanPackageFolders("com.tuyoo.*", "/data/data/com.tuyoo.game",
                    context.getResources().getString(R.string.junk_tuyoo_game_residual), false);//游戏残留

            scanQqGameCache();
        } catch (Exception e) {
        }

        // Groups each child folder of R/data/build and then R/system/data whose name passes
        // isGameFolderName and not isInstalled, one SimpleGroup per folder.
        try {
            for (String storageRoot : storageRoots) {
                String path = storageRoot + File.separator + "data/build";

                File buildFolder = new File(path);

                // continue moves to the next root, so a missing data/build folder also skips the
                // system/data check for that root.
                if (!buildFolder.exists()) continue;

                File[] children;
                // An OutOfMemoryError while listing a very large folder skips this root instead of
                // ending the scan.
                try {
                    children = buildFolder.listFiles();
                } catch (OutOfMemoryError e) {
                    continue;
                }

                // When the listing is null or empty, the else branch moves on to the next root.
                if (children != null && children.length != 0) {
                    for (File childFolder : children) {

                        // Cancellation returns from scanAllCaches entirely, so the system/data
                        // pass and any remaining roots are skipped.
                        if (cancelled.get()) return;

                        if (childFolder == null || !childFolder.exists()) continue;

                        String name = childFolder.getName();

                        // Folders must have a non-empty name that passes isGameFolderName and is
                        // not reported as installed by isInstalled. Both helpers live in the base
                        // class.
                        if (!TextUtils.isEmpty(name) && isGameFolderName(name) && !isInstalled(name)) {
                            // This rebuilds the same path as childFolder. The existence and list
                            // checks below use this path.
                            File targetPath = new File(path + File.separator + name);

                            if (!targetPath.exists()) continue;
                            if (isBlacklisted(targetPath.getAbsolutePath())) continue;
                            if (isWhitelisted(targetPath.getAbsolutePath())) continue;

                            // A fresh set per folder. collectFiles then gathers the folder's whole
                            // tree, and each folder becomes its own group labelled with its
                            // absolute path.
                            foundPaths = new HashSet<>();
                            markScanning(name);
                            collectFiles(targetPath);
                            addGroup(foundPaths, targetPath, new SimpleGroup(targetPath.getAbsolutePath(), context.getString(R.string.junk_useless_game_cache)));
                        }
                    }
                } else {
                    continue;
                }

                // Reached only when data/build existed and had entries, because both failure cases
                // above continue to the next root.
                String path2 = storageRoot + File.separator + "system/data";

                File buildFolder2 = new File(path2);

                // A missing system/data folder ends work on this root, as the data/build check
                // does.
                if (!buildFolder2.exists()) continue;

                File[] children2;
                try {
                    children2 = buildFolder2.listFiles();
                } catch (OutOfMemoryError e) {
                    continue;
                }

                if (children2 != null && children2.length != 0) {
                    for (File childFolder : children2) {
                        if (cancelled.get()) return;

                        if (childFolder == null || !childFolder.exists()) continue;

                        String name = childFolder.getName();

                        if (!TextUtils.isEmpty(name) && isGameFolderName(name) && !isInstalled(name)) {
                            File targetPath = new File(path2 + File.separator + name);
                            if (!targetPath.exists()) continue;
                            if (isBlacklisted(targetPath.getAbsolutePath())) continue;
                            if (isWhitelisted(targetPath.getAbsolutePath())) continue;

                            foundPaths = new HashSet<>();
                            markScanning(name);
                            collectFiles(targetPath);
                            addGroup(foundPaths, targetPath, new SimpleGroup(targetPath.getAbsolutePath(), context.getString(R.string.junk_useless_game_cache)));
                        }
                    }
                } else {
                    // As above, an empty or unreadable listing moves on to the next root.
                    continue;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports Degoo game folders: the temporary folder once per installed Degoo
     * package, or the whole DegooGame folder as residual when no Degoo package
     * is installed.
     */
    private void scanDegooCache() {
        // Despite its name, the list holds the names of installed packages that match
        // isDegooPackage. Its size decides which branch below runs.
        List<String> degooCacheFiles = new ArrayList<>();
        for (String packageName : installedPackages.keySet()) {
            if (isDegooPackage(packageName)) {
                degooCacheFiles.add(packageName);
            }
        }
        if (degooCacheFiles.size() > 0) {
            for (String storageRoot : storageRoots) {
                File file = new File(storageRoot + File.separator + "DegooGame/.tmp");
                if (file.exists() && file.isDirectory()
                        && !isWhitelisted(file.getAbsolutePath())
                        && !isBlacklisted(file.getAbsolutePath())) {
                    for (String packageName : degooCacheFiles) {
                        // Adds one entry for the .tmp folder per matching package, with size 0 and
                        // no markScanning call. Two matching packages therefore yield two entries
                        // for the same folder on each root.
                        addJunk(file, "", packageName, context.getString(R.string.junk_degoo_game_cache), false, true, 0L);
                    }
                }
            }
        } else {
            // With no matching package installed, the whole parent folder is measured and reported
            // as one leftover item.
            for (String storageRoot : storageRoots) {
                File file = new File(storageRoot + File.separator + "DegooGame");
                if (file.exists() && file.isDirectory()
                        && !isWhitelisted(file.getAbsolutePath())
                        && !isBlacklisted(file.getAbsolutePath())) {
                    markScanning(file.getAbsolutePath());
                    long size = getSize(file);
                    addJunkItem(file, context.getResources().getString(R.string.junk_degoo_game_residual), context.getResources().getString(R.string.junk_degoo_game_residual), size);
                }
            }
        }
    }

    /**
     * Reports Gameloft cache folders when no Gameloft package is installed.
     */
    private void scanGameloftCache() {
        // The flag becomes true when any installed package matches. Only when it stays false is
        // gameloft/games reported under each root.
        boolean isGameloftInstalled = false;
        for (String packageName : installedPackages.keySet()) {
            if (ScanExcludeRules.matchesRegex("com.gameloft(.*)", packageName)) {
                isGameloftInstalled = true;
            }
        }

        if (!isGameloftInstalled) {
            for (String storageRoot : storageRoots) {
                File gameFolder = new File(storageRoot + File.separator + "gameloft/games");
                if (gameFolder.exists() && gameFolder.isDirectory()
                        && !isWhitelisted(gameFolder.getAbsolutePath())
                        && !isBlacklisted(gameFolder.getAbsolutePath())) {
                    markScanning(gameFolder.getAbsolutePath());
                    long size = getSize(gameFolder);
                    addJunkItem(gameFolder, context.getResources().getString(R.string.junk_gameloft_game_cache), context.getResources().getString(R.string.junk_gameloft_game_cache), size);
                }
            }
        }
    }

    /**
     * Reports Pokercity folders on the external storage when no Pokercity
     * package is installed.
     */
    private void scanPokercityCache() {
        boolean isPokercityInstalled = false;
        for (String packageName : installedPackages.keySet()) {
            // The null check and lower-casing make this a case-insensitive prefix test. For
            // example, COM.PokerCity.x counts as installed.
            if (packageName != null && packageName.toLowerCase().startsWith("com.pokercity.")) {
                isPokercityInstalled = true;
            }
        }

        if (!isPokercityInstalled) {
            for (String storageRoot : storageRoots) {
                File pokercityDir = new File(storageRoot + File.separator + "pokercity");
                if (pokercityDir.exists() && pokercityDir.isDirectory()) {
                    if (!isWhitelisted(pokercityDir.getAbsolutePath())
                            && !isBlacklisted(pokercityDir.getAbsolutePath())) {
                        markScanning(pokercityDir.getAbsolutePath());
                        long size = getSize(pokercityDir);
                        addJunkItem(pokercityDir, context.getResources().getString(R.string.junk_pokercity_residual), context.getResources().getString(R.string.junk_pokercity_residual), size);
                    }
                }
            }
        }

    }

    /**
     * Reports the Tuomi folder when no Tuomi or Tencent game is installed, and the
     * Sygic and Aura folders depending on whether Sygic and Aura are installed.
     */
    private void scanTuomiAndSygicCaches() {
        // An exact key test for one package name, unlike the pattern tests in the loop below.
        boolean isAuraInstalled = installedPackages.containsKey("com.aideronrobotics.android.aura");
        boolean isTuomiInstalled = false;
        boolean isSygicInstalled = false;
        for (String packageName : installedPackages.keySet()) {
            if (ScanExcludeRules.matchesRegex("com.sygic.*", packageName)) {
                isSygicInstalled = true;
            }
            // A match on either pattern counts as installed and suppresses the /tuo3 report.
            if (ScanExcludeRules.matchesRegex("com.tuomi(.*)", packageName)
                    || ScanExcludeRules.matchesRegex("com.tencent.tmgp(.*)", packageName)) {
                isTuomiInstalled = true;
            }
        }

        if (!isTuomiInstalled) {
            for (String storageRoot : storageRoots) {
                File tuomiDir = new File(storageRoot + "/tuo3");
                if (tuomiDir.exists() && tuomiDir.isDirectory()
                        && !isWhitelisted(tuomiDir.getAbsolutePath())
                        && !isBlacklisted(tuomiDir.getAbsolutePath())) {
                    markScanning(tuomiDir.getAbsolutePath());
                    long size = getSize(tuomiDir);
                    addJunkItem(tuomiDir, context.getResources().getString(R.string.junk_tuomi_game), context.getResources().getString(R.string.junk_tuomi_game), size);
                }
            }
        }

        // Neither flag set reports both /Sygic and /Aura. isAuraInstalled alone reports only
        // /Sygic. When isSygicInstalled is true, neither folder is reported. Both folders use the
        // same label.
        if (!isAuraInstalled && !isSygicInstalled) {
            for (String storageRoot : storageRoots) {
                File sygicDir = new File(storageRoot + "/Sygic");
                if (sygicDir.exists() && sygicDir.isDirectory()
                        && !isWhitelisted(sygicDir.getAbsolutePath())
                        && !isBlacklisted(sygicDir.getAbsolutePath())) {
                    markScanning(sygicDir.getAbsolutePath());
                    long size = getSize(sygicDir);
                    addJunkItem(sygicDir, context.getResources().getString(R.string.junk_aura_game_cache), context.getResources().getString(R.string.junk_aura_game_cache), size);
                }
                File auraDir = new File(storageRoot + "/Aura");
                if (auraDir.exists() && auraDir.isDirectory()
                        && !isWhitelisted(auraDir.getAbsolutePath())
                        && !isBlacklisted(auraDir.getAbsolutePath())) {
                    markScanning(auraDir.getAbsolutePath());
                    long size = getSize(auraDir);
                    addJunkItem(auraDir, context.getResources().getString(R.string.junk_aura_game_cache), context.getResources().getString(R.string.junk_aura_game_cache), size);
                }
            }
        } else if (isAuraInstalled && !isSygicInstalled) {
            // In this branch /Aura is kept because isAuraInstalled is true, and only /Sygic is
            // offered.
            for (String storageRoot : storageRoots) {
                File sygicDir = new File(storageRoot + "/Sygic");
                if (sygicDir.exists() && sygicDir.isDirectory()
                        && !isWhitelisted(sygicDir.getAbsolutePath())
                        && !isBlacklisted(sygicDir.getAbsolutePath())) {
                    markScanning(sygicDir.getAbsolutePath());
                    long size = getSize(sygicDir);
                    addJunkItem(sygicDir, context.getResources().getString(R.string.junk_aura_game_cache), context.getResources().getString(R.string.junk_aura_game_cache), size);
                }
            }
        }
    }

    /**
     * Reports QQGame residual folders when no QQGame package is installed, and
     * Mobile Systems folders when no Mobile Systems package is installed.
     */
    private void scanQqGameCache() {
        // Any exception ends this method quietly, so scanAllCaches continues with the steps that
        // follow it.
        try {
            boolean isQqGameInstalled = false;
            boolean isMobileSystemsInstalled = false;
            for (String packageName : installedPackages.keySet()) {
                // Either pattern counts as installed. The second flag is tracked independently in
                // the same loop.
                if (ScanExcludeRules.matchesRegex("com.tencent.qqgame(.*)", packageName) || ScanExcludeRules.matchesRegex("com.qqgame(.*)", packageName)) {
                    isQqGameInstalled = true;
                }
                if (ScanExcludeRules.matchesRegex("com.mobisystems(.*)", packageName)) {
                    isMobileSystemsInstalled = true;
                }
            }
            if (!isQqGameInstalled) {
                for (String storageRoot : storageRoots) {
                    File qqGameFolder = new File(storageRoot + File.separator + ".QQGame");
                    if (qqGameFolder.exists()
                            && qqGameFolder.isDirectory()
                            && !isWhitelisted(qqGameFolder.getAbsolutePath())
                            && !isBlacklisted(qqGameFolder.getAbsolutePath())) {
                        markScanning(qqGameFolder.getAbsolutePath());
                        long size = getSize(qqGameFolder);
                        addJunkItem(qqGameFolder, context.getResources().getString(R.string.junk_qq_game_residual), context.getResources().getString(R.string.junk_qq_game_residual), size);
                    }

                    // File.separator plus a string that starts with a slash gives a doubled
                    // separator, which java.io.File normalizes away when the path is built.
                    File tencentGameFolder = new File(storageRoot + File.separator + "/tencent/QQGame");
                    if (tencentGameFolder.exists() && tencentGameFolder.isDirectory()) {
                        File[] subFiles = tencentGameFolder.listFiles();
                        if (subFiles != null) {
                            for (File subFile : subFiles) {
                                if (subFile != null && subFile.isDirectory()) {
                                    // Each subfolder name is turned into a package name, for
                                    // example abc into com.qqgame.abc. The subfolder is reported
                                    // unless that exact name is installed.
                                    String packageName = "com.qqgame." + subFile.getName();
                                    if (!installedPackages.containsKey(packageName)
                                            && !isWhitelisted(subFile.getAbsolutePath())
                                            && !isBlacklisted(subFile.getAbsolutePath())) {
                                        markScanning(subFile.getAbsolutePath());
                                        long size = getSize(subFile);
                                        addJunkItem(subFile, context.getResources().getString(R.string.junk_qq_game_residual), context.getResources().getString(R.string.junk_qq_game_residual), size);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (!isMobileSystemsInstalled) {
                for (String storageRoot : storageRoots) {
                    // The folder name contains a space and starts with a dot. It is appended to
                    // the root with its own leading slash.
                    File file = new File(storageRoot + "/.Mobile Systems");
                    if (file.exists() && file.isDirectory()) {
                        if (!isWhitelisted(file.getAbsolutePath())
                                && !isBlacklisted(file.getAbsolutePath())) {
                            File[] files = file.listFiles();
                            if (files != null && files.length > 0) {
                                for (File subFile : files) {
                                    if (subFile != null && subFile.exists() && subFile.isDirectory()
                                            && !isWhitelisted(subFile.getAbsolutePath())
                                            && !isBlacklisted(subFile.getAbsolutePath())) {
                                        String name = subFile.getName();
                                        // Here the pattern is matched against the subfolder's
                                        // name, not against an installed package. Only matching
                                        // subfolders are reported, each with its own size.
                                        if (ScanExcludeRules.matchesRegex("com.mobisystems(.*)", name)) {
                                            markScanning(subFile.getAbsolutePath());
                                            addJunkItem(subFile, "sb", "sb", getSize(subFile));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Scans for thumbnails in the thumbnail directories and adds them as junk files.
     */
    private void scanThumbnails() {
        // The set holds a single path. The loop form and the break below mean at most one
        // thumbnail item is added.
        Set<String> thumbnailPaths = new HashSet<>();
        // The path is the hidden .thumbnails folder inside the public DCIM directory returned by
        // Environment.
        String thumbnailsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
                + File.separator + ".thumbnails";
        thumbnailPaths.add(thumbnailsPath);
        for (String path : thumbnailPaths) {
            if (cancelled.get()) return;

            File dir = new File(path);
            if (!dir.exists() || !dir.isDirectory()) continue;

            try {
                File[] files = dir.listFiles();
                // A missing, unreadable or empty folder adds nothing. An OutOfMemoryError while
                // listing is also skipped quietly.
                if (files == null || files.length <= 0) continue;
                markScanning(path);
                addThumbnailItem(dir);
            } catch (OutOfMemoryError e) {
                continue;
            }
            // Stops after the first folder that was reported.
            break;
        }
    }

    /**
     * Loads the user-defined folder entries through CustomFolderLoader and scans them. totalSize
     * is reset first so the combined item does not include earlier sums.
     */
    private void scanFileEntriesFromProvider() {
        totalSize = 0L;
        ArrayList<JunkItem> customFolders = CustomFolderLoader.loadCustomFolders(context);
        if (customFolders.size() > 0) {
            scanFileEntries(customFolders);
        }
    }

    /**
     * Reports Yodawnla cache files if the app is not installed.
     */
    private void scanYodawnlaCache() {
        boolean isYodawnlaInstalled = false;
        for (String packageName : installedPackages.keySet()) {
            if (ScanExcludeRules.matchesRegex("com.yodawnla(.*)", packageName)) {
                isYodawnlaInstalled = true;
            }
        }
        if (!isYodawnlaInstalled) {
            for (String storageRoot : storageRoots) {
                // File.separator followed by a string that starts with a slash gives a doubled
                // separator, which File normalizes. The folder is measured and reported as a
                // whole.
                File file = new File(storageRoot + File.separator + "/Android/data/com.yodawnla");
                if (file.exists() && file.isDirectory()) {
                    if (!isWhitelisted(file.getAbsolutePath())
                            && !isBlacklisted(file.getAbsolutePath())) {
                        markScanning(file.getAbsolutePath());
                        long size = getSize(file);
                        addJunkItem(file, context.getResources().getString(R.string.junk_yodawnla_game_cache), context.getResources().getString(R.string.junk_yodawnla_game_cache), size);
                    }
                }
            }
        }
    }

    /**
     * Adds the children of dirPath that match the rule to foundPaths. Subdirectories are added and
     * walked unless skipSubdirs is set. Files are added when includeAllFiles is set, or when their
     * extension is listed in rule.extensions.
     */
    private void collectMatchingFiles(String dirPath, JunkItem rule, boolean skipSubdirs) {
        if (cancelled.get()) return;

        File parent = new File(dirPath);
        if (!parent.exists() || !parent.isDirectory()) return;

        File[] children;
        try {
            children = parent.listFiles();
        } catch (OutOfMemoryError | StackOverflowError e) {
            return;
        }

        if (children == null || children.length <= 0) return;

        for (File child : children) {
            if (cancelled.get()) return;

            if (child == null || !child.exists()) continue;

            if (child.isDirectory()) {
                // With skipSubdirs, subdirectories are neither added nor entered, so only files
                // directly inside the starting folder can match.
                if (!skipSubdirs) {
                    foundPaths.add(child.getAbsolutePath());
                    collectMatchingFiles(child.getAbsolutePath(), rule, skipSubdirs);
                }
            } else if (rule.includeAllFiles) {
                foundPaths.add(child.getAbsolutePath());
            } else if (rule.extensions != null && rule.extensions.size() > 0
                    && rule.extensions.contains(getFileExtension(child))) {
                foundPaths.add(child.getAbsolutePath());
            }
        }
    }

    /**
     * Wraps a leftover folder or file in a JunkInfo with the given title and size. The description
     * is passed twice and the path comes from getPath. Every leftover check in this class reports
     * through here.
     */
    private void addJunkItem(File file, String title, String description, long size) {
        JunkInfo info = new JunkInfo(5, null, size, title, 2, true, description, description, file.getPath(), null);
        addItem(info);
    }

    private void addThumbnailItem(File dir) {
        // The size given to the constructor is the directory entry's own length. It is replaced
        // below by getSize of the whole folder.
        JunkInfo info = new JunkInfo(10, null, dir.length(), thumbnailsLabel, 2, true, dir.getPath(), thumbnailsLabel, dir.getAbsolutePath(), null);
        // kind and level are set after construction. The size is then measured recursively through
        // getSize.
        info.kind = 3;
        info.size = getSize(dir);
        info.level = 2;
        addItem(info);
    }

    private void addPathsItem(Set<String> paths, long size) {
        // Constructed with empty path fields because the paths travel in pathSet4 instead.
        JunkInfo info = new JunkInfo(2, null, 0L, null, 2, true, null, "", "", null);
        info.kind = 41;
        // Stores the caller's set itself. scanFileEntries never touches it again, because the next
        // step assigns foundPaths a new set.
        info.pathSet4 = paths;
        info.size = size;
        info.level = 2;
        addItem(info);
    }

    /**
     * Checks every folder in the built-in residual table under every storage root, and reports the
     * folder when no installed package matches any of its patterns. Any exception stops the
     * remaining checks quietly.
     */
    private void scanAppCacheRules() {
        try {
            Map<String, Map<String, String>> residualRules = buildResidualRules();
            for (String rule : residualRules.keySet()) {
                for (String dir : storageRoots) {
                    // The key already starts with a slash, so plain concatenation gives root/key.
                    File file = new File(dir + rule);
                    // isDirectory is false for a missing path, so no separate existence test is
                    // needed.
                    if (file.isDirectory()
                            && !isWhitelisted(file.getAbsolutePath())
                            && !isBlacklisted(file.getAbsolutePath())) {
                        boolean installedApp = false;
                        String description = null;
                        Map<String, String> rules = residualRules.get(rule);
                        // The loop keeps running after a match. description ends as the label of
                        // the last key iterated, which is the only label when the inner map has
                        // one entry.
                        for (String key : rules.keySet()) {
                            description = rules.get(key);
                            for (String item : installedPackages.keySet()) {
                                if (ScanExcludeRules.matchesRegex(key, item)) {
                                    installedApp = true;
                                }
                            }
                        }
                        // Only folders with no matching installed package are measured and
                        // reported.
                        if (!installedApp) {
                            markScanning(file.getAbsolutePath());
                            addJunkItem(file, description, description, getSize(file));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports APK files from three sources. The first is the apkPaths set. The second is every
     * folder from CleanService.getApkFolders and ScanExcludeRules.emptyList under each storage
     * root. The third is each path from the JunkScanManager list, used as an absolute folder.
     * addApkFile drops any path already seen, so an APK found by more than one source is reported
     * once.
     */
    protected void scanApkFiles() {

        // The whole scan runs under CleanService's lock. A return on cancellation leaves the
        // synchronized block, so the lock is released.
        synchronized (CleanService.getInstance().getLock()) {
            Set<String> apkResidual = JunkScanManager.getInstance(context).getWhiteList();
            // A single list is passed to every isInExcludeList call in this method, so whatever
            // those calls record in it is shared across all three passes.
            ArrayList<String> installPaths = new ArrayList<>();
            for (Iterator<String> apkIterator = apkPaths.iterator(); apkIterator.hasNext(); ) {
                String apkPath = apkIterator.next();
                File apk = new File(apkPath);
                try {
                    if (cancelled.get()) return;

                    // Missing files and paths without the .apk suffix are skipped. The suffix test
                    // is case-sensitive.
                    if (!apk.exists() || !apkPath.endsWith(".apk")) continue;

                    // Blacklisting is checked on the APK's parent folder, not on the file itself.
                    if (isBlacklisted(apk.getParentFile().getAbsolutePath())) continue;

                    markScanning(apk.getPath());

                    // The outcome is inverted into the leftovers flag. This pass passes false as
                    // the last argument, while the folder pass below passes true.
                    boolean isInstalled = ScanExcludeRules.isInExcludeList(context, apk.getParentFile().getAbsolutePath(), installPaths, false);

                    boolean leftovers = !isInstalled;

                    addApkFile(apk, leftovers);

                } catch (Exception ignored) {

                }
            }
            // The union removes duplicate folder entries before they are combined with each
            // storage root.
            Set<String> allApks = new HashSet<>(CleanService.getInstance().getApkFolders());
            allApks.addAll(ScanExcludeRules.emptyList());

            for (String apkFolderPath : allApks) {
                for (String external : storageRoots) {
                    // Folder entries are relative and are appended to each root. listFiles returns
                    // null for a missing folder, which skips it.
                    String path = external + apkFolderPath;
                    File apkFolder = new File(path);

                    File[] apks;
                    try {
                        apks = apkFolder.listFiles();
                    } catch (OutOfMemoryError e) {
                        continue;
                    }

                    if (apks != null && apks.length > 0) {
                        for (File apk : apks) {
                            try {
                                if (cancelled.get()) return;

                                if (apk == null || !apk.exists()) continue;

                                if (!apk.getAbsolutePath().endsWith(".apk")) continue;

                                if (apk.isDirectory()) continue;

                                if (isBlacklisted(apk.getParentFile().getAbsolutePath())) continue;

                                markScanning(apk.getPath());

                                // Parent folders that contain an excluded keyword are added with
                                // leftovers false without consulting isInExcludeList.
                                boolean containsKeyword = ScanExcludeRules.containsExcludedKeyword(apk.getParentFile().getAbsolutePath());
                                if (containsKeyword) {
                                    addApkFile(apk, false);
                                    continue;
                                }

                                boolean isInstalled = ScanExcludeRules.isInExcludeList(context, apk.getParentFile().getAbsolutePath(), installPaths, true);
                                boolean leftovers = !isInstalled;

                                addApkFile(apk, leftovers);

                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
            // These paths are used as they are, without a storage root prefix.
            if (apkResidual != null && apkResidual.size() > 0) {
                for (String path : apkResidual) {
                    File apkFolder = new File(path);
                    File[] apks;
                    try {
                        apks = apkFolder.listFiles();
                    } catch (OutOfMemoryError e) {
                        continue;
                    }

                    if (apks != null && apks.length > 0) {
                        for (File apk : apks) {
                            try {
                                if (cancelled.get()) return;

                                // The same checks as the folder pass, combined into one condition,
                                // except that there is no keyword short-circuit.
                                if (apk != null && apk.exists()
                                        && apk.getAbsolutePath().endsWith(".apk")
                                        && !apk.isDirectory()
                                        && !isBlacklisted(apk.getParentFile().getAbsolutePath())) {

                                    markScanning(apk.getPath());

                                    boolean isInstalled = ScanExcludeRules.isInExcludeList(context, apk.getParentFile().getAbsolutePath(), installPaths, false);
                                    boolean leftovers = !isInstalled;

                                    addApkFile(apk, leftovers);

                                }

                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
        }

    }

    protected void requestInstalledApps() {
        // The query runs asynchronously. Its callback adds the APKs it finds, then marks the
        // installed-APK step as done.
        ApkFileScanner.getInstance(context).queryApkFiles(0L, new ApkFileScanner.Callback() {
            @Override
            public void onResult(List<ApkEntry> result) {
                // A null result still falls through to set the step bit, so a failed query does
                // not block the completion event.
                if (result != null) {
                    ArrayList<String> installPaths = new ArrayList<>();
                    for (ApkEntry apk : result) {

                        File apkFile = new File(apk.getPath());
                        // Entries whose file no longer exists are skipped before their parent
                        // folder is read.
                        if (!apkFile.exists()) continue;

                        // Same rule as the folder pass in scanApkFiles: a keyword match adds the
                        // APK with leftovers false and skips the install check.
                        boolean containsKeyword = ScanExcludeRules.containsExcludedKeyword(apkFile.getParentFile().getAbsolutePath());
                        if (containsKeyword) {
                            addApkFile(apkFile, false);
                            continue;
                        }

                        boolean isInstalled = ScanExcludeRules.isInExcludeList(context, apkFile.getParentFile().getAbsolutePath(), installPaths, true);
                        boolean leftovers = !isInstalled;
                        addApkFile(apkFile, leftovers);

                    }
                }
                // If the 10-second timeout already set the bit, APKs from a late callback are
                // still added, but no second completion event is posted.
                if ((stepFlags & 1) == 0) {
                    stepFlags |= 1;
                    notifyFinished();
                }
            }
        });
    }

    /**
     * Replaces the rule map by reference. It must be set before run, because scanAllCaches
     * iterates it directly.
     */
    public void setPathRules(Map<String, SimpleGroup> rules) {
        pathRules = rules;
    }

    /**
     * Replaces the set by reference. It must be set before run, because scanApkFiles reads it
     * first.
     */
    public void setApkPaths(Set<String> paths) {
        apkPaths = paths;
    }

    @Override
    protected void notifyFinished() {
        // Whichever of the two steps finishes second sees both bits set, so in the usual order one
        // IntPair carrying scanType and scanCount is posted.
        if ((stepFlags & 2) > 0 && (stepFlags & 1) > 0) {
            EventBus.getDefault().post(new IntPair(this.scanType, this.scanCount));
        }
    }

    @Override
    public void run() {
        // The base run() comes first, before any scan step here.
        super.run();
        scanApkFiles();
        // Starts the asynchronous query and returns at once. Its results can arrive while the
        // cache scans below are still running.
        requestInstalledApps();
        scanAllCaches();
        scanAppCacheRules();
        scanThumbnails();

        // Set only after every synchronous step has returned, including the early returns caused
        // by cancellation.
        stepFlags |= 2;
        notifyFinished();
        // Finish the installed-apps step after a timeout if its callback has not arrived.
        TaskExecutor.runDelayed(10000L, new Runnable() {
            @Override
            public void run() {
                // The bit test prevents a second post when the callback has already finished this
                // step.
                if ((stepFlags & 1) == 0) {
                    stepFlags |= 1;
                    notifyFinished();
                }
            }
        });
    }

    protected void addApkFile(File file, boolean leftovers) {
        // The key is lower-cased, so paths that differ only in letter case count as the same APK.
        String path = file.getAbsolutePath().toLowerCase();
        if (visitedPaths.containsKey(path)) return;
        visitedPaths.put(path, 1);
        // The APK file is parsed for its package name, label and version, which fill the JunkInfo
        // below.
        ProcessHelper.ParsedPackage pkg = ProcessHelper.parseApkPackage(context,
                file.getAbsolutePath());
        int verCode = AppUtils.getVersionCode(context, pkg.packageName);
        // The boolean is true when the version code returned for the package is at least the APK's
        // own. For example, 12 against 10 gives true, and 9 against 10 gives false.
        JunkInfo info = new JunkInfo(pkg.packageName, pkg.appName, file.length(), verCode >= pkg.versionCode,
                file.getPath(), file.getAbsolutePath(), null);
        int versionCode = pkg.versionCode;
        String versionName = pkg.versionName;
        addItem(info);
    }
}
