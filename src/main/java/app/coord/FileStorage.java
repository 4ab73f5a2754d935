/*
 * Static helpers that append fixed sequences of Compose vector path commands to a PathBuilder,
 * plus converters between numeric result codes, result types and message strings, and a name
 * lookup for id types. Path helpers either create a new builder that starts with moveTo or extend
 * a builder the caller passes in. The variants ending in Nodes close the subpath and return
 * getNodes(), so they suit the last call on a builder. Relative commands offset from wherever the
 * previous command left the current point, so call order decides the shape.
 */
package app.coord;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import errors.UnreachableError;

import java.util.List;

public final class FileStorage {

    /**
     * Starts a new subpath at (x, y) and draws two relative lines; e.g. (0, 0, 4, 3) goes to (4,
     * 0) and then (4, 3). The builder is returned open so callers can keep appending.
     */
    public static PathBuilder newPathMoveHRelVRel(float x, float y, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        return pathBuilder;
    }

    /**
     * Adds a third relative horizontal line to the pattern above; e.g. (0, 0, 4, 3, -4) visits (4,
     * 0), (4, 3) and (0, 3).
     */
    public static PathBuilder newPathMoveHRelVRelHRel(float x, float y, float dx1, float dy, float dx2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
        return pathBuilder;
    }

    /**
     * Hands name, number and the key/value pair to the chained calls in that order and returns the
     * chain's final result.
     */
    public static com.kwad.sdk.commercial.a_2 buildCommercialEntry(String name, double number, String key, String value) {
        return com.kwad.sdk.commercial.a_2.zu().ci(name).i(number).L(key, value);
    }

    /**
     * Uses + concatenation, so a null argument appears as the text "null" instead of throwing.
     */
    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * Finishes the current subpath on the caller's builder and closes it back to the subpath
     * start. The returned list holds every node in the builder, including nodes added before this
     * call.
     */
    public static List<PathNode> vRelHCloseNodes(PathBuilder pathBuilder, float dy, float x) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Like vRelHCloseNodes, but adds a vertical line to absolute y before closing.
     */
    public static List<PathNode> vRelHVCloseNodes(PathBuilder pathBuilder, float dy, float x, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    // composeRuntimeError always throws; the returned value is never reached
    public static UnreachableError throwComposeError(String str) {
        // str.toString() throws NullPointerException when str is null, before composeRuntimeError
        // runs.
        ComposerKt.composeRuntimeError(str.toString());
        return new UnreachableError();
    }

    /**
     * The first step goes to absolute y, and the two relative steps offset from there; e.g. from
     * (2, 5) with (10, 3, -4) the path visits (2, 10), (5, 10) and (5, 6).
     */
    public static void vHRelVRel(PathBuilder pathBuilder, float y, float dx, float dy) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static void hRelVHRelVRel(PathBuilder pathBuilder, float dx1, float y, float dx2, float dy) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * After close, the current point returns to the subpath's start, so any following command on
     * this builder is measured from there.
     */
    public static void hRelLineRelClose(PathBuilder pathBuilder, float dx, float lineDx, float lineDy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.close();
    }

    public static void hRelVHRelV(PathBuilder pathBuilder, float dx1, float y1, float dx2, float y2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx2);
        pathBuilder.verticalLineTo(y2);
    }

    public static void vLineRelVRel(PathBuilder pathBuilder, float y, float lineDx, float lineDy, float dy) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * The relative horizontal step is measured from the absolute x set two commands earlier, and
     * the final vertical goes to absolute y2 before the close.
     */
    public static void hVHRelVClose(PathBuilder pathBuilder, float x, float y1, float dx, float y2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
    }

    public static void hVHRelVRel(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    public static void vRelLineRelVClose(PathBuilder pathBuilder, float dy, float lineDx, float lineDy, float y) {
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.lineToRelative(lineDx, lineDy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
    }

    // Maps a result code to its result type; unknown codes fall back to type 2
    public static int fromResultCode(int resultCode) {
        if (resultCode == 4001) {
            return 6;
        }
        if (resultCode == 5000) {
            return 7;
        }
        if (resultCode == 8000) {
            return 8;
        }
        if (resultCode == 9000) {
            return 1;
        }
        if (resultCode == 6001) {
            return 3;
        }
        if (resultCode == 6002) {
            return 4;
        }
        return 2;
    }

    /**
     * Maps types 1 to 8 to codes. Any other type reaches throw null, which throws
     * NullPointerException. Round trips through fromResultCode hold for every type except 5: its
     * code 6007 is not matched there and comes back as 2.
     */
    public static int toResultCode(int type) {
        if (type == 1) {
            return 9000;
        }
        if (type == 2) {
            return 4000;
        }
        if (type == 3) {
            return 6001;
        }
        if (type == 4) {
            return 6002;
        }
        if (type == 5) {
            return 6007;
        }
        if (type == 6) {
            return 4001;
        }
        if (type == 7) {
            return 5000;
        }
        if (type != 8) {
            throw null;
        }
        return 8000;
    }

    /**
     * Message text for types 1 to 8, using the same numbering as toResultCode. Other types throw
     * NullPointerException through throw null.
     */
    public static String resultMessage(int type) {
        if (type == 1) {
            return "处理成功";
        }
        if (type == 2) {
            return "系统繁忙，请稍后再试";
        }
        if (type == 3) {
            return "用户取消";
        }
        if (type == 4) {
            return "网络连接异常";
        }
        if (type == 5) {
            return "支付未完成";
        }
        if (type == 6) {
            return "参数错误";
        }
        if (type == 7) {
            return "重复请求";
        }
        if (type == 8) {
            return "支付结果确认中";
        }
        throw null;
    }

    /**
     * e.g. (2, 3, 1, 0.5) gives (6 + 1) * 0.5 = 3.5. Float arithmetic overflows to infinity rather
     * than throwing.
     */
    public static float mulAddMul(float value, float factor, float offset, float scale) {
        return (value * factor + offset) * scale;
    }

    /**
     * Unknown types return the four-letter string "null", not a null reference, so a caller's null
     * check never matches.
     */
    public static String idTypeName(int type) {
        if (type == 1) {
            return "HQB_COMPANY";
        }
        if (type == 2) {
            return "OPLUS_COMPANY";
        }
        if (type == 3) {
            return "XIAOMI_COMPANY";
        }
        if (type == 4) {
            return "SAMSUNG_COMPANY";
        }
        if (type == 5) {
            return "VIVO_RAW_BYTES";
        }
        if (type == 6) {
            return "FE2C_SERVICE";
        }
        if (type == 7) {
            return "FDEE_SERVICE";
        }
        return "null";
    }
}
