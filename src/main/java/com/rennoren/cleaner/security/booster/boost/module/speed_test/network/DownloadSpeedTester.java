/*
 * Measures download throughput by streaming one HTTP response on a worker thread while a sampler
 * thread reads TrafficStats' total received bytes once a second. The download thread starts the
 * sampler only after a successful response. The sampler writes downloadedBytes and elapsedSeconds,
 * and the download thread reads them to compute the final average. Results reach the listener on
 * the main thread through a main-looper Handler. The running flag allows one test at a time, and
 * cancel drops the listener and interrupts the download.
 */
package com.rennoren.cleaner.security.booster.boost.module.speed_test.network;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.rennoren.cleaner.security.booster.boost.tools.AnalyticsReporter;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadSpeedTester {
    /**
     * Set by start and cleared by postFailure or postFinished on the worker thread; while it is
     * true, start returns false.
     */
    private boolean running = false;
    private DownloadListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Thread downloadThread = null;

    /**
     * Written by the sampler thread each second and read by the download thread when it reports a
     * finish.
     */
    private long downloadedBytes = 0;
    private int elapsedSeconds = 0;
    /**
     * Reset to 1 on every pass of the read loop. The catch block reports a finish only while it is
     * 1, and sets it to 0 after doing so.
     */
    private int retryState = 1;

    /**
     * Thresholds are 1000 times 1, 1024, 1024 squared and 1024 cubed, and formatPattern picks the
     * decimals. For example 5,000,000 is below 1,048,576,000, so it is divided by 1024 twice to
     * about 4.768, which is under 10 and prints as 4.77Mb/s. String.format uses the default
     * locale, so the decimal separator follows the device.
     */
    public static String formatSpeed(long speed) {

        if (speed < 0) {
            return "0.00MB/s";
        }

        if (speed < 1000) {
            return speed + "B/s";
        }

        if (speed < 1024_000) {
            float f = speed / 1024.0f;
            String pattern = formatPattern(f) + "Kb/s";
            return String.format(pattern, f);
        }

        if (speed < 1048576_000) {
            float f = speed / 1024.0f / 1024.0f;
            String pattern = formatPattern(f) + "Mb/s";
            return String.format(pattern, f);
        }

        if (speed < 1073741824_000L) {
            float f = speed / 1024.0f / 1024.0f / 1024.0f;
            String pattern = formatPattern(f) + "Gb/s";
            return String.format(pattern, f);
        }

        float f = speed / 1024.0f / 1024.0f / 1024.0f / 1024.0f;
        String pattern = formatPattern(f) + "Tb/s";
        return String.format(pattern, f);
    }

    private void notifyProgress(long downloadedBytes) {
        if (this.listener != null) {
            this.listener.onProgress(downloadedBytes);
        }
    }

    private void notifyFailure(String[] hosts, String message) {
        AnalyticsReporter.logStringArrayEvent01(hosts);

        if (this.listener != null) {
            this.listener.onFailure(hosts, message);
        }
    }

    private void notifyFinished(long elapsedSeconds, long totalBytes, long averageSpeed) {
        AnalyticsReporter.logContextEvent23();

        if (this.listener != null) {
            this.listener.onFinished(elapsedSeconds, totalBytes, averageSpeed);
        }
    }

    /**
     * Called from the sampler with its bytes-per-second figure. notifyProgress checks the listener
     * again on the main thread because cancel may clear it after the post.
     */
    private void postProgress(long downloadedBytes) {
        if (this.listener != null) {
            this.handler.post(() -> notifyProgress(downloadedBytes));
        }
    }

    /**
     * Clears running on the calling thread before posting, so a new start is accepted before the
     * failure is delivered.
     */
    private void postFailure(String[] hosts, String message) {
        this.running = false;
        if (this.listener != null) {
            this.handler.post(() -> notifyFailure(hosts, message));
        }
    }

    private void postFinished(long elapsedSeconds, long totalBytes, long averageSpeed) {
        this.running = false;
        if (this.listener != null) {
            this.handler.post(() -> notifyFinished(elapsedSeconds, totalBytes, averageSpeed));
        }
    }

    /**
     * Builds a new client per call with a 5-second connect timeout and a 6-second read timeout. It
     * runs the request synchronously, so it must be called off the main thread.
     */
    private static Response fetchResponse(String host) throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5L, TimeUnit.SECONDS);
        builder.readTimeout(6000L, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();

        Request.Builder url = new Request.Builder()
                .url(host);
        // OkHttp rejects an empty header name, so a header whose name is empty is not added.
        if (!NetworkConstants.headerName.isEmpty()) {
            url.header(NetworkConstants.headerName, NetworkConstants.headerValue);
        }

        Request request = url.build();
        return client.newCall(request).execute();
    }

    public interface DownloadListener {
        void onProgress(long downloadedBytes);

        void onFinished(long elapsedSeconds, long totalBytes, long averageSpeed);

        void onFailure(String[] hosts, String message);
    }

    public DownloadSpeedTester(DownloadListener downloadListener) {
        this.listener = downloadListener;
    }

    /**
     * Clearing the listener first turns any callbacks already posted into no-ops. The sampler is
     * stopped by the download thread's finally block, not here.
     */
    public void cancel() {
        this.listener = null;

        Thread thread = this.downloadThread;
        if (thread != null) {
            thread.interrupt();
            this.downloadThread = null;
        }
    }

    public boolean start(String[] hosts, long timeoutMillis) {
        if (this.running) {
            return false;
        }

        this.running = true;
        AnalyticsReporter.logStringArrayEvent02(hosts);

        Thread monitorThread = new Thread() {
            @Override
            public void run() {
                try {
                    int seconds = 0;

                    long startBytes = TrafficStats.getTotalRxBytes();

                    while (!isInterrupted()) {
                        // Sleeping before sampling makes seconds at least 1 at the division below.
                        // Interrupting the sleep throws, which ends the loop through the catch.
                        Thread.sleep(1000L);

                        seconds++;

                        long currentBytes = TrafficStats.getTotalRxBytes();
                        DownloadSpeedTester.this.downloadedBytes = currentBytes - startBytes;
                        DownloadSpeedTester.this.elapsedSeconds = seconds;

                        // This is a running average since start, not the last second's rate:
                        // 3,000,000 bytes after 3 seconds gives 1,000,000 B/s.
                        long speed = DownloadSpeedTester.this.downloadedBytes / DownloadSpeedTester.this.elapsedSeconds;

                        DownloadSpeedTester.this.postProgress(speed);
                    }
                } catch (Exception ignored) {
                }
            }
        };

        this.downloadThread = new Thread() {
            @Override
            public void run() {
                try {
                    Response response = DownloadSpeedTester.fetchResponse(hosts[1]);

                    boolean responseOk = response.isSuccessful();
                    long averageSpeed = 0;

                    // If cancel already cleared the listener, this falls through to postFailure,
                    // which then only resets running.
                    if (responseOk && DownloadSpeedTester.this.listener != null) {
                        monitorThread.start();

                        InputStream inputStream = response.body().byteStream();
                        byte[] buffer = new byte[4096];

                        long startTime = System.currentTimeMillis();
                        long currentTime = System.currentTimeMillis();
                        long elapsedTime = currentTime - startTime;
                        // Operands run left to right, so an interrupt stops the loop before
                        // another read. elapsedTime comes from the previous pass, so one more read
                        // happens after the limit passes.
                        while (!isInterrupted() && inputStream.read(buffer) != -1 && elapsedTime < timeoutMillis) {
                            DownloadSpeedTester.this.retryState = 1;
                            currentTime = System.currentTimeMillis();
                            elapsedTime = currentTime - startTime;
                        }

                        response.body().close();

                        if (DownloadSpeedTester.this.elapsedSeconds > 0) {
                            averageSpeed = DownloadSpeedTester.this.downloadedBytes / DownloadSpeedTester.this.elapsedSeconds;
                        }

                        DownloadSpeedTester.this.postFinished(DownloadSpeedTester.this.elapsedSeconds, DownloadSpeedTester.this.downloadedBytes, averageSpeed);
                        return;
                    }
                    DownloadSpeedTester.this.postFailure(hosts, response.message());
                } catch (Exception e) {
                    // An exception after more than two sampled seconds, such as a read timeout
                    // mid-stream, is reported as a finish with the data gathered so far. Earlier
                    // exceptions, including connection errors, become failures.
                    if (retryState == 1 && elapsedSeconds > 2) {
                        long averageSpeed = 0;

                        if (DownloadSpeedTester.this.elapsedSeconds > 0) {
                            averageSpeed = DownloadSpeedTester.this.downloadedBytes / DownloadSpeedTester.this.elapsedSeconds;
                        }

                        DownloadSpeedTester.this.postFinished(
                                DownloadSpeedTester.this.elapsedSeconds,
                                DownloadSpeedTester.this.downloadedBytes,
                                averageSpeed
                        );

                        retryState = 0;
                    } else {
                        DownloadSpeedTester.this.postFailure(hosts, e.getMessage());
                    }
                } finally {
                    // Runs on every exit path; on failures before monitorThread.start, the sampler
                    // was never running.
                    monitorThread.interrupt();
                }
            }
        };

        this.downloadThread.start();
        return true;
    }

    /**
     * For example, 4.77 keeps two decimals, 47.7 keeps one and 477 keeps none.
     */
    private static String formatPattern(float speed) {
        if (speed < 10.0f) {
            return "%.2f";
        }

        if (speed < 100.0f) {
            return "%.1f";
        }

        return "%.0f";
    }
}
