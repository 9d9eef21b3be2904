/*
 * Three user tiers, in declared order: Ordinary, VIP and SVIP.
 */
package com.pelvobex.gao7wallpaper.myenum;

public enum UserType {
    Ordinary,
    VIP,
    SVIP
}
