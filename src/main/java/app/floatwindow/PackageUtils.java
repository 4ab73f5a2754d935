/*
 * Bridges the app's device-report models to an RPC client held in static state, and offers small
 * helpers. report copies a DeviceReportRequest into a DataReportRequest and runs the RPC on a new
 * thread through ReportTask. It polls the shared RpcClient.lastResult until the value is set or
 * time runs out, then maps the returned map into a DeviceReportResult. verifyRemotely sends an
 * encoded message through the client's bug-track service and reads a success flag from the JSON
 * reply. reportClient must be assigned before either method runs.
 */
package app.floatwindow;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.callback.Function0;
import app.callback.Function3;
import app.config.ResultUtils;
import app.continuation.Continuation;
import app.flow.CombineBlock;
import app.flow.ScopedCoroutine;
import app.lang.Unit;
import app.security.model.DeviceReportRequest;
import app.security.model.DeviceReportResult;
import app.security.rpc.ReportTask;
import app.security.rpc.RpcClient;
import app.security.upload.ReportUploader;
import app.security.util.StringUtils;

import coroutine.CoroutineSingletons;

import kotlinx.coroutines.flow.f;
import kotlinx.coroutines.flow.g_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageUtils implements ReportUploader{

    public static PackageUtils instance;

    /**
     * Shared client read by both report and verifyRemotely.
     */
    public static RpcClient reportClient;

    public static int retryCount;

    public static WeakReference contextRef;

    /**
     * Starts the combine block undispatched, in a coroutine scoped to the caller's continuation.
     * It returns the suspended marker if the block suspended, otherwise Unit once the block
     * finished synchronously.
     */
    public static final Object runCoroutine(Continuation continuation, Function0 arrayFactory, Function3 transform, g_2 collector, f[] flows) {
        CombineBlock block = new CombineBlock(null, arrayFactory, transform, collector, flows);
        ScopedCoroutine coroutine = new ScopedCoroutine<Unit>(continuation, continuation.getContext());
        Object result = ResultUtils.startUndispatched(coroutine, coroutine, block);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public DeviceReportResult report(DeviceReportRequest deviceRequest) throws InterruptedException {
        DataReportRequest request = new DataReportRequest();
        DeviceReportResult reportResult = null;
        // A null request skips the RPC entirely and leads to a null return.
        if (deviceRequest == null) {
            request = null;
        } else {
            request.os = deviceRequest.os;
            request.rpcVersion = deviceRequest.rpcVersion;
            // bizType is fixed, and the four token fields travel inside the bizData map instead of
            // as top-level fields.
            request.bizType = "1";
            HashMap<String, String> bizData = new HashMap<>();
            request.bizData = bizData;
            bizData.put("apdid", deviceRequest.apdid);
            request.bizData.put("apdidToken", deviceRequest.apdidToken);
            request.bizData.put("umidToken", deviceRequest.umidToken);
            request.bizData.put("dynamicKey", deviceRequest.dynamicKey);
            request.deviceData = deviceRequest.deviceData;
        }
        // reportClient is dereferenced without a null check, so it must already be set.
        RpcClient client = reportClient;
        DataReportResult result;
        if (request == null) {
            result = null;
        } else {
            // Without a report service no thread starts, and the current lastResult is read as it
            // is, without being reset.
            if (client.reportService != null) {
                // Clearing the shared slot first lets the poll loop wait for the value written by
                // the task started next.
                RpcClient.lastResult = null;
                new Thread(new ReportTask(client, request)).start();
                // Polls for the result of the background call for up to five minutes.
                for (int remaining = 300000; RpcClient.lastResult == null && remaining >= 0; remaining -= 50) {
                    // 300000 ms in steps of 50 ms allows up to 6001 checks. An interrupt while
                    // sleeping propagates as InterruptedException.
                    Thread.sleep(50L);
                }
            }
            result = RpcClient.lastResult;
        }
        DeviceReportResult response = new DeviceReportResult();
        // When no result arrived, the method returns null rather than an empty response.
        if (result != null) {
            response.success = result.success;
            response.resultCode = result.resultCode;
            Map<String, String> resultData = result.resultData;
            if (resultData != null) {
                response.apdid = resultData.get("apdid");
                response.apdidToken = resultData.get("apdidToken");
                response.dynamicKey = resultData.get("dynamicKey");
                response.timeInterval = resultData.get("timeInterval");
                response.webrtcUrl = resultData.get("webrtcUrl");
                response.reserved = "";
                String drmSwitch = resultData.get("drmSwitch");
                // drmSwitch is read by position: "xyz" gives drmSwitchFirst "x" and drmSwitchThird
                // "z", while a two-character value sets only the first.
                if (StringUtils.isNotBlank(drmSwitch)) {
                    if (drmSwitch.length() >= 1) {
                        response.drmSwitchFirst = "" + drmSwitch.charAt(0);
                    }
                    if (drmSwitch.length() >= 3) {
                        response.drmSwitchThird = "" + drmSwitch.charAt(2);
                    }
                }
                // apseDegrade is assigned only when the key is present; otherwise it keeps its
                // default.
                if (resultData.containsKey("apse_degrade")) {
                    response.apseDegrade = resultData.get("apse_degrade");
                }
            }
            reportResult = response;
        }
        return reportResult;
    }

    public boolean verifyRemotely(String message) throws JSONException {
        RpcClient client = reportClient;
        // A blank message or a missing bug-track service yields false without any remote call.
        if (!StringUtils.isBlank(message)) {
            BugTrackMessageService service = client.bugTrackService;
            if (service != null) {
                String response = null;
                try {
                    // Any failure in encoding or in the remote call is swallowed and treated like
                    // an empty reply.
                    response = service.logCollect(StringUtils.encode(message));
                } catch (Throwable ignored) {}
                if (!StringUtils.isBlank(response)) {
                    // The reply must carry a Boolean "success" entry: a missing key throws
                    // JSONException, and a different type fails the cast.
                    return (Boolean) new JSONObject(response).get("success");
                }
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(Application app, String packageName) {
        PackageInfo packageInfo;
        try {
            // Flags 0 requests basic info only. Any lookup failure, including an unknown package,
            // is printed and counted as not installed.
            packageInfo = app.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

}
