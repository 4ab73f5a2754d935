/*
 * Single-method contract that BaseApplication casts its component to in order to inject
 * MyApplication.
 */
package app.di;

import com.talberix.airpodsking.MyApplication;

public interface MyApplicationInjector {
    void injectApplication(MyApplication myApplication);
}
