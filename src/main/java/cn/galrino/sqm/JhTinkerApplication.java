/*
 * Serves as the Tinker application entry point. The no-argument constructor passes tinker flags of
 * 0 and JHApplicationLike's class name, so the Tinker loader creates that delegate and forwards
 * the application lifecycle to it. The other constructors pass their arguments straight through.
 */
package cn.galrino.sqm;

import com.tencent.tinker.loader.app.TinkerApplication;

public class JhTinkerApplication extends TinkerApplication {
    public JhTinkerApplication() {
        super(0, JHApplicationLike.class.getName());
    }

    protected JhTinkerApplication(int tinkerFlags) {
        super(tinkerFlags);
    }

    protected JhTinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName, boolean tinkerLoadVerifyFlag) {
        super(tinkerFlags, delegateClassName, loaderClassName, tinkerLoadVerifyFlag);
    }

    protected JhTinkerApplication(int tinkerFlags, String delegateClassName) {
        super(tinkerFlags, delegateClassName);
    }
}
