/*
 * Holds the endpoint, request type, JSON key, header and host strings, each produced by
 * AesCrypto.decrypt when the class is first loaded. ServerConfig reads the keys to parse its lists
 * and falls back to the host lists, and DownloadSpeedTester adds the header.
 */
package com.rennoren.cleaner.security.booster.boost.module.speed_test.network;

import com.rennoren.cleaner.security.booster.boost.tools.crypto.AesCrypto;

import java.util.Arrays;
import java.util.List;

public class NetworkConstants {
	
	public static final String configUrl = AesCrypto.decrypt("");
	
	public static final String requestType = AesCrypto.decrypt("");
	
	public static final String serverListKey = AesCrypto.decrypt("");
	
	public static final String urlKey = AesCrypto.decrypt("");
	
	public static final String nameKey = AesCrypto.decrypt("");
	
	public static final String fallbackListKey = AesCrypto.decrypt("");
	
	public static final String headerName = AesCrypto.decrypt("");
	
	public static final String headerValue = AesCrypto.decrypt("");
	
	public static final List<String> defaultHosts = Arrays.asList(AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""));
	
	/**
	 * ServerConfig.getBackupHost indexes this array directly, so valid indexes are 0 to 4.
	 */
	public static final String[] fallbackHosts = {AesCrypto.decrypt(""), AesCrypto.decrypt(""), AesCrypto.decrypt(""),
            AesCrypto.decrypt(""), AesCrypto.decrypt("")};
}
