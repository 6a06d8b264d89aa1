package com.rennoren.cleaner.security.booster.boost.report;

abstract class ReportTask implements Runnable {
}
