/*
 * Resets the containers of a fragment's child QMUIFragments under a given view. For each child
 * QMUIFragment it reads the private container id by reflection, finds that view under the passed
 * parent and passes it to QMUIFragment$e.f with null. The function always returns null.
 */
package com.qmuiteam.qmui.arch;

import android.view.View;
import android.view.ViewGroup;

import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.List;

public final class d implements Function {

    public final QMUIFragment$e a;

    public d(QMUIFragment$e owner) {
        this.a = owner;
    }

    @Override
    public final Object apply(Object o) {
        View parent = (View) o;
        Fragment currentFragment = a.a;
        // Nothing happens when the owner has no fragment or the input is not a ViewGroup.
        if (currentFragment != null && parent instanceof ViewGroup) {
            int id;
            ViewGroup parentChildren = (ViewGroup)parent;
            List<Fragment> fragmentList = currentFragment.getChildFragmentManager().getFragments();
            try{
                int lastId = 0;
                for (Fragment fragment: fragmentList) {
                    if (!(fragment instanceof QMUIFragment)) {
                        continue;
                    }
                    Field containerIdField = Fragment.class.getDeclaredField("mContainerId");
                    containerIdField.setAccessible(true);
                    id = containerIdField.getInt(((QMUIFragment) fragment));
                    // Only consecutive repeats are skipped: ids 5, 5, 7, 5 call f for 5, 7 and 5.
                    // An id of 0 means no container and is passed over.
                    if (id != 0 && lastId != id) {
                        lastId = id;
                        ViewGroup container = (ViewGroup) parentChildren.findViewById(id);
                        QMUIFragment$e.f(container, null);
                    }
                }
            }catch (NoSuchFieldException | IllegalAccessException e){
                e.printStackTrace();
            }
        }
        return null;
    }
}
