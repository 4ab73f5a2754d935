/*
 * Rewrites the top back stack entry of a FragmentManager through reflection, driven by an a_2
 * hook. The hook may rename the entry and is shown each op of the entry in order. Each field
 * lookup tries one name first and falls back to another. Static flags remember a failed first try,
 * so later calls go straight to the fallback.
 */
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.List;

// Reflectively adjusts the name and ops of the top back stack entry.
public final class g_2 {
    /**
     * Set once a lookup on FragmentTransaction fails. After that, mName and mOps are looked up
     * only on the entry's own class.
     */
    public static boolean a = false;
    /**
     * The same fallback flag for b(): once true, only the second field name is tried for every op.
     */
    public static boolean b;

    public static void a(FragmentManager manager, a_2 hook) {
        if (manager == null) {
            return;
        }
        int count = manager.getBackStackEntryCount();
        // Only the top entry at index count-1 is touched. An empty stack or a null manager does
        // nothing.
        if (count > 0 && count - 1 > -1 && count - 1 < count) {
            try {
                FragmentManager.BackStackEntry backStackEntry = manager.getBackStackEntryAt(count - 1);
                // The name is replaced with hook.a() only when hook.b() is true.
                if (hook.b()) {
                    Field nameField = null;
                    if (!a) {
                        try {
                            nameField = FragmentTransaction.class.getDeclaredField("mName");
                        } catch (NoSuchFieldException ignored) {
                        }
                    }
                    if (nameField == null) {
                        a = true;
                        try {
                            nameField = backStackEntry.getClass().getDeclaredField("mName");
                        } catch (NoSuchFieldException ignored) {
                        }
                    }
                    if (nameField != null) {
                        nameField.setAccessible(true);
                        nameField.set(backStackEntry, hook.a());
                    }
                }
                Field opsField = null;
                if (!a) {
                    try {
                        opsField = FragmentTransaction.class.getDeclaredField("mOps");
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                if (opsField == null) {
                    a = true;
                    try {
                        opsField = backStackEntry.getClass().getDeclaredField("mOps");
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                if (opsField != null) {
                    opsField.setAccessible(true);
                    Object ops = opsField.get(backStackEntry);
                    if (ops instanceof List) {
                        List<?> opsList = (List<?>)ops;
                        // Stops at the first op for which hook.c returns true. An ops value that
                        // is not a List is skipped.
                        for (Object op: opsList) {
                            if(hook.c(op))
                                break;
                        }
                    }
                }
            }catch (IllegalAccessException e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns the field named normal, or the one named removed when that is missing, or null when
     * neither exists. The flag flips even if the fallback also fails.
     */
    public static Field b(Object op,
                          String normal,
                          String removed) {
        Field field = null;
        if (!b) {
            try {
                field = op.getClass().getDeclaredField(normal);
            } catch (NoSuchFieldException ignored) {
            }
        }
        if (field == null) {
            b = true;
            try {
                field = op.getClass().getDeclaredField(removed);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return field;
    }
    public interface a_2 {

        boolean c(Object op);

        String a();

        boolean b();
    }
}
