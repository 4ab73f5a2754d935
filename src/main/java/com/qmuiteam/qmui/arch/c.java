/*
 * Hook for g_2.a that zeroes the pop animation of back stack ops. It reads field names through
 * g_2.b so that either naming scheme works.
 */
package com.qmuiteam.qmui.arch;

import java.lang.reflect.Field;

public final class c implements g_2.a_2 {
    @Override
    public final boolean c(Object op) {
        Field field = g_2.b(op,"mCmd","cmd");
        if (field != null) {
            try {
                field.setAccessible(true);
                int cmd = (Integer)field.get(op);
                // Command 1 gets its pop-exit animation cleared and command 3 its pop-enter
                // animation. Any other command is left unchanged.
                if(cmd == 1) {
                    field = g_2.b(op,"mPopExitAnim","popExitAnim");
                    if(field == null) {
                        return false;
                    }
                }
                else if (cmd == 3) {
                    field = g_2.b(op,"mPopEnterAnim","popEnterAnim");
                    if(field == null) {
                        return false;
                    }
                }
                else {
                    return false;
                }
                // Set pop anim to 0
                field.setAccessible(true);
                field.set(op, 0);
            }catch(IllegalAccessException e){
                e.printStackTrace();
            }
        }
        // Returns false on every normal path, so g_2.a visits all ops. Because b() returns false,
        // the entry name is never rewritten.
        return false;
    }

    @Override
    public final String a() {
        return null;
    }

    @Override
    public final boolean b() {
        return false;
    }

}
