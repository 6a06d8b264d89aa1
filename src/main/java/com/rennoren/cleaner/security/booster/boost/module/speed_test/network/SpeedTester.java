/*
 * Measures name-resolution latency by resolving three hosts in parallel and averaging the times of
 * those that succeed. Each PingThread sends at most one message to a main-looper Handler. The
 * handler counts replies, and on the third reply or when the 3-second timeout fires it reports the
 * average and total to the listener, then stops. A tester is single-use: start does nothing once
 * the tester has started or stopped.
 */
package com.rennoren.cleaner.security.booster.boost.module.speed_test.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class SpeedTester {

    PingThread pinger1;
    PingThread pinger2;
    PingThread pinger3;

    /**
     * Changed only in handleMessage on the main thread, apart from the reset in start.
     */
    long totalLatency = 0;
    int responseCount = 0;
    int successCount = 0;

    private boolean started = false;
    private boolean stopped = false;
    private boolean timedOut = false;

    private PingListener listener;

    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            // Messages that arrive after stop are ignored, so the listener is called at most once.
            if (SpeedTester.this.stopped) {
                return;
            }

            // what 1 is a thread reply, and arg1 1 means it carries a PingResult. The timeout
            // sends what 2, which skips counting and only reaches the completion check, where
            // timedOut is true.
            if (msg.what == 1) {
                if (msg.arg1 == 1) {
                    PingResult result = (PingResult) msg.obj;
                    if (result != null) {
                        SpeedTester.this.successCount++;
                        SpeedTester.this.totalLatency += result.latency;
                    }
                }
                SpeedTester.this.responseCount++;
            }

            // For example, successes of 40 and 60 ms plus one failure give responseCount 3 and
            // successCount 2, so the average is 50 and the total is 100. With no successes the
            // average is 0.
            if (responseCount >= 3 || timedOut) {

                SpeedTester.this.handler.removeCallbacks(SpeedTester.this.timeoutTask);

                if (SpeedTester.this.listener != null) {
                    long avg = SpeedTester.this.successCount > 0
                            ? SpeedTester.this.totalLatency / SpeedTester.this.successCount
                            : 0;
                    SpeedTester.this.listener.onResult(avg, SpeedTester.this.totalLatency);
                }

                SpeedTester.this.stop();
            }

            super.handleMessage(msg);
        }
    };

    Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            SpeedTester.this.timedOut = true;
            SpeedTester.this.handler.sendEmptyMessage(2);
        }
    };

    /**
     * Times a DNS lookup through InetAddress.getByName rather than an ICMP echo, so a cached
     * address can measure near 0 ms. Throws UnknownHostException when the name does not resolve.
     */
    public static PingResult ping(String host) throws UnknownHostException {
        long start = System.currentTimeMillis();
        InetAddress.getByName(host).getHostAddress();
        long latency = System.currentTimeMillis() - start;

        PingResult result = new PingResult();
        result.latency = latency;
        return result;
    }

    public void stop() {
        stopped = true;

        Thread t1 = pinger1;
        if (t1 != null) {
            t1.interrupt();
        }

        Thread t2 = pinger2;
        if (t2 != null) {
            t2.interrupt();
        }

        Thread t3 = this.pinger3;
        if (t3 != null) {
            t3.interrupt();
        }

        handler.removeCallbacks(timeoutTask);
        listener = null;
    }

    public SpeedTester(PingListener listener) {
        this.listener = listener;
    }

    public void start(String host1, String host2, String host3) {

        if (started || stopped) {
            return;
        }

        started = true;
        totalLatency = 0;
        responseCount = 0;
        successCount = 0;

        long now = System.currentTimeMillis();

        pinger1 = new PingThread(host1);
        pinger2 = new PingThread(host2);
        pinger3 = new PingThread(host3);

        pinger1.start();
        pinger2.start();
        pinger3.start();

        timedOut = false;

        handler.postDelayed(timeoutTask, 3000);
    }

    public interface PingListener {
        void onResult(long avgLatency, long totalLatency);
    }

    public static class PingResult {
        public long latency;
    }

    /**
     * Resolves one host and sends a reply message unless the tester has stopped or this thread was
     * interrupted.
     */
    class PingThread extends Thread {
        final String host;

        public PingThread(String host) {
            this.host = host;
        }

        @Override
        public void run() {

            PingResult result = null;
            try {
                result = SpeedTester.ping(host);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }

            boolean needsFallback = SpeedTester.this.timedOut;

            // A result that finishes after timedOut is set but before stop runs is sent as a
            // failure. It then counts as a reply without adding latency.
            if (!isInterrupted() && !SpeedTester.this.stopped) {

                Message msg = new Message();

                if (SpeedTester.this.timedOut || result == null) {
                    msg.arg1 = 0;
                } else {
                    msg.arg1 = 1;
                    msg.obj = result;
                }

                msg.what = 1;
                SpeedTester.this.handler.sendMessage(msg);
            }
            super.run();
        }
    }
}
