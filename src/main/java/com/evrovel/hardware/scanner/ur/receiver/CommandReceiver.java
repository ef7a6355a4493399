/*
 * Handles two broadcast actions: a settings broadcast and a request for the device id. The
 * settings broadcast applies the scanner's open state, sound, vibrate, continuous mode, interval,
 * prefix and suffix, then the system time, status bar and home key controls. Each setting extra
 * falls back to the value already stored, so a broadcast that carries only some extras leaves the
 * other settings as they were. If the scanner ends up open and any scanner setting changed,
 * decoding is restarted. The id request is answered with another broadcast.
 */
package com.evrovel.hardware.scanner.ur.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evrovel.hardware.scanner.ur.module.ScanModuleEx;
import com.evrovel.hardware.scanner.ur.tool.DeviceTool;
import com.evrovel.hardware.scanner.ur.tool.SettingHelper;

public class CommandReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is on the left of equals, so an intent with a null action falls through
        // both branches without throwing.
        if ("com.android.service_settings".equals(intent.getAction())) {
            //Open
            boolean open = intent.getBooleanExtra("scanner_open", com.evrovel.hardware.scanner.ur.module.ScanModuleEx.getInstance().isScannerOn());
            boolean changedOpen = open != com.evrovel.hardware.scanner.ur.module.ScanModuleEx.getInstance().isScannerOn();
            // openScanner or closeScanner is called on every settings broadcast, even when the
            // requested state equals the current one; changedOpen only affects the decode restart
            // below.
            if (open) {
                com.evrovel.hardware.scanner.ur.module.ScanModuleEx.getInstance().openScanner();
            } else {
                com.evrovel.hardware.scanner.ur.module.ScanModuleEx.getInstance().closeScanner();
            }

            //Sound
            boolean isScanSounds = intent.getBooleanExtra("scanner_sound_play", SettingHelper.isScanSounds(context));
            // Each changed flag must be computed before its setter runs, because after the write
            // the stored value equals the new one and the comparison would always be false.
            boolean changedScanSounds = isScanSounds != SettingHelper.isScanSounds(context);
            SettingHelper.setScanSounds(context, isScanSounds);

            //Vibrate
            boolean isVibrate = intent.getBooleanExtra("scanner_vibrate", SettingHelper.isScanVibrate(context));
            boolean changedScanVibrate = isVibrate != SettingHelper.isScanVibrate(context);
            SettingHelper.setScanVibrate(context, isVibrate);

            //Scan Continue
            boolean isScanContinue = intent.getBooleanExtra("scanner_scan_continue", SettingHelper.isScanContinue(context));
            boolean changedScanContinue = isScanContinue != SettingHelper.isScanContinue(context);
            // Continuous mode is not stored in preferences: SettingHelper maps it straight onto
            // ScanModuleEx's scan mode, so this call changes the live module.
            SettingHelper.setScanContinue(context, isScanContinue);

            //Interval
            long scanInterval = intent.getLongExtra("scanner_interval", SettingHelper.getScanInterval(context));
            boolean changedScanInterval = scanInterval != SettingHelper.getScanInterval(context);
            SettingHelper.setScanInterval(context, scanInterval);

            //Prefix
            String scanPrefix = intent.getStringExtra("scanner_prefix") == null ? (SettingHelper.getScanPrefix(context) == null ? "" : SettingHelper.getScanPrefix(context)) : intent.getStringExtra("scanner_prefix");
            // The comparison ignores case, so changing only the letter case, e.g. from "ab" to
            // "AB", does not count as a change, although the new text is still stored.
            boolean changedScanPrefix = !scanPrefix.equalsIgnoreCase(SettingHelper.getScanPrefix(context));
            SettingHelper.setScanPrefix(context, scanPrefix);

            //Suffix
            String sufffix = intent.getStringExtra("scanner_suffix") == null ? (SettingHelper.getScanSuffix(context) == null ? "" : SettingHelper.getScanSuffix(context)) : intent.getStringExtra("scanner_suffix");
            boolean changedScanSuffix = !sufffix.equalsIgnoreCase(SettingHelper.getScanSuffix(context));
            SettingHelper.setScanSuffix(context, sufffix);

            // Example: while the scanner is open, a broadcast that only changes scanner_interval
            // from 0 to 500 stops decoding and starts it again once.
            if (open) {
                boolean falg = changedOpen || changedScanSounds || changedScanVibrate || changedScanContinue || changedScanInterval || changedScanPrefix || changedScanSuffix;
                if (falg) {
                    com.evrovel.hardware.scanner.ur.module.ScanModuleEx.getInstance().stopDecode();
                    com.evrovel.hardware.scanner.ur.module.ScanModuleEx.getInstance().startDecode();
                }
            }

            //Time
            String time = intent.getStringExtra("pda_systime");
            // Only a non-empty string of digits is used, e.g. "12345"; values such as "-5" or
            // "12a" are ignored, and DeviceTool drops a value of 0. A digit string beyond the long
            // range makes Long.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time)) {
                DeviceTool.setSystemTime(Long.valueOf(time));
            }

            //StatusBar
            String statusbar = intent.getStringExtra("pda_statusbar");
            if (!TextUtils.isEmpty(statusbar)) {
                // The match ignores case, so "ON" and "On" also enable the status bar.
                if ("on".equalsIgnoreCase(statusbar)) {
                    DeviceTool.enableStatusBar(true);
                } else if ("off".equalsIgnoreCase(statusbar)) {
                }
            }

            //HOME KEY
            String homeKey = intent.getStringExtra("pda_key_home");
            if (!TextUtils.isEmpty(homeKey)) {
                // Only "on" and "off", in any letter case, act; any other non-empty value leaves
                // the home key as it is.
                if ("on".equalsIgnoreCase(homeKey)) {
                    DeviceTool.enableHomeKey(true);
                } else if ("off".equalsIgnoreCase(homeKey)) {
                    DeviceTool.enableHomeKey(false);
                }
            }
        } else if ("com.android.receive_get_pda_sn".equals(intent.getAction())) {
            // The id comes back as a separate broadcast with action com.android.receive_pda_sn, so
            // the requester must have a receiver registered for that action.
            Intent i = new Intent("com.android.receive_pda_sn");
            i.putExtra("pda_sn", DeviceTool.getDeviceId());
            context.sendBroadcast(i);
        }
    }
}
