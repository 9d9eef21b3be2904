/*
 * Saves and reads the user's rule agreement as a boolean preference, which reads as false until a
 * value has been saved.
 */
package com.pelvobex.gao7wallpaper.utils;

public class LocalExtraSpSave {

    private final static String RuleStatus = "pay_status";
    public static void saveRuleAgree(Boolean  agree){
        MyPreferencesHelper.getInstance().putBoolean(RuleStatus,agree);
    }

    public static Boolean isRuleAgreed(){
        return MyPreferencesHelper.getInstance().getBoolean(RuleStatus, false);
    }
}
