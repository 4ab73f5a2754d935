/*
 * Recovers a native crash saved as a record file and then prunes the record directory, all while
 * holding a named lock taken through the handler's context. run reads "rqd_record.eup" from the
 * handler's directory, checks its header line, collects alternating key and value lines into a map
 * and turns that map into a NativeCrashReport. A recovered report goes to the handler's dispatcher
 * unless it was already handled, and then the known record files are deleted. Whatever the parse
 * outcome, files in the directory whose modification time falls outside a window around now are
 * removed before the lock is released.
 */
package ua;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import i0.CoroutineLaunchers;
import sa.CrashReportDispatcher;
import sa.NativeCrashReport;
import va.CommonUtils;

public final class NativeRecordCleanTask implements Runnable {
    public final NativeCrashHandler handler;

    public NativeRecordCleanTask(final NativeCrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        final NativeCrashHandler handler = this.handler;
        // If the lock cannot be taken, the whole pass, including the age sweep, is skipped, and no
        // unlock is done because this call never held the lock.
        if (!CommonUtils.tryLock(handler.a_5, "native_record_lock")) {
            CoroutineLaunchers.log(0, "[Native] Failed to lock file for handling native crash record.");
            return;
        }
        final Context context = handler.a_5;
        final String recordDir = handler.e;
        NativeCrashReport crashReport = null;
        final NativeCrashInfo crashInfo;
        // The crash info is captured inside the condition, so if the context, directory or info is
        // missing, the pass logs an error and goes straight to the age sweep with no report.
        if (context != null && recordDir != null && (crashInfo = handler.d) != null) {
            final File file = new File(recordDir, "rqd_record.eup");
            if (file.exists() && file.canRead()) {
                BufferedInputStream bufferedInputStream = null;
                try {
                    bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                    final String line = NativeRecordUtils.readLine(bufferedInputStream);
                    // An empty file or any header other than this exact string rejects the record,
                    // which leaves crashReport null so no record files are deleted below.
                    if (line != null && line.equals("NATIVE_RQD_REPORT")) {
                        final HashMap<String, String> hashMap = new HashMap<String, String>();
                        // The record is a sequence of key/value lines
                        String key = null;
                        while (true) {
                            final String value = NativeRecordUtils.readLine(bufferedInputStream);
                            if (value != null) {
                                if (key == null) {
                                    key = value;
                                    continue;
                                }
                                // A repeated key overwrites its earlier value.
                                hashMap.put(key, value);
                                key = null;
                                continue;
                            }
                            // At end of stream a leftover key means an odd line count. For
                            // example, a header followed by "a", "1", "b" leaves "b" unpaired, and
                            // the whole record is dropped. A header with nothing after it still
                            // builds a report from an empty map.
                            if (key != null) {
                                CoroutineLaunchers.log(3, "record not pair! drop! %s", key);
                            } else {
                                crashReport = NativeRecordUtils.createRecord(context, hashMap, crashInfo);
                            }
                            break;
                        }
                    } else {
                        CoroutineLaunchers.log(3, "record read fail! %s", line);
                    }
                } catch (IOException ex) {
                    // A read error also leaves crashReport null, so nothing is dispatched or
                    // deleted, but the age sweep still runs.
                    ex.printStackTrace();
                } finally {
                    if (bufferedInputStream != null) {
                        try {
                            bufferedInputStream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } else {
            CoroutineLaunchers.log(3, "get eup record file args error");
        }
        if (crashReport != null) {
            CoroutineLaunchers.log(0, "[Native] Get crash from native record.");
            final CrashReportDispatcher dispatcher = handler.j;
            // The isHandled check keeps a report that was already processed from being dispatched
            // a second time.
            if (!dispatcher.isHandled(crashReport)) {
                dispatcher.handleCrash(crashReport, false);
            }
            // The four files are appended to a list shared through NativeRecordUtils, so entries
            // added before this pass are walked too. Each file is deleted only if it exists and is
            // writable.
            final ArrayList<File> recordFiles = NativeRecordUtils.recordFiles;
            if (recordDir != null) {
                recordFiles.add(new File(recordDir, "rqd_record.eup"));
                recordFiles.add(new File(recordDir, "reg_record.txt"));
                recordFiles.add(new File(recordDir, "map_record.txt"));
                recordFiles.add(new File(recordDir, "backup_record.txt"));
            }
            if (recordFiles != null && recordFiles.size() > 0) {
                for (final File recordFile : recordFiles) {
                    if (recordFile.exists() && recordFile.canWrite()) {
                        recordFile.delete();
                        CoroutineLaunchers.log(1, "Delete record file %s", recordFile.getAbsoluteFile());
                    }
                }
            }
        }
        // Files older than seven days or dated more than one day ahead are overdue
        final long minTime = CommonUtils.getCurrentTime() - 604800000L;
        final long maxTime = CommonUtils.getCurrentTime() + 86400000L;
        if (recordDir != null) {
            final File dir = new File(recordDir);
            if (dir.exists() && dir.isDirectory()) {
                try {
                    final File[] listFiles = dir.listFiles();
                    if (listFiles != null && listFiles.length != 0) {
                        int overdue = 0;
                        int deleted = 0;
                        // Every top-level entry is checked, not only record files. overdue counts
                        // delete attempts and deleted counts the ones that succeeded.
                        for (int k = 0; k < listFiles.length; k++) {
                            final File recordFile = listFiles[k];
                            final long lastModified = recordFile.lastModified();
                            if (lastModified < minTime || lastModified >= maxTime) {
                                CoroutineLaunchers.log(0, "[Native] Delete record file: %s", recordFile.getAbsolutePath());
                                overdue++;
                                if (recordFile.delete()) {
                                    deleted++;
                                }
                            }
                        }
                        CoroutineLaunchers.log(1, "[Native] Number of record files overdue: %d, has deleted: %d", overdue, deleted);
                    }
                } catch (Throwable t) {
                    // Any failure while listing or deleting is logged here, so the pass still
                    // reaches the unlock.
                    CoroutineLaunchers.logThrowable(t);
                }
            }
        }
        CommonUtils.unlock(context, "native_record_lock");
    }
}
