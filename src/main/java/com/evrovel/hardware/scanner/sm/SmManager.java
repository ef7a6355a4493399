/*
 * Talks to an external scanner service through a bound AIDL interface and two broadcast receivers.
 * The constructor binds the service and registers the scan-switch receiver, while open registers
 * the receiver for decoded data. scan and stop reach the service only after its connection
 * callback has stored the shared interface, and are skipped before then. close unregisters and
 * unbinds, and a later open binds and registers again.
 */
package com.evrovel.hardware.scanner.sm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.evrovel.hardware.scanner.CycleScanControl;
import com.evrovel.hardware.scanner.Scanner;
import com.evrovel.hardware.scanner.ScannerConfig;

import aidl.ExceptionLogger;

public class SmManager  {
	private static final String ACTION_SCAN_SWITCH = "com.evrovel.action.HARDWARE_SCAN_SWITCH";
    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static final String DATA = "data";
    private Context context;
    private CycleScanControl cs;
    private Scanner.ScannerListener scanListener;
    /**
     * Static, so every SmManager shares it, and only the connection callbacks set or clear it.
     * Null means the service is not connected, and every command is skipped.
     */
    private static ExceptionLogger scanInterface;

    public SmManager(Context context) {
    	this.context = context;
		bindScannerService();
		
		IntentFilter filter2 = new IntentFilter();
		
		filter2.addAction(ACTION_SCAN_SWITCH);
        context.registerReceiver(receiver2, filter2);
	}

    /**
     * A missing or empty data extra is ignored. Any exception from the listener or the cycle
     * control is swallowed, so a failing callback never leaves onReceive.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String sn = intent.getStringExtra(DATA);
            if (sn != null && !sn.isEmpty()) {
                try {
                    if (cs != null) {
                        cs.stopCycleScan();
                    }
                    if (scanListener != null) {
                        scanListener.getScanData(sn);
                    }
                    if(ScannerConfig.isAutoScan){
                    	
                    	try {
							// The sleep runs inside onReceive on the broadcast-delivery thread,
							// which is the main thread for a registration without a handler. It
							// holds that thread for autoScanWaitTime before cycling restarts.
							Thread.sleep(ScannerConfig.autoScanWaitTime);
						} catch (InterruptedException e) {
						}
                    	if (cs != null) {
                            cs.startCycleScan();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
    };

	/**
	 * Maps the int extra of a scan-switch broadcast to service command strings. Value 1 sends a
	 * pair, 2 sends a group of three, and any other value, including the default 0 when the extra
	 * is absent, sends nothing. A RemoteException skips the rest of that group.
	 */
	private BroadcastReceiver receiver2 = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction() != null && intent.getAction().equals(ACTION_SCAN_SWITCH)) {
					// the scanner service may not be bound yet
					if (scanInterface == null) {
						return;
					}
					int extra = intent.getIntExtra("extra", 0);
					switch (extra) {
					case 1:
						try {
							scanInterface.sendCommand("sunmi003001=1;");
							scanInterface.sendCommand("sunmi003002=3;");
						} catch (RemoteException e) {
						}
						break;
					case 2:
						try {
							scanInterface.sendCommand("sunmi003001=0;");
							scanInterface.sendCommand("sunmi003002=2;");
							scanInterface.sendCommand("sunmi003003=0,1;");
						} catch (RemoteException e) {
						}

						break;
					}
				}
		}
	};

	
	/**
	 * Static like the interface field. queryLocalInterface returns the service object itself only
	 * when the service runs in the same process. Otherwise a Proxy wraps the binder so that calls
	 * go over IPC.
	 */
	private static ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			ExceptionLogger scanInterface;
			if (service == null) {
				scanInterface = null;
			} else {
				IInterface iInterface = service.queryLocalInterface("com.sunmi.scanner.IScanInterface");
				if ((iInterface == null) || (!(iInterface instanceof ExceptionLogger)))
					scanInterface = new ExceptionLogger.Stub.Proxy(service);
				else {
					scanInterface = (ExceptionLogger) iInterface;
				}
			}

			SmManager.scanInterface =  scanInterface;
			Log.i("setting", "Scanner Service Connected!");
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.e("setting", "Scanner Service Disconnected!");
			SmManager.scanInterface = null;
		}
	};

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);
        context.registerReceiver(receiver, filter);
    }

    public void bindScannerService(){
    	  Intent intent = new Intent();
          intent.setPackage("com.sunmi.scanner");
          intent.setAction("com.sunmi.scanner.IScanInterface");
          context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
    
    
    /**
     * receiver is unregistered every time, inside a try, because only open registers it. The
     * released flag makes the unregister of receiver2 and the unbind happen once per close;
     * repeating them on an unregistered receiver or an unbound connection throws.
     */
    public void close() {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        if (!released) {
            released = true;
            try {
                context.unregisterReceiver(receiver2);
            } catch (Exception e) {

            }
            try {
                context.unbindService(conn);
            } catch (Exception e) {

            }
        }
    }

    private boolean released;

    /**
     * The constructor has already bound and registered, so released is false on the first open and
     * only the data receiver is added. After a close it is true, so the bind and the switch
     * receiver are redone first.
     */
    public void open() {
        if (released) {
            released = false;
            bindScannerService();
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction(ACTION_SCAN_SWITCH);
            context.registerReceiver(receiver2, filter2);
        }
        registerReceiver();
    }

    public void scan() {
        if (scanInterface != null) {
            try {
            	scanInterface.scan();
            } catch (RemoteException e) {

            }
        }
    }

    public void setCycleScanControl(CycleScanControl cs) {
        this.cs = cs;
    }

    public void setScanListener(Scanner.ScannerListener scanListener) {
        this.scanListener = scanListener;
    }

    public void stop() {
        if (scanInterface != null) {
            try {
            	scanInterface.stop();
            } catch (RemoteException e) {

            }
        }
    }
}
