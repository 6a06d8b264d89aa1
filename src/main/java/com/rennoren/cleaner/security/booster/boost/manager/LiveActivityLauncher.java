package com.rennoren.cleaner.security.booster.boost.manager;

import com.rennoren.cleaner.security.booster.boost.RennoRenApplication;

/**
 * Work of the secondary (":remote") process that RemoteBootService starts: it brings the main
 * process's RennoRenService back (after the Application's 5 s restart delay) if it is not running.
 */
public class LiveActivityLauncher {

    public void start() {
        // RennoRenService.running is per process and false here, so the restart is always posted;
        // starting a running service only delivers another start command.
        RennoRenApplication.getInstance().scheduleRestart();
    }
}
