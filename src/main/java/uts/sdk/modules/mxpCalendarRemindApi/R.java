package uts.sdk.modules.mxpCalendarRemindApi;

public final class R {
    private R(){}
}
