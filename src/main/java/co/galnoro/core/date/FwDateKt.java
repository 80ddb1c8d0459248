package co.galnoro.core.date;

import co.galnoro.core.CommonFunctionsAndroidKt;

public abstract class FwDateKt {

    /**
     * Reads the clock on every call and pairs the time with the dd/MM/yyyy HH:mm pattern.
     */
    public static final FwDate defaultFwDate() {
        return new FwDate(CommonFunctionsAndroidKt.currentTimeMillis(), FwDateFormat.INSTANCE.getDd_MM_yyyy_HH_mm());
    }
}
